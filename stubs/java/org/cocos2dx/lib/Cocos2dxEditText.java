/*
 * Stand-in for the Cocos2d-x engine's text field (org.cocos2dx.lib.Cocos2dxEditText): an EditText
 * that knows its GL view, nothing more.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditText extends EditText {
	private Cocos2dxGLSurfaceView mainView;

	public Cocos2dxEditText(Context context) {
		super(context);
	}

	public void setMainView(Cocos2dxGLSurfaceView mainView) {
		this.mainView = mainView;
	}
}

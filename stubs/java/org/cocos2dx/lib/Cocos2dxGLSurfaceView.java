/*
 * Stand-in for the Cocos2d-x engine's GL view (org.cocos2dx.lib.Cocos2dxGLSurfaceView). No
 * renderer is set: the engine is not rebuilt. Pause and resume are logged under this class's name.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static final String TAG = "Cocos2dxGLSurfaceView";
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
	}
}

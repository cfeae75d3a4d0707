/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity): a plain
 * Activity with the one member AirAttack calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	protected String packageName;

	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}

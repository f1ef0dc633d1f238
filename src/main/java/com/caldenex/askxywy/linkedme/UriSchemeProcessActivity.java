/*
 * Relays an incoming launch to the app's own launch activity, carrying over the incoming intent's
 * flags, and closes itself in onResume.
 */
package com.caldenex.askxywy.linkedme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microquation.linkedme.android.LinkedME;

public class UriSchemeProcessActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取应用的启动页的intent
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// 并以本activity的intent的flags覆盖
		intent.setFlags(getIntent().getFlags());
		// 启动应用
		startActivity(intent);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the newer intent so that onResume tests its flags rather than those of the first
		// launch.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 判断当前intent是否需要立即取cache
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Only called when the brought-to-front flag is set; otherwise the LinkedME instance
			// is left as it was.
			LinkedME.getInstance().setImmediate(true);
		}

		// Every launch closes this screen once the app's launch activity is started.
		finish();
	}

}

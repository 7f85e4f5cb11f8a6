/*
 * Any message, whatever it carries, opens CCM_MinActivity and finishes the splash, so the splash
 * does not stay in the back stack.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	
	final CCM_ScreenActivity activity;
	
	SplashHandler(CCM_ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, CCM_MinActivity.class));
		activity.finish();
	}
}

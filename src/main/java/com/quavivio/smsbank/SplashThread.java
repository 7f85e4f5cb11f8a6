/*
 * Waits two seconds off the main thread, then posts an empty message to the splash's handler. An
 * interrupted wait posts nothing.
 */
package com.quavivio.smsbank;

import android.os.Message;

final class SplashThread extends Thread {
	
	final CCM_ScreenActivity activity;
	
	SplashThread(CCM_ScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			sleep(2000);
			Message msg = activity.handler.obtainMessage();
			activity.handler.sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

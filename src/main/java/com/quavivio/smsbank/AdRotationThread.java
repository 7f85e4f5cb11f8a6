/*
 * While activity.resumed is true, the loop sleeps five seconds and then posts an empty message to
 * activity.handler, which rotates the indicator on the UI thread.
 */
package com.quavivio.smsbank;

import android.os.Message;

final class AdRotationThread extends Thread {
	
	final CCM_MinActivity activity;
	
	AdRotationThread(CCM_MinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		while (!isInterrupted()) {
			if (activity.resumed) {
				try {
					sleep(5000);
					Message msg = activity.handler.obtainMessage();
					activity.handler.sendMessage(msg);
				} catch (InterruptedException e) {
					// An interrupt during the sleep ends the thread.
					return;
				}
			} 
		}
	}
}

/*
 * Advances a three-step indicator on the UI thread each time a message arrives. While the activity
 * is resumed it steps activity.advertisingIndex through 0, 1, 2 and back to 0. It then shows the
 * bai image on the matching pointer and the hei image on the other two. The messages come from
 * AdRotationThread through activity.handler.
 */
package com.quavivio.smsbank;

import android.os.Handler;
import android.os.Message;

final class AdRotationHandler extends Handler {
	
	final CCM_MinActivity activity;
	
	AdRotationHandler(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while the activity is not resumed are dropped, so the index does
		// not move in the background.
		if (activity.resumed) {
			activity.advertisingIndex += 1;

			// Wraps after the third step: an index of 2 becomes 3 above and is reset to 0 here.
			if (activity.advertisingIndex > 2) {
				activity.advertisingIndex = 0;
			}

			if (activity.advertisingIndex == 0) {
				activity.pointer1.setImageResource(R.drawable.advertising_pointer_bai);
				activity.pointer2.setImageResource(R.drawable.advertising_pointer_hei);
				activity.pointer3.setImageResource(R.drawable.advertising_pointer_hei);
			} else if (activity.advertisingIndex == 1) {
				activity.pointer1.setImageResource(R.drawable.advertising_pointer_hei);
				activity.pointer2.setImageResource(R.drawable.advertising_pointer_bai);
				activity.pointer3.setImageResource(R.drawable.advertising_pointer_hei);
			} else if (activity.advertisingIndex == 2) {
				activity.pointer1.setImageResource(R.drawable.advertising_pointer_hei);
				activity.pointer2.setImageResource(R.drawable.advertising_pointer_hei);
				activity.pointer3.setImageResource(R.drawable.advertising_pointer_bai);
			}
		}
	}
}

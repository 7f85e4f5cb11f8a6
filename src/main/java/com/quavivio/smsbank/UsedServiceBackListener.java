/*
 * Back button handler for the common-services screen: a click only finishes that activity.
 */
package com.quavivio.smsbank;

import android.view.View;

final class UsedServiceBackListener implements View.OnClickListener {
	
	final CCM_Used_Service activity;
	
	UsedServiceBackListener(CCM_Used_Service activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}

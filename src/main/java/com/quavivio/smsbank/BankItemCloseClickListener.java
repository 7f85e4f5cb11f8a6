/*
 * Closes the CCM_SMS_Bank_item screen when the attached view is clicked.
 */
package com.quavivio.smsbank;

import android.view.View;

final class BankItemCloseClickListener implements View.OnClickListener {
	
	final CCM_SMS_Bank_item activity;
	
	BankItemCloseClickListener(CCM_SMS_Bank_item activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
	
}

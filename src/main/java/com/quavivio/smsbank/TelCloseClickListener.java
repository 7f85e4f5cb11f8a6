/*
 * Finishes the CCM_BankTel screen when the attached view is clicked.
 */
package com.quavivio.smsbank;

import android.view.View;

final class TelCloseClickListener implements View.OnClickListener {
	
	final CCM_BankTel tel;
	
	TelCloseClickListener(CCM_BankTel tel) {
		this.tel = tel;
	}

	@Override
	public final void onClick(View arg0) {
		tel.finish();
	}
}

/*
 * Back button handler for the bank list: a click only finishes the CCM_BankList it holds.
 */
package com.quavivio.smsbank;

import android.view.View;

final class BankListBackListener implements View.OnClickListener {
	
	final CCM_BankList bankList;
	
	BankListBackListener(CCM_BankList bankList) {
		this.bankList = bankList;
	}

	@Override
	public final void onClick(View arg0) {
		bankList.finish();
	}
}

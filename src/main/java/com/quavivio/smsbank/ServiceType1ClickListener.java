/*
 * Opens the bank list with "service_type" 1 and "service" "0". BankListItemClickListener then
 * makes a tap open that bank's item screen.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.view.View;

final class ServiceType1ClickListener implements View.OnClickListener {
	
	final CCM_MinActivity activity;
	
	ServiceType1ClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, CCM_BankList.class);
		intent.putExtra("service_type", 1);
		intent.putExtra("service", "0");
		this.activity.startActivity(intent);
	}

}

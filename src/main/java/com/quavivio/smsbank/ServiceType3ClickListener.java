/*
 * Opens the bank list with "service_type" 3 and "service" "0". BankListItemClickListener then
 * makes a tap try the external map component.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.view.View;

final class ServiceType3ClickListener implements View.OnClickListener {
	
	final CCM_MinActivity activity;
	
	ServiceType3ClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, CCM_BankList.class);
		intent.putExtra("service_type", 3);
		intent.putExtra("service", "0");
		activity.startActivity(intent);
	}

}

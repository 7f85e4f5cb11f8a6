/*
 * Opens CCM_BankList for the tapped common service, passing service_type 0 and the service number
 * as a String extra.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class UsedServiceItemClickListener implements OnItemClickListener {
	
	final CCM_Used_Service activity;
	
	UsedServiceItemClickListener(CCM_Used_Service activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CCM_BankList.class);
		intent.putExtra("service_type", 0);
		// The n-th service of the used_services array is stored as Function_Item_ID n.
		intent.putExtra("service", String.valueOf(position + 1));
		activity.startActivity(intent);
	}
}

/*
 * Opens the CCM_Used_Service screen on click, leaving the current activity on the back stack.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.view.View;

final class UsedServiceClickListener implements View.OnClickListener {
	
	final CCM_MinActivity activity;
	
	UsedServiceClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, CCM_Used_Service.class);
        activity.startActivity(intent);
	}
}

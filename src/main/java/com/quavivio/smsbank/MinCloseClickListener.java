/*
 * Closes the CCM_MinActivity when the attached view is clicked.
 */
package com.quavivio.smsbank;

import android.view.View;

final class MinCloseClickListener implements View.OnClickListener {
	
	final CCM_MinActivity activity;
	
	MinCloseClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}

}

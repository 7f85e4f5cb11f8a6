/*
 * A dialog button handler that finishes the CCM_MinActivity; the button index is ignored, so any
 * button it is attached to closes the screen.
 */
package com.quavivio.smsbank;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
	
	final CCM_MinActivity activity;
	
	FinishDialogClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}
}

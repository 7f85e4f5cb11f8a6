/*
 * Back button handler for the SMS editor: a click finishes the CCM_SMS_Editor it holds.
 */
package com.quavivio.smsbank;

import android.view.View;

final class EditorBackListener implements View.OnClickListener {
	
	final CCM_SMS_Editor editor;
	
	EditorBackListener(CCM_SMS_Editor editor) {
		this.editor = editor;
	}

	@Override
	public final void onClick(View arg0) {
		editor.finish();
	}
}

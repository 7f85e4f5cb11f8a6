/*
 * Send button handler: it opens the device's SMS composer to the editor's defaultPhoneNumber, with
 * buildMessage's text as the body. The user still sends the message from there.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SendClickListener implements View.OnClickListener {
	
	final CCM_SMS_Editor editor;
	
	SendClickListener(CCM_SMS_Editor editor) {
		this.editor = editor;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + editor.defaultPhoneNumber));
		intent.putExtra("sms_body", CCM_SMS_Editor.buildMessage(editor));
		editor.startActivity(intent);
	}
}

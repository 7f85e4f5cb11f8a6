/*
 * After every change, copies the watched field's text into slot 1 of editor.variableParts. The
 * list must already hold at least two entries, or set throws.
 */
package com.quavivio.smsbank;

import android.text.Editable;
import android.text.TextWatcher;

final class EditorThirdValueWatcher implements TextWatcher{
	
	final CCM_SMS_Editor editor;

	EditorThirdValueWatcher(CCM_SMS_Editor editor) {
		this.editor = editor;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		editor.variableParts.set(1, s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}

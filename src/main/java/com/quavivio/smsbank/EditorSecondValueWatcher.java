/*
 * After every change, copies the watched field's text into slot 0 of editor.variableParts, so the
 * editor always reads current input. The slot must already exist or set throws.
 */
package com.quavivio.smsbank;

import android.text.Editable;
import android.text.TextWatcher;

final class EditorSecondValueWatcher implements TextWatcher{
	
	final CCM_SMS_Editor editor;

	EditorSecondValueWatcher(CCM_SMS_Editor editor) {
		this.editor = editor;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		editor.variableParts.set(0, s.toString());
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

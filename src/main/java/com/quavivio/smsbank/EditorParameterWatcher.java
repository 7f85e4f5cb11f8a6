/*
 * Keeps one entry of the editor's variableParts in step with one parameter field, using only the
 * final text after each edit.
 */
package com.quavivio.smsbank;

import android.text.Editable;
import android.text.TextWatcher;

/** Copies a parameter field's text into the variable part at its index. */
final class EditorParameterWatcher implements TextWatcher{
	
	final CCM_SMS_Editor editor;
	final int index;

	EditorParameterWatcher(CCM_SMS_Editor editor, int index) {
		this.editor = editor;
		this.index = index;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		// set replaces an entry and never inserts one, so index must already exist in
		// variableParts.
		editor.variableParts.set(index, s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

/*
 * Opens CCM_SMS_Editor straight from an intent carrying a value number and an item_id. For item
 * 12, the test checks that the template fills the code field and parameter hints and hides unused
 * parameter rows, and that Send composes the parts in order to the number as edited. For item 23,
 * a blank fixed part between parameters shows as a space.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	private static CCM_SMS_Editor editor(String itemId) {
		// Screens.open runs create, start and resume, so the fields already hold the template when
		// the test reads them.
		return Screens.open(CCM_SMS_Editor.class, new Intent(RuntimeEnvironment.getApplication(), CCM_SMS_Editor.class)
				.putExtra("value", "95588").putExtra("item_id", itemId));
	}

	private static EditText field(CCM_SMS_Editor editor, int id) {
		return (EditText) editor.findViewById(id);
	}

	@Test
	public void sendComposesTheTemplateInOrderToTheEditedNumber() {
		// Item 12: fixed "MX", parameter 卡号后四位, fixed "#", parameter 起始日期.
		CCM_SMS_Editor editor = editor("12");
		assertEquals("95588", field(editor, R.id.et_sms_editor_phoneNumber).getText().toString());
		assertEquals("MX", field(editor, R.id.et_sms_editor_code).getText().toString());
		assertEquals("卡号后四位", field(editor, R.id.et_sms_editor_parameter_1).getHint().toString());
		assertEquals("起始日期", field(editor, R.id.et_sms_editor_parameter_2).getHint().toString());
		assertEquals(View.GONE, editor.findViewById(R.id.rl_sms_editor_parameter_3).getVisibility());
		// The destination is read when Send is clicked, so the intent goes to 95599 rather than
		// the 95588 from the intent.
		field(editor, R.id.et_sms_editor_phoneNumber).setText("95599");
		field(editor, R.id.et_sms_editor_parameter_1).setText("1234");
		field(editor, R.id.et_sms_editor_parameter_2).setText("20261201");
		Intent intent = Screens.click(editor, R.id.bt_sms_editor_send);
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:95599", intent.getDataString());
		assertEquals("MX1234#20261201", intent.getStringExtra("sms_body"));
		editor.findViewById(R.id.ibt_smsEditor_Back).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void fourParametersAndABlankFixedPartKeepTheirPlaces() {
		// Item 23: fixed "ZZ", three parameters, a blank fixed part, a fourth parameter.
		CCM_SMS_Editor editor = editor("23");
		assertEquals("卡号后四位", field(editor, R.id.et_sms_editor_parameter_4).getHint().toString());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_sms_editor_parameter_4).getVisibility());
		// The code field's text replaces the fixed "ZZ", so the message is
		// "ZZ1"+"6222"+"张三"+"100", then the space from the blank fixed part, then "5678".
		field(editor, R.id.et_sms_editor_code).setText("ZZ1");
		field(editor, R.id.et_sms_editor_parameter_1).setText("6222");
		field(editor, R.id.et_sms_editor_parameter_2).setText("张三");
		field(editor, R.id.et_sms_editor_parameter_3).setText("100");
		field(editor, R.id.et_sms_editor_parameter_4).setText("5678");
		assertEquals("ZZ16222张三100 5678", CCM_SMS_Editor.buildMessage(editor));
	}
}

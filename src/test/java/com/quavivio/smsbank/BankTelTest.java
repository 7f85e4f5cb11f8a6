/*
 * Tests the phone-bank path: tapping 工商银行 opens CCM_BankTel titled with the bank and listing only
 * the two top-level entries of its phone menu. Tapping a row opens the dialer on that entry's
 * number; ACTION_DIAL places no call.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankTelTest {
	@Test
	public void topLevelOfThePhoneMenuIsListedAndDialled() {
		CCM_BankList bankList = Screens.bankList(R.id.rl_phone_bank);
		Screens.tapBank(bankList, "工商银行");
		CCM_BankTel tel = Screens.open(CCM_BankTel.class, shadowOf(bankList).getNextStartedActivity());
		assertEquals("工商银行", ((TextView) tel.findViewById(R.id.tv_bank_tel_title)).getText().toString());
		ListView list = (ListView) tel.findViewById(R.id.lv_bank_tel);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("个人业务", tel.telItems.get(0).get("name"));
		assertEquals("信用卡服务", tel.telItems.get(1).get("name"));
		// Row 1 is the second entry, 信用卡服务, whose number the dial intent must carry.
		Screens.tapRow(tel, R.id.lv_bank_tel, 1);
		Intent intent = shadowOf(tel).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:4006695588", intent.getDataString());
	}
}

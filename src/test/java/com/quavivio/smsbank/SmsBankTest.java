/*
 * Tests the SMS-bank path. The bank list shows each bank with its own icon or bank_default, and a
 * bank's command screen lists categories and commands in an expandable list. Tapping a category
 * expands it and switches its indicator to open, and tapping a command sends its number and item
 * id to the editor. A bank with no kept category shows the no-information text instead.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsBankTest {
	private static CCM_SMS_Bank_item commands(String bankName) {
		CCM_BankList bankList = Screens.bankList(R.id.rl_SMS_bank);
		Screens.tapBank(bankList, bankName);
		return Screens.open(CCM_SMS_Bank_item.class, shadowOf(bankList).getNextStartedActivity());
	}

	/**
	 * Builds a fresh group row with no view to reuse, so the indicator reflects the group's map
	 * right now. It returns the resource the drawable was created from.
	 */
	private static int indicator(CCM_SMS_Bank_item screen, int group) {
		View row = screen.adapter.getGroupView(group, false, null, new FrameLayout(screen));
		return shadowOf(((ImageView) row.findViewById(R.id.iv_sms_bank_group_indicator)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void bankListShowsEveryBankWithItsIcon() {
		CCM_BankList bankList = Screens.bankList(R.id.rl_SMS_bank);
		// Banks appear in the order the bank table holds them.
		assertEquals(3, bankList.bankItems.size());
		assertEquals(R.drawable.bank_icbc, bankList.bankItems.get(0).get("bank_icon"));
		assertEquals(R.drawable.bank_ccb, bankList.bankItems.get(1).get("bank_icon"));
		// 农业银行's code has no icon of its own.
		assertEquals(R.drawable.bank_default, bankList.bankItems.get(2).get("bank_icon"));
	}

	@Test
	public void keptCategoriesOpenAndTheirCommandsOpenTheEditor() {
		CCM_SMS_Bank_item screen = commands("工商银行");
		assertEquals("工商银行", ((TextView) screen.findViewById(R.id.tv_sms_bank_item_title)).getText().toString());
		assertEquals(2, screen.groupItems.size());
		assertEquals("信用卡业务", screen.groupItems.get(0).get("name"));
		assertEquals("借记卡业务", screen.groupItems.get(1).get("name"));
		assertEquals("信用卡账单", screen.childItems.get(0).get(1).get("name"));
		assertEquals("查询本期账单", screen.childItems.get(0).get(1).get("descr"));
		QQListView list = (QQListView) screen.findViewById(R.id.elv_sms_bank_item);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tv_sms_bank_item_no_info).getVisibility());

		assertEquals(R.drawable.group_indicator_closed, indicator(screen, 0));
		// Flat position 0 is the first group's header, so this is a tap on that category.
		list.performItemClick(null, 0, 0);
		assertEquals("1", screen.groupItems.get(0).get("animationType"));
		assertEquals(R.drawable.group_indicator_open, indicator(screen, 0));
		assertTrue(list.isGroupExpanded(0));

		// With group 0 expanded, flat position 1 is its first child and 2 its second, the 信用卡账单
		// command checked above.
		list.performItemClick(null, 2, 2);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(CCM_SMS_Editor.class.getName(), intent.getComponent().getClassName());
		assertEquals("95588", intent.getStringExtra("value"));
		assertEquals("42", intent.getStringExtra("item_id"));
	}

	@Test
	public void bankWithNoKeptCategoryShowsNoInformation() {
		CCM_SMS_Bank_item screen = commands("农业银行");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sms_bank_item_no_info).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.elv_sms_bank_item).getVisibility());
	}
}

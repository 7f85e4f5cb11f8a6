package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsedServiceTest {
	/** Main menu → 常用服务 → 余额查询 → the banks offering it. */
	private static CCM_BankList balanceBanks(String subscriberId) {
		CCM_Used_Service services = Screens.open(CCM_Used_Service.class,
				Screens.click(Screens.open(CCM_MinActivity.class, null), R.id.rl_used_service));
		Screens.tapRow(services, R.id.lv_used_service, 0);
		CCM_BankList bankList = Screens.open(CCM_BankList.class, shadowOf(services).getNextStartedActivity());
		shadowOf((TelephonyManager) bankList.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(subscriberId);
		return bankList;
	}

	@Test
	public void serviceListsOnlyItsBanksOnce_bankOpensEditorWithItsNumber() {
		CCM_BankList bankList = balanceBanks("460001234567890");
		assertEquals(2, bankList.bankItems.size());
		assertEquals("建设银行", bankList.bankItems.get(0).get("bank_name"));
		assertEquals("工商银行", bankList.bankItems.get(1).get("bank_name"));
		Screens.tapBank(bankList, "工商银行");
		Intent intent = shadowOf(bankList).getNextStartedActivity();
		assertEquals(CCM_SMS_Editor.class.getName(), intent.getComponent().getClassName());
		assertEquals("95588", intent.getStringExtra("value"));
		assertEquals("11", intent.getStringExtra("item_id"));
		assertTrue(bankList.isFinishing());
	}

	@Test
	public void bankWithTwoItemsFindsTheCarriersNumberInEither() {
		CCM_BankList bankList = balanceBanks("460021234567890");
		Screens.tapBank(bankList, "建设银行");
		assertEquals("95533", shadowOf(bankList).getNextStartedActivity().getStringExtra("value"));
		bankList = balanceBanks("460011234567890");
		Screens.tapBank(bankList, "建设银行");
		assertEquals("106980095533", shadowOf(bankList).getNextStartedActivity().getStringExtra("value"));
	}

	@Test
	public void noNumberForTheCarrier_toastsAndOpensNothing() {
		CCM_BankList bankList = balanceBanks("460031234567890");
		Screens.tapBank(bankList, "建设银行");
		assertNull(shadowOf(bankList).getNextStartedActivity());
		assertEquals("您的号码暂不支持此服务!", ShadowToast.getTextOfLatestToast());
		assertFalse(bankList.isFinishing());
	}
}

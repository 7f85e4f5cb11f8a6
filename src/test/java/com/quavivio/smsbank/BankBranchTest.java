/*
 * Tests the bank-branch entry. Tapping a bank opens the map plugin's CCM_BankMap with the bank
 * name. When the plugin cannot start, a dialog offers it, and accepting opens the stub server's
 * download address or, with no network, shows a toast.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quavivio.smsbank.stub.BankServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankBranchTest {
	/** A device with a browser for http and without the map plugin; the bank tapped offers the download. */
	private static CCM_BankList offerPlugin() {
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, http);
		// With this on, only activities registered with the package manager resolve, so the map
		// plugin counts as missing while the browser above can take the http download intent.
		// Without it, as in installedPluginOpensWithTheBank, every intent resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		CCM_BankList bankList = Screens.bankList(R.id.rl_bank_branch);
		Screens.tapBank(bankList, "建设银行");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有足迹插件，是否下载？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets whatever the positive click posted run before callers look for a started intent.
		shadowOf(Looper.getMainLooper()).idle();
		return bankList;
	}

	@Test
	public void installedPluginOpensWithTheBank() {
		CCM_BankList bankList = Screens.bankList(R.id.rl_bank_branch);
		Screens.tapBank(bankList, "建设银行");
		Intent intent = shadowOf(bankList).getNextStartedActivity();
		assertEquals(new ComponentName("net.mobileprince.map", "net.mobileprince.map.CCM_BankMap"), intent.getComponent());
		assertEquals("建设银行", intent.getStringExtra("bank_name"));
	}

	@Test
	public void missingPluginIsOfferedFromTheServer() throws Exception {
		BankServerStub server = new BankServerStub();
		BankResources.serverUrl = server.baseUrl();
		try {
			Intent intent = shadowOf(offerPlugin()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(server.baseUrl() + "appdownload/apkplugin/quavivio_map.apk", intent.getDataString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void missingPluginWithoutNetwork_toasts() {
		// The network is removed before the flow starts, so the download request is never made.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(shadowOf(offerPlugin()).getNextStartedActivity());
		assertEquals("网络连接失败,请检查网络!", ShadowToast.getTextOfLatestToast());
	}
}

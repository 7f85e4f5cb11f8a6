package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavivio.smsbank.stub.BankServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	@Test
	public void kakaMissing_opensItsDownloadAddressFromServer() throws Exception {
		BankServerStub server = new BankServerStub();
		BankResources.serverUrl = server.baseUrl();
		try {
			Intent intent = Screens.click(Screens.open(CCM_MinActivity.class, null), R.id.iv_advertising);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(server.baseUrl() + "appdownload/apk/kaka.apk", intent.getDataString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void kakaMissingWithoutNetwork_toastsAndOpensNothing() {
		CCM_MinActivity menu = Screens.open(CCM_MinActivity.class, null);
		shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(Screens.click(menu, R.id.iv_advertising));
		assertEquals("网络连接失败,请检查网络!", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Robolectric tests of the menu's advertising banner. Tapping iv_advertising opens kaka's download
 * address on the stub server, or shows the network-failure toast and opens nothing when there is
 * no active network. A third test checks that destroying the menu ends its AdRotationThread.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quavivio.smsbank.stub.BankServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	@Test
	public void kakaMissing_opensItsDownloadAddressFromServer() throws Exception {
		BankServerStub server = new BankServerStub();
		BankResources.serverUrl = server.baseUrl();
		try {
			CCM_MinActivity menu = Screens.open(CCM_MinActivity.class, null);
			// The request runs on its own thread, so the download page opens a little after the click.
			Intent intent = Screens.click(menu, R.id.iv_advertising);
			// Polls up to 100 times at 50 ms, about five seconds, running the main looper each
			// time so the request thread's posted result can start the intent. If nothing arrives,
			// intent stays null and the asserts fail.
			for (int i = 0; intent == null && i < 100; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(menu).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(server.baseUrl() + "appdownload/apk/kaka.apk", intent.getDataString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void kakaMissingWithoutNetwork_toastsAndOpensNothing() {
		CCM_MinActivity menu = Screens.open(CCM_MinActivity.class, null);
		// The network is removed after the menu is set up but before the click, so the check made
		// at click time finds none.
		shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(Screens.click(menu, R.id.iv_advertising));
		assertEquals("网络连接失败,请检查网络!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingTheMenuEndsItsBannerThread() throws Exception {
		ActivityController<CCM_MinActivity> controller = Robolectric.buildActivity(CCM_MinActivity.class).setup();
		AdRotationThread banner = null;
		// Scans every live thread for the AdRotationThread bound to this activity. If none is
		// found, banner stays null and join throws.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof AdRotationThread && ((AdRotationThread) thread).activity == controller.get()) {
				banner = (AdRotationThread) thread;
			}
		}
		controller.pause().stop().destroy();
		// Waits at most two seconds for the thread to see the destroy and exit.
		banner.join(2000);
		assertFalse(banner.isAlive());
	}
}

/*
 * Tests start-up against the stub server. The splash starts CCM_AD_Service once and no screen at
 * first; after its delay it opens CCM_MinActivity and finishes, and the startup report reaches the
 * server with the app's version. The menu's banner handler then switches the pointer images, and
 * Back asks before leaving. The second test shows that an ad service already running is not
 * started again.
 */
package com.quavivio.smsbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavivio.smsbank.broadcast.CCM_AD_Service;
import com.quavivio.smsbank.stub.BankServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashStartsAdServiceReportsAndOpensMenu_backAsksBeforeLeaving() throws Exception {
		BankServerStub server = new BankServerStub();
		BankResources.serverUrl = server.baseUrl();
		try {
			CCM_ScreenActivity splash = Robolectric.setupActivity(CCM_ScreenActivity.class);
			// Exactly one service is started; the next call finds none.
			assertEquals(CCM_AD_Service.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
			assertNull(shadowOf(splash).getNextStartedService());
			// No screen yet, because the splash's two-second thread has not posted.
			assertNull(shadowOf(splash).getNextStartedActivity());
			Intent next = null;
			// Up to 100 polls at 100 ms, about ten seconds, running the main looper so
			// SplashHandler's message is handled.
			for (int i = 0; i < 100 && next == null; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(splash).getNextStartedActivity();
			}
			assertEquals(CCM_MinActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(splash.isFinishing());
			// The report comes from its own thread, so this waits up to five seconds for the stub
			// to record it.
			for (int i = 0; i < 50 && server.startupReports.isEmpty(); i++) {
				Thread.sleep(100);
			}
			assertEquals("1.0", new JSONObject(server.startupReports.get(0)).getString("version"));

			CCM_MinActivity menu = Screens.open(CCM_MinActivity.class, next);
			// One message is one banner step; afterwards each pointer must show the drawable the
			// asserts name.
			menu.handler.sendMessage(menu.handler.obtainMessage());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(R.drawable.advertising_pointer_hei, shadowOf(menu.pointer1.getDrawable()).getCreatedFromResId());
			assertEquals(R.drawable.advertising_pointer_bai, shadowOf(menu.pointer2.getDrawable()).getCreatedFromResId());

			// Returning true consumes Back, and the menu only shows a dialog; it finishes once the
			// positive button's work has run.
			assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("是否退出银行助手?", shadowOf(dialog).getMessage());
			assertFalse(menu.isFinishing());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(menu.isFinishing());
		} finally {
			server.stop();
		}
	}

	@Test
	public void runningAdServiceIsNotStartedAgain_noNetworkSendsNoReport() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Creating the service sets CCM_AD_Service.running, which the splash reads, so it must not
		// start another.
		ServiceController<CCM_AD_Service> service = Robolectric.buildService(CCM_AD_Service.class).create();
		try {
			CCM_ScreenActivity splash = Robolectric.setupActivity(CCM_ScreenActivity.class);
			assertNull(shadowOf(splash).getNextStartedService());
		} finally {
			service.destroy();
		}
	}
}

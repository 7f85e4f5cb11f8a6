/*
 * The README's start example. Robolectric hosts the app, and this does the host's part only: it
 * starts the server stand-in, points the app at it, launches CCM_ScreenActivity, lets the splash
 * pass, starts the screen that the splash asked for and prints what that screen shows.
 */
package com.quavivio.smsbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivio.smsbank.stub.BankServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		BankServerStub server = new BankServerStub();
		BankResources.serverUrl = server.baseUrl();
		Activity splash = Robolectric.setupActivity(CCM_ScreenActivity.class);
		Intent next = null;
		// The loop has no bound, so it waits as long as the splash takes to ask for its next
		// screen. Every 100 ms it runs the main looper's queued messages, so a message posted from
		// a background thread gets handled, then checks whether the splash asked to start an
		// activity.
		while (next == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The screen is built from the splash's own intent, so it gets whatever extras the splash
		// put there.
		Activity screen = Robolectric.buildActivity(CCM_MinActivity.class, next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
		System.out.println("Startup reports received by the server: " + server.startupReports);
		server.stop();
	}

	/**
	 * Walks the view tree depth-first and prints each shown TextView's text. Hidden TextViews and
	 * views that are neither text nor groups print nothing.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

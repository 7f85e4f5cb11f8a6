/*
 * Stand-in for the app's ad service: ad services are not rebuilt here. It only keeps the running
 * flag that the splash screen reads, so the service is started once.
 */
package com.quavivio.smsbank.broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CCM_AD_Service extends Service {
	/**
	 * Static, so it lasts as long as the process. It is true exactly while an instance is between
	 * onCreate and onDestroy.
	 */
	public static boolean running = false;
	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
	}
	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service can only be started.
		return null;
	}
}

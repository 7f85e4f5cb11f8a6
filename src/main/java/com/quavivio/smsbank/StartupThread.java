/*
 * Builds JSON {"version": installed versionName}, encodes it with BankResources and sends one HTTP
 * GET to the startup action. It runs off the main thread, where network calls are allowed.
 */
package com.quavivio.smsbank;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the startup report once; the answer is not read, and a failure is only printed.
 */
final class StartupThread extends Thread {
	
	final CCM_ScreenActivity activity;
	
	StartupThread(CCM_ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
			String strUrl = BankResources.buildUrl("startup", BankResources.encodeParams(jsonObject.toString()));
			// consume reads and releases the body so the connection is freed; the status code is
			// never checked.
			EntityUtils.consume(new DefaultHttpClient().execute(new HttpGet(strUrl)).getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

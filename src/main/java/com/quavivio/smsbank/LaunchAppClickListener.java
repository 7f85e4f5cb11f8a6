/*
 * Opens an installed companion app on click. If launching fails and a network is available, it
 * asks the server for a download address instead. A background thread sends a GET to a URL built
 * with BankResources.buildUrl and encodeParams, then hands the body to the UI thread. There the
 * "data" field is decoded with BankResources.decodeResponse and its "url" is opened. Any failure
 * along that path ends in the same network-failure toast.
 */
package com.quavivio.smsbank;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class LaunchAppClickListener implements View.OnClickListener {
	
	final CCM_MinActivity activity;
	
	LaunchAppClickListener(CCM_MinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		try {
			// getLaunchIntentForPackage returns null when the package is absent; startActivity
			// then throws, and the catch path begins.
			Intent kaka = activity.getPackageManager().getLaunchIntentForPackage("net.mobileprince.cc");
			activity.startActivity(kaka);
		} catch (Exception e) {
			if (NetworkUtil.isNetworkAvailable(activity)) {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("apk", "kaka");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				final String strUrl = BankResources.buildUrl("apkdl", BankResources.encodeParams(jsonObject.toString()));
				// The request runs off the UI thread; its answer is handled back on it.
				new Thread() {
					@Override
					public void run() {
						String strJsonRst = "";
						HttpClient httpclient = new DefaultHttpClient();
						try {
							// Create a new HttpClient and GET request
							HttpGet httpget = new HttpGet(strUrl);

							// Execute HTTP GET request
							HttpResponse response = httpclient.execute(httpget);

							// 判断连接状态
							int statusCode = response.getStatusLine().getStatusCode();
							// Any status other than 200 leaves the body empty, which the UI step
							// treats as failure.
							if (statusCode == 200) {
								// 获得响应的字符串
								strJsonRst = EntityUtils.toString(response.getEntity());
							}
						} catch (Exception ee) {
							ee.printStackTrace();
						} finally {
							// Connections are released whether the request succeeded or threw.
							httpclient.getConnectionManager().shutdown();
						}
						// Copied into a final local so the UI-thread runnable can capture it.
						final String strResult = strJsonRst;
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									if (!TextUtils.isEmpty(strResult)) {
										JSONObject jsonObj = new JSONObject(strResult);
										// Only an err_code of "0" counts as success. Missing keys
										// throw JSONException, which is caught below and falls
										// through to the toast.
										if (jsonObj.getString("err_code").equals("0")) {
											String strData = BankResources.decodeResponse(jsonObj.getString("data"));
											JSONObject json = new JSONObject(strData);
											String strUrlp = json.getString("url");
											Uri downloadurl = Uri.parse(strUrlp);
											Intent intent = new Intent(Intent.ACTION_VIEW, downloadurl);
											activity.startActivity(intent);
											// Returning here skips the failure toast below.
											return;
										}
									}
								} catch (Exception eee) {
									eee.printStackTrace();
								}
								Toast.makeText(activity, "网络连接失败,请检查网络!", Toast.LENGTH_LONG).show();
							}
						});
					}
				}.start();
				
			} else {
				Toast.makeText(activity, "网络连接失败,请检查网络!", Toast.LENGTH_LONG).show();
			}
		}

	}
}

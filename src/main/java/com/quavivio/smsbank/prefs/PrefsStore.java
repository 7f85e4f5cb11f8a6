/*
 * Lazily makes one PrefsStore per process around the private "smsbank" preferences file.
 * getInstance is synchronized so that racing first calls still build one, and it keeps the
 * application context so no activity is held.
 */
package com.quavivio.smsbank.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store over the app's SharedPreferences.
 */
public final class PrefsStore {
	
	private static PrefsStore instance;
	
	final SharedPreferences preferences;
	
	private PrefsStore(Context context) {
		preferences = context.getSharedPreferences("smsbank", Context.MODE_PRIVATE);
	}

	public static synchronized PrefsStore getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsStore(context.getApplicationContext());
		}
		return instance;
	}
}

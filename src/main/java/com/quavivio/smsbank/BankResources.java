/*
 * Shared names and helpers: the table names that DatabaseHelper's schema uses, the plain network
 * type codes, the bank icon lookup and the URL building for the app's server. A request URL is
 * serverUrl, then the action, then "?params=" and the hex from encodeParams; resource URLs are
 * serverUrl + kind + "/" + path. serverUrl is a writable static, which callers point elsewhere
 * before any screen sends a request.
 */
package com.quavivio.smsbank;

import android.content.Context;

import java.util.Locale;

/**
 * Names of the local bank tables and network types, the bank icons, and the app's server protocol:
 * parameters and answers travel as AesHexCipher hex under the app's key.
 */
final class BankResources {
	static final String BANK_TABLE = "bank";
	static final String FUNCTION_ITEM_TABLE = "function_item";
	static final String SMS_NUMBER_TABLE = "sms_number";
	static final String BANK_ITEM_TABLE = "bank_item";
	static final String SMS_ITEM_TABLE = "sms_item";
	static final String SMS_EDITOR_TABLE = "sms_editor";
	static final String BANK_TEL_TABLE = "bank_tel";
	// Plain network types; SMS_NUMBER_TABLE.network_type holds their encrypted form.
	static final String ALL_NETWORK_TYPE = "0";
	static final String CHINA_MOBILE = "1";
	static final String CHINA_UNICOM = "2";
	static final String CHINA_TELECOM = "3";
	private static final String KEY = "x2s6h8a1";
	/** The app's server, ending in "/"; a setting, pointed at this machine by default. */
	static String serverUrl = "http://localhost:8080/";

	/** The drawable bank_<code> for a bank code, or bank_default for a code that has none. */
	static int getBankIcon(String bankCode, Context context) {
		// getIdentifier returns 0 when no drawable has that name. Locale.US keeps the lowercasing
		// the same on every device locale, so a code "ICBC" always looks up bank_icbc.
		int icon = context.getResources().getIdentifier("bank_" + bankCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
		return icon != 0 ? icon : R.drawable.bank_default;
	}

	static String buildUrl(String action, String params) {
		// params goes in unescaped, so it must already be encodeParams hex, whose digits need no
		// escaping in a query.
		return serverUrl + action + "?params=" + params;
	}

	static String getResourceUrl(String kind, String path) {
		return serverUrl + kind + "/" + path;
	}

	static String encodeParams(String json) {
		return AesHexCipher.encryptToHex(json, KEY);
	}

	static String decodeResponse(String data) {
		return AesHexCipher.decryptFromHex(data, KEY);
	}
}

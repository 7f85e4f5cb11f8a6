/*
 * Stand-in for the app's server, which can't be had here: a small JDK HTTP server on a free port of
 * this machine. It speaks the app's protocol: GET <action>?params=<AesHexCipher hex of a JSON
 * object>, answered with {"err_code": ..., "data": <hex of a JSON object>}.
 *   startup: records the decoded report and answers err_code "0".
 *   apkdl:   looks {"apk": name} up in its table of download addresses (on this server) and answers
 *            data {"url": address}, or err_code "1" and no data for an unknown apk.
 */
package com.quavivio.smsbank.stub;

import com.quavivio.smsbank.AesHexCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankServerStub {
	private static final String KEY = "x2s6h8a1";
	private final HttpServer server;
	private final Map<String, String> downloads = new HashMap<>();
	/** The decoded startup reports, in the order they came. */
	public final List<String> startupReports = new CopyOnWriteArrayList<>();

	public BankServerStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		downloads.put("kaka", baseUrl() + "appdownload/apk/kaka.apk");
		server.createContext("/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String action = exchange.getRequestURI().getPath();
			JSONObject answer = new JSONObject().put("err_code", "0");
			if (action.equals("/startup")) {
				startupReports.add(params(exchange));
			} else if (action.equals("/apkdl")) {
				String url = downloads.get(new JSONObject(params(exchange)).optString("apk"));
				if (url == null) {
					answer.put("err_code", "1");
				} else {
					answer.put("data", AesHexCipher.encryptToHex(new JSONObject().put("url", url).toString(), KEY));
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} catch (JSONException e) {
			exchange.sendResponseHeaders(400, -1);
		} finally {
			exchange.close();
		}
	}

	private static String params(HttpExchange exchange) {
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			if (pair.startsWith("params=")) {
				return AesHexCipher.decryptFromHex(pair.substring("params=".length()), KEY);
			}
		}
		return "";
	}
}

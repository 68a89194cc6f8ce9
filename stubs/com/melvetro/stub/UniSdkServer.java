// Stand-in for the unified SDK server behind LOGIN_URL and ORDER_URL (a game's server, not rebuilt
// here): the JDK's HTTP server on loopback, answering the login-verify and order form posts.
package com.melvetro.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class UniSdkServer {
	private final HttpServer server;
	// unified user id per channel_id and uid
	private final Map<String, String> uniUserIds = new HashMap<>();
	private int orders;
	/** The last form posted, for a run or test to show what reached the server. */
	public volatile Map<String, String> lastForm;

	private UniSdkServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/json.php", this::handle);
		server.start();
	}

	public static UniSdkServer start(int port) throws IOException {
		return new UniSdkServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		lastForm = form;
		String call = parse(exchange.getRequestURI().getRawQuery()).get("_c");
		JSONObject reply = new JSONObject();
		try {
			if ("login".equals(call)) {
				verifyLogin(form, reply);
			} else if ("order".equals(call)) {
				makeOrder(form, reply);
			} else {
				reply.put("ret", 404).put("msg", "unknown call");
			}
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized void verifyLogin(Map<String, String> form, JSONObject reply) throws org.json.JSONException {
		String uid = form.get("uid");
		if (isEmpty(uid) || isEmpty(form.get("token"))) {
			reply.put("ret", 1).put("msg", "uid and token are required");
			return;
		}
		String key = form.get("channel_id") + "/" + uid;
		String uniUserId = uniUserIds.computeIfAbsent(key, k -> String.valueOf(10000 + uniUserIds.size()));
		reply.put("ret", 0).put("data", new JSONObject().put("uni_user_id", uniUserId));
	}

	private synchronized void makeOrder(Map<String, String> form, JSONObject reply) throws org.json.JSONException {
		String amount = form.get("amount");
		if (isEmpty(form.get("uni_user_id")) || isEmpty(form.get("product_id")) || amount == null
				|| !amount.matches("[0-9]+") || Integer.parseInt(amount) <= 0) {
			reply.put("ret", 2).put("msg", "uni_user_id, product_id and a positive amount are required");
			return;
		}
		orders++;
		reply.put("ret", 0).put("data", new JSONObject().put("order_id", "ORD" + System.currentTimeMillis() + orders)
				.put("amount", amount));
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	private static Map<String, String> parse(String encoded) {
		Map<String, String> fields = new HashMap<>();
		if (encoded == null || encoded.isEmpty()) return fields;
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}
}

/*
 * Collects form fields with addPart, then execute(url) POSTs them as one UTF-8 form body on a
 * background thread, and onPostExecute passes the reply text, or null plus an error code, to the
 * listener on the main thread. addPart must run before execute, because doInBackground reads body
 * once when it starts. The task id given at construction reaches the listener unchanged, so one
 * listener can tell several tasks apart.
 */
package com.melvetro.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form fields to a URL off the main thread and hands the reply to the listener on the main
 * thread.
 */
public class WebTask extends AsyncTask<String, Void, String> {

	private static final int ERR_NONE = 0;
	private static final int ERR_CONNECTION = -1;

	private final WebTaskListener listener;
	private final int taskId;
	private final StringBuilder body = new StringBuilder();
	// HTTP status of a failed request, or ERR_CONNECTION when none came back
	private int errCode = ERR_NONE;

	public WebTask(Context context, WebTaskListener listener, int taskId) {
		this.listener = listener;
		this.taskId = taskId;
	}

	/**
	 * Each entry becomes key=value with both parts URL-encoded as UTF-8 and joined to earlier
	 * fields by '&'; for example, {a: "x y"} added after an existing field gives "...&a=x+y". The
	 * map's iteration order sets the field order.
	 */
	public void addPart(Map<String, String> parts) throws UnsupportedEncodingException {
		for (Map.Entry<String, String> part : parts.entrySet()) {
			if (body.length() > 0) body.append('&');
			body.append(URLEncoder.encode(part.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(part.getValue(), "UTF-8"));
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			// Any status other than 200 ends here, with the status kept as the error code (for
			// example 404) and a null reply.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				errCode = conn.getResponseCode();
				return null;
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) reply.write(buffer, 0, n);
			}
			return reply.toString("UTF-8");
		} catch (Exception e) {
			errCode = ERR_CONNECTION;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String data) {
		// errCode is still ERR_NONE (0) when the reply arrived.
		listener.onWebTaskFinish(taskId, data, errCode);
	}
}

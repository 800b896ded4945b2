/*
 * Runs one HTTP request per call on a background executor using HttpURLConnection, and posts the
 * outcome to the main thread. toQuery URL-encodes the parameters once. They are sent as a form
 * body for POST or appended to the URL for any other method. read drains whichever response stream
 * applies, and only status 200 reaches onSuccess.
 */
package com.s.core.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.s.core.common.SdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP请求,在后台线程执行,在主线程回调
 */
public final class HttpClient {
	/**
	 * Any other method value leaves the connection at its default GET and sends the params in the
	 * URL.
	 */
	public static final int POST = 2;

	/**
	 * A cached pool used by the Context overload; it creates threads as needed, so those requests
	 * may run in parallel.
	 */
	private static final ExecutorService worker = Executors.newCachedThreadPool();

	/**
	 * 请求SDK接口
	 * @param path: 接口路径,拼在SdkConfig.getApiHost()之后
	 */
	public static void request(Context context, int method, String path, Map<String, String> params, ResponseCallback callback) {
		request(worker, method, SdkConfig.getInstance().getApiHost() + path, params, callback);
	}

	public static void request(Executor executor, final int method, final String url, final Map<String, String> params, final ResponseCallback callback) {
		// Built on the main looper so that callbacks run on the UI thread, whatever thread called
		// request.
		final Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(() -> {
			int statusCode = -1;
			String result;
			HttpURLConnection connection = null;
			try {
				String query = toQuery(params);
				// Example: a GET with {a: "x y"} opens url + "?a=x+y", while a POST or empty
				// params open url unchanged.
				connection = (HttpURLConnection) new URL(method == POST || query.isEmpty() ? url : url + "?" + query).openConnection();
				// Each timeout is 15 seconds, applied separately to connecting and to reading.
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(15000);
				if (method == POST) {
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					try (OutputStream os = connection.getOutputStream()) {
						os.write(query.getBytes("UTF-8"));
					}
				}
				// getResponseCode sends the request and reads the status, so it must come before
				// choosing which stream to read.
				statusCode = connection.getResponseCode();
				// Statuses of 400 and above put their body in the error stream, which can be null;
				// read turns null into "".
				result = read(statusCode < 400 ? connection.getInputStream() : connection.getErrorStream());
			} catch (IOException e) {
				// Any I/O failure, including a timeout, reports status -1 with the exception text
				// as the body.
				statusCode = -1;
				result = e.toString();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
			final int code = statusCode;
			final String body = result;
			handler.post(() -> {
				// Only exactly 200 counts as success; 204 or a 3xx status still goes to onFailure
				// with its body.
				if (code == 200) {
					callback.onSuccess(body);
				} else {
					callback.onFailure(code, body);
				}
			});
		});
	}

	private static String toQuery(Map<String, String> params) throws IOException {
		StringBuilder query = new StringBuilder();
		// Null params give "", and null values are sent as empty strings.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
		}
		return query.toString();
	}

	private static String read(InputStream is) throws IOException {
		if (is == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		is.close();
		// All bytes are collected before decoding, so UTF-8 characters split across buffer reads
		// stay intact.
		return out.toString("UTF-8");
	}
}

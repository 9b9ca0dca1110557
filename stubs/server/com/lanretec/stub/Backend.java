// Stand-in for the app's HTTP backend: a small server that answers for m.storyapp.example on this
// machine (stubs/hosts maps the name to 127.0.0.1), keeps its state in memory and serves its catalogue
// from stubs/data/catalogue.json. Each area of the app registers its requests in its own class.
package com.lanretec.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Backend {
	public static final String HOST = "http://m.storyapp.example";

	public interface Handler {
		Object handle(Map<String, String> params) throws Exception;
	}

	private static final Map<String, Handler> routes = new HashMap<String, Handler>();
	private static HttpServer server;
	public static JSONObject catalogue;
	/** The accounts, by user id; each holds the fields of the app's UserInfo2. */
	public static final Map<Integer, JSONObject> users = new HashMap<Integer, JSONObject>();

	public static synchronized void start() throws IOException {
		if (server != null) return;
		try {
			catalogue = new JSONObject(read(new File("stubs/data/catalogue.json")));
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("m.storyapp.example"), 80), 0);
		} catch (JSONException e) {
			throw new IOException(e);
		} catch (BindException e) {
			return; // already served by this process, from another class loader
		}
		Books.register();
		Home.register();
		Discover.register();
		Forum.register();
		Me.register();
		Settings.register();
		Login.register();
		Search.register();
		Main.register();
		server.createContext("/", Backend::serve);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		routes.clear();
	}

	public static void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** The usual answer: code 1 with its info and list. */
	public static JSONObject ok(Object list) throws JSONException {
		return answer(1, "ok").put("list", list == null ? new JSONArray() : list);
	}

	public static JSONObject answer(int code, String info) throws JSONException {
		return new JSONObject().put("code", code).put("info", info);
	}

	/** The items of a list from page (from 1) of the given size. */
	public static JSONArray page(JSONArray all, int page, int size) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = Math.max(page - 1, 0) * size; i < all.length() && out.length() < size; i++) out.put(all.get(i));
		return out;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			Map<String, String> params = new HashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
			Handler handler = routes.get(exchange.getRequestURI().getPath());
			if (handler == null) {
				status = 404;
				body = "no such request".getBytes(StandardCharsets.UTF_8);
			} else {
				Object answer = handler.handle(params);
				body = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void parse(String query, Map<String, String> params) throws IOException {
		if (query == null || query.isEmpty()) return;
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}

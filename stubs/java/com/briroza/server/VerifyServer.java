package com.briroza.server;

import com.briroza.core.VerifyInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the game's purchase-verify server (the game's server is not rebuilt): on localhost,
 * it answers each posted purchase (data, signature, deviceId) with VerifyInfo JSON: Success, with
 * PackageId the purchase's productId, when the request carries a signed purchase; else not
 * Success, with a Message.
 */
public final class VerifyServer implements HttpHandler {

	/** Starts the server on localhost at this port (0: a free one). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new VerifyServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		InputStream in = exchange.getRequestBody();
		for (String pair : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split("&")) {
			String[] keyValue = pair.split("=", 2);
			form.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
		}
		Gson gson = new Gson();
		VerifyInfo answer = new VerifyInfo();
		String data = form.get("data");
		JsonObject purchase = data == null ? null : gson.fromJson(data, JsonObject.class);
		String signature = form.get("signature");
		if (purchase != null && purchase.has("productId") && signature != null && signature.length() > 0) {
			answer.Success = true;
			answer.PackageId = purchase.get("productId").getAsString();
		} else {
			answer.Message = "Purchase not verified: no signed purchase";
		}
		byte[] body = gson.toJson(answer).getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

package com.elvario.qq.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's billing server, which is not to be had here. It listens on 127.0.0.1,
 * answers the SDK's five POSTs and prints each request's path and body. The bill points come
 * from stubs/billpoints.json.
 * Usage: BillServer [port, 8961] [bill switch value, "1"]
 */
public class BillServer {
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8961, args.length > 1 ? args[1] : "1");
	}

	public static HttpServer start(int port, final String switchValue) throws IOException {
		final String points = new String(Files.readAllBytes(Paths.get("stubs/billpoints.json")), "UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
				System.out.println("BillServer " + path + " " + body);
				requests.add(path + " " + body);
				byte[] answer;
				try {
					answer = answer(path, body, points, switchValue).getBytes("UTF-8");
					exchange.sendResponseHeaders(200, answer.length);
				} catch (JSONException e) {
					answer = e.toString().getBytes("UTF-8");
					exchange.sendResponseHeaders(400, answer.length);
				}
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		return server;
	}

	static String answer(String path, String body, String points, String switchValue) throws JSONException {
		JSONObject answer = new JSONObject();
		JSONObject result = new JSONObject();
		answer.put("result", result);
		if (path.equals("/singleInterface.aspx") || path.equals("/SingleInterfaceV2.aspx")) {
			JSONObject request = new JSONObject(body);
			answer.put("protocolType", "response");
			answer.put("protocol", request.getString("protocol"));
			answer.put("command", request.getString("command"));
			result.put("code", "0");
			result.put("tips", "ok");
			result.put("billType", "1");
			result.put("operatorId", request.getString("operatorId"));
			result.put("Instructions", new JSONArray(points));
		} else if (path.equals("/UserBillSwitch.aspx")) {
			result.put("value", switchValue);
		} else {
			result.put("code", "0");
		}
		return answer.toString();
	}
}

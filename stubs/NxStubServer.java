/*
 * STAND-IN, not a real service: a small HTTP server for the two outside servers that the sample
 * configuration names (config/client/commons/dev/environment.xml, both at 127.0.0.1:18089).
 *
 * - POST /da             the DA collector: inflates the body, parses the JSON array of activities,
 *                        keeps them (ACTIVITIES) and prints them.
 * - POST /sso/userInfo   the SSO user-info endpoint, a plain stand-in that checks nothing: the posted
 *                        ticket "name:1,2" answers {"userName":"name","nodeIds":"1,2"}.
 *
 * Run alone:  java -cp <fastjson jar> stubs/NxStubServer.java 18089
 * The tests start it in-process with NxStubServer.start(18089).
 */
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.InflaterInputStream;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class NxStubServer {

	/** Every activity the DA collector has received, in arrival order. */
	public static final List<JSONObject> ACTIVITIES = new CopyOnWriteArrayList<JSONObject>();

	private static HttpServer server;

	/**
	 * Starts the server once; later calls return at once.
	 */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/da", exchange -> {
			String json = new String(new InflaterInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
			List<JSONObject> lstActivity = JSON.parseArray(json, JSONObject.class);
			ACTIVITIES.addAll(lstActivity);
			System.out.println("[stub da] received " + lstActivity);
			reply(exchange, "ok");
		});
		server.createContext("/sso/userInfo", exchange -> {
			String ticket = formParams(exchange).get("ticket");
			int colon = ticket.indexOf(':');
			Map<String, String> user = new HashMap<String, String>();
			user.put("userName", ticket.substring(0, colon));
			user.put("nodeIds", ticket.substring(colon + 1));
			reply(exchange, JSON.toJSONString(user));
		});
		server.start();
		System.out.println("[stub] listening on 127.0.0.1:" + port);
	}

	private static Map<String, String> formParams(HttpExchange exchange) throws IOException {
		Map<String, String> ret = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				ret.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return ret;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}

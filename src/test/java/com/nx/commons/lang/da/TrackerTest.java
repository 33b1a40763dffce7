/*
 * The tests send the trackers' requests to local ports. One binds port 80 and captures the form
 * posted for each conversion call, checking the parameters, the MD5 of the normalized MAC and the
 * timestamp. The other leaves port 443 closed and counts the error lines that FreeAppTracker logs.
 * The private formParams decodes the posted body into a map.
 */
package com.nx.commons.lang.da;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.LogCapture;
import com.nx.commons.lang.encrypt.MD5Util;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The trackers' fixed hosts resolve to 127.0.0.1 through the test hosts file
 * (-Djdk.net.hosts.file); failures are logged, never thrown.
 */
public class TrackerTest {

	@Test
	public void conversionIsPostedWithHashedDeviceId() throws Exception {
		final BlockingQueue<Map<String, String>> received = new LinkedBlockingQueue<Map<String, String>>();
		// Binding port 80 usually needs elevated rights on Unix-like systems.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/handleConversion", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) {
				try {
					received.add(formParams(exchange.getRequestBody()));
					// A length of -1 sends the 200 status with no response body.
					exchange.sendResponseHeaders(200, -1);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				} finally {
					// Closing the exchange completes the request, so the tracker's call can
					// return.
					exchange.close();
				}
			}
		});
		server.start();
		try {
			// The timestamp is in seconds, so the current time is divided by 1000 for the
			// comparison.
			long now = System.currentTimeMillis() / 1000;
			AdConversionTracker.trackeMM("goal-1", "aa-bb-cc-dd-ee-ff", "127.0.0.9");
			Map<String, String> params = received.poll(5, TimeUnit.SECONDS);
			assertEquals("goal-1", params.get("goalid"));
			// the MAC is normalized before it is hashed
			assertEquals(MD5Util.encrypt("AA:BB:CC:DD:EE:FF"), params.get("hdid"));
			assertEquals("127.0.0.9", params.get("uip"));
			// The sent time may not be more than one second after the time taken before the call.
			assertTrue(Long.parseLong(params.get("timestamp")) - now <= 1);

			AdConversionTracker.trackeMM("goal-2", "not-a-mac", "127.0.0.9");
			// Text that is not a MAC is hashed exactly as given.
			assertEquals(MD5Util.encrypt("not-a-mac"), received.poll(5, TimeUnit.SECONDS).get("hdid"));

			AdConversionTracker.main(new String[0]);
			// main posts a conversion with a placeholder goal id.
			assertEquals("GOAL_ID_PLACEHOLDER", received.poll(5, TimeUnit.SECONDS).get("goalid"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableHostIsLoggedNotThrown() {
		// The capture must be closed in finally, or it stays on the shared FreeAppTracker logger.
		LogCapture log = new LogCapture(FreeAppTracker.class);
		try {
			// nothing listens on 127.0.0.1:443
			FreeAppTracker.traceCaptain("02:00:00:00:00:02");
			FreeAppTracker.main(new String[0]);
			// The two calls log exactly two lines, one for each failed connection.
			assertEquals(2, log.lines.size());
			assertTrue(log.contains("ERROR fail connect"));
		} finally {
			log.close();
		}
	}

	private static Map<String, String> formParams(InputStream is) throws Exception {
		Map<String, String> ret = new HashMap<String, String>();
		// The body is an x-www-form-urlencoded string: pairs are split at & and each pair at its
		// first =.
		for (String pair : new String(is.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			// Only values are URL-decoded; keys are used as sent.
			ret.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return ret;
	}
}

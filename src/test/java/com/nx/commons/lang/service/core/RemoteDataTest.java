/*
 * Starts a JDK HttpServer on a free loopback port whose single handler records each request body
 * and answers a JSON envelope chosen by the path. The tests then call RemoteData.getData and
 * getCollectionData against it. The envelopes cover data, a list under items, a nonzero code with
 * a message, a code with no data, and an HTTP 500, which must raise NxException. The posted list
 * is shared between the handler thread and the test, which reads its last entry to check the form
 * body sent.
 */
package com.nx.commons.lang.service.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.SampleConfig;
import com.nx.commons.lang.throwable.NxException;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Remote JSON calls with a code, message and data envelope.
 */
public class RemoteDataTest {

	private static HttpServer server;

	private static String base;

	/**
	 * Written by the server's handler thread and read by the test thread, hence a concurrent list.
	 */
	private static final List<String> posted = new CopyOnWriteArrayList<String>();

	@BeforeClass
	public static void start() throws Exception {
		// Installs the configuration before any call; the tests expect two fixed pairs at the end
		// of each posted body.
		SampleConfig.install();
		// Port 0 lets the system pick a free port; base is built from the actual port after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// each path answers its own envelope
		server.createContext("/", exchange -> {
			// Records the request body of every call, including those whose answer is an error.
			posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String path = exchange.getRequestURI().getPath();
			String body = path.equals("/ok") ? "{\"code\":0,\"data\":{\"page\":4,\"count\":10}}"
					: path.equals("/list") ? "{\"code\":0,\"data\":{\"items\":[{\"page\":1},{\"page\":2}]}}"
					: path.equals("/error") ? "{\"code\":12,\"message\":\"错误\"}" : "{\"code\":0}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			// /down gets status 500 even though its body is JSON; the length is passed so the body
			// is sent with a known size.
			exchange.sendResponseHeaders(path.equals("/down") ? 500 : 200, bytes.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(bytes);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void dataEnvelopes() {
		PageParam param = new PageParam();
		param.setPage(3);
		// Sends a map entry plus an Object[] holding the bean and a null entry.
		DataValue<PageParam> ok = RemoteData.getData(base + "/ok", PageParam.class, Collections.singletonMap("q", "a b"),
				new Object[] { param, null });
		assertEquals(0, ok.getCode());
		assertEquals(4, ok.getData().getPage());
		String sent = posted.get(posted.size() - 1);
		// The map entry comes first and is form-encoded ("a b" becomes "a+b"); the bean's page=3
		// follows, and the configured pairs come last.
		assertTrue(sent, sent.startsWith("q=a+b&"));
		assertTrue(sent, sent.contains("page=3"));
		assertTrue(sent, sent.endsWith("&sn01=sample&pk01=sample-pk"));

		// Code 12 carries a message but no data, so getData is null.
		DataValue<PageParam> error = RemoteData.getData(base + "/error", PageParam.class, null, null);
		assertEquals(12, error.getCode());
		assertEquals("错误", error.getMessage());
		assertNull(error.getData());

		// /empty falls through to the default answer {"code":0}, which has no data.
		DataValue<PageParam> empty = RemoteData.getData(base + "/empty", PageParam.class, null, null);
		assertEquals(0, empty.getCode());
		assertNull(empty.getData());
	}

	@Test
	public void collectionEnvelopes() {
		DataValue<CollectionVo<PageParam>> list = RemoteData.getCollectionData(base + "/list", PageParam.class, null, null);
		// Each element under items is converted to PageParam; the second has page 2.
		assertEquals(2, list.getData().getItems().get(1).getPage());
		assertEquals(12, RemoteData.getCollectionData(base + "/error", PageParam.class, null, null).getCode());
		assertNull(RemoteData.getCollectionData(base + "/empty", PageParam.class, null, null).getData());
	}

	@Test(expected = NxException.class)
	public void failedCallThrows() {
		// The 500 status makes the call throw even though the body is valid JSON.
		RemoteData.getData(base + "/down", PageParam.class, null, null);
	}
}

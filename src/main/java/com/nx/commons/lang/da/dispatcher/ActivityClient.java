/*
 * Sends batches of activity maps to the configured server: the queue's consumer thread hands each
 * batch to consume, which turns it into one JSON array, deflates it with resolve and posts the
 * bytes over HTTP. All instances share one HttpClient, whose multi-threaded connection manager
 * lets several consumer threads post at once.
 */
package com.nx.commons.lang.da.dispatcher;

import com.nx.commons.lang.da.DaServerConfig;
import com.nx.commons.lang.da.queue.BatchConsumer;
import com.nx.commons.lang.external.json.JsonParser;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

public class ActivityClient extends BatchConsumer<Map<String, Object>> {

	private static HttpClient httpClient;
	private static final NxLogger logger = NxLoggerFactory.getLogger(ActivityClient.class);

	static {
		httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
		HttpConnectionManagerParams params = httpClient
		        .getHttpConnectionManager().getParams();
		// Only connecting is limited here, to 1000 ms.
		params.setConnectionTimeout(1000);
	}

	@Override
	protected void consume(List<Map<String, Object>> payloadList) {
		String param = JsonParser.toJsonString(payloadList);
		PostMethod post = new PostMethod(DaServerConfig.getServerHost());
		post.setRequestHeader("Content-Type", "application/octet-stream");
		try {
			// The body is the deflated JSON bytes, so the content type is octet-stream rather than
			// JSON.
			post.setRequestEntity(new ByteArrayRequestEntity(resolve(param.getBytes())));
			int statusCode = httpClient.executeMethod(post);
			if (statusCode != 200) {
				logger.error("fail connect to host {0}  code : {1}",
				        DaServerConfig.getServerHost(), statusCode);
			}
		} catch (Exception e) {
			// Failures are only logged, so that batch is not sent again and the consumer thread
			// keeps running.
			logger.error("fail connect", e);
		} finally {
			// Releasing in finally returns the connection to the shared manager even when
			// executeMethod threw.
			post.releaseConnection();
		}
	}

	/**
	 * Compresses with Deflater's default settings, which produce zlib-wrapped output.
	 */
	public byte[] resolve(byte[] input) {
		byte[] output = new byte[0];
		Deflater compresser = new Deflater();
		compresser.reset();
		compresser.setInput(input);
		compresser.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
		try {
			byte[] buf = new byte[1024];
			// Drains the compressed stream 1024 bytes per deflate call until it is finished; for
			// example, 2500 compressed bytes take three passes of 1024, 1024 and 452.
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			// Any failure is rethrown as NxException, which consume catches and logs.
			throw new NxException("compress data error :", e);
		} finally {
			CloseUtil.close(bos);
		}
		compresser.end();
		return output;
	}
}

/*
 * Accepts Activity records from any thread and stamps each with app id, server id, private key and
 * timestamp. It then puts each record on a lazily created queue named "activity", which one
 * ActivityClient thread drains in batches. The single INSTANCE is reached through getInstaqnce,
 * and the ids are static, so they apply to every later submit.
 */
package com.nx.commons.lang.da.dispatcher;

import com.nx.commons.lang.da.Activity;
import com.nx.commons.lang.da.DaServerConfig;
import com.nx.commons.lang.da.queue.Consumer;
import com.nx.commons.lang.da.queue.Producer;
import com.nx.commons.lang.da.queue.Queue;

import java.util.Map;

import org.apache.log4j.Logger;

public class ActivityDispatcher extends
        Producer<Map<String, Object>> {
	private static final Logger logger = Logger.getLogger(ActivityDispatcher.class);
	private static final ActivityDispatcher INSTANCE = new ActivityDispatcher();

	/**
	 * -1 means unset, and submit then leaves app_id out of the payload.
	 */
	private static int APP_ID = -1;
	private static int SERVER_ID = 1;

	public static void initAppId(int appId, int serverId) {
		APP_ID = appId;
		SERVER_ID = serverId;
	}

	public static void initAppId(int appId) {
		APP_ID = appId;
	}

	private ActivityDispatcher() {
	}

	public static ActivityDispatcher getInstaqnce() {
		return INSTANCE;
	}

	private static boolean checkFormat(Object string) {
		return true;
	}

	/**
	 * Null payloads are ignored, and any Throwable, including one from creating the queue on first
	 * use, is logged rather than thrown to the caller. A payload that finds the queue full for the
	 * whole offer timeout is not stored.
	 */
	protected void submit(Map<String, Object> payload) {
		try {

			if (payload == null) {
				return;
			}

			boolean ok = true;
			for (Map.Entry<String, Object> entry : payload.entrySet()) {
				if (!checkFormat(entry.getKey()) || !checkFormat(entry.getValue())) {
					ok = false;
					break;
				}
			}
			if (ok) {
				getQueue().put(payload);
			} else {
				logger.error("activity key values should not contain [:\\r\\n|,\\] characters. droping activity:"
				        + payload);
			}
		} catch (Throwable e) {
			logger.error("dispatcher submit error", e);
		}
	}

	/**
	 * Writes the fields into the map returned by data.getValues() before queueing it. The server
	 * id is always set, and the app id only when it is 0 or more.
	 */
	public void submit(int appId, int serverId, Activity data) {
		Map<String, Object> payload = data.getValues();
		if (appId > -1) {
			payload.put("app_id", appId);
		}
		payload.put("private_key", DaServerConfig.getPrivateKey());
		payload.put("server_id", serverId);
		// The timestamp is sent as a decimal string of epoch milliseconds.
		payload.put("ts", "" + System.currentTimeMillis());
		submit(payload);
	}

	public void submit(Activity data) {
		submit(APP_ID, SERVER_ID, data);
	}

	@Override
	protected Queue<Map<String, Object>> newQueue() {
		// One consumer thread, so batches are posted one at a time.
		return Queue.createQueue("activity", 1);
	}

	@Override
	protected Consumer<Map<String, Object>> newConsumer() {
		return new ActivityClient();
	}
}

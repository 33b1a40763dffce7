/*
 * Collects the fields of one logged event in a key-sorted map that starts with uid and log_type,
 * with optional extra fields nested under the "extend" key.
 */
package com.nx.commons.lang.da;

import java.util.Map;
import java.util.TreeMap;

public class Activity {

	private final Map<String, Object> common;

	private Map<String, Object> extend;

	public Activity(long uid, String type) {
		common = new TreeMap<String, Object>();
		common.put("uid", uid);
		common.put("log_type", type);
	}

	public Activity append(String key, Object value) {
		common.put(key, value);
		return this;
	}

	public Activity appendAll(Map<String, Object> param) {
		common.putAll(param);
		return this;
	}

	public Activity appendExtend(String key, Object value) {
		// The nested map is created on first use and stored under "extend" at once, so later
		// additions appear through getValues without being inserted again.
		if (extend == null) {
			extend = new TreeMap<String, Object>();
			common.put("extend", extend);
		}
		extend.put(key, value);
		return this;
	}

	/**
	 * Returns the live map, not a copy, so later appends change what callers already hold.
	 */
	public Map<String, Object> getValues() {
		return common;
	}
}

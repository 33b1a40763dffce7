/*
 * Caches one GroupInfo per service and group, read once through the current config reader.
 * Observer registration and existence checks are routed through that cached group.
 * updateConfigInfo asks every cached group to refresh.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.StringUtil;

import java.util.Map;

public class ConfigManager {
	private static final Map<String, GroupInfo> groupMap = CollectionUtil.newConcurrentMap();

	private ConfigManager() {
	}

	public static FileInfo registerObserver(String serviceName, String groupName, String configFileName, NxConfigObserver observer) {
		GroupInfo groupInfo = getGroupInfo(serviceName, groupName);
		FileInfo config = groupInfo.getConfig(configFileName);
		config.registerObserver(observer);

		return config;
	}

	private static GroupInfo getGroupInfo(String serviceName, String groupName) {
		// The key joins the service and group names with @.
		String key = StringUtil.join("@", serviceName, groupName);
		if (groupMap.containsKey(key)) {
			return groupMap.get(key);
		}

		// Double-checked lookup: cached groups are served without locking. Locking on the interned
		// key lets concurrent first callers for the same pair read the group list only once, while
		// other pairs are not blocked.
		synchronized (key.intern()) {
			if (groupMap.containsKey(key)) {
				return groupMap.get(key);
			}

			GroupInfo ret = ConfigConst.getConfigReader().readGroupListConfig(serviceName, groupName);
			groupMap.put(key, ret);

			return ret;
		}
	}

	public static boolean existConfig(String serviceName, String groupName, String configFileName) {
		GroupInfo groupInfo = getGroupInfo(serviceName, groupName);

		return groupInfo.existsConfig(configFileName);
	}

	public static void updateConfigInfo() {
		for (GroupInfo group : groupMap.values()) {
			group.refreshConfig();
		}
	}
}

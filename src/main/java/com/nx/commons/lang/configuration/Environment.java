/*
 * Holds two immutable maps from integer codes to strings. One map is built from the current
 * group's environment file and one from the common group's. The static block registers an observer
 * for each file. Registration calls initialize at once, which delegates to reload, so both
 * instances exist before any lookup. Each later reload swaps in a freshly parsed instance.
 */
package com.nx.commons.lang.configuration;

import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.dom4j.Node;

public class Environment {
	private static Environment instance;
	private static Environment commonInstance;

	static {
		NxConfigProvider.initializeConfig("environment", new NxConfigObserver() {
			@Override
			public void initialize(File localConfigFile) {
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				instance = new Environment(localConfigFile);
			}
		});

		NxConfigProvider.initializeCommonConfig("environment", new NxConfigObserver() {
			@Override
			public void initialize(File localConfigFile) {
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				commonInstance = new Environment(localConfigFile);
			}
		});
	}

	private final Map<Integer, String> envMap;

	private Environment(File localConfigFile) {
		XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
		Map<Integer, String> map = CollectionUtil.newHashMap();

		// Each property node adds its code attribute as the key and its text as the value; a
		// repeated code keeps the last node's value.
		for (Node node : xml.selectNodes("//configurations/configuration/property")) {
			int code = NumberUtil.getInteger(xml.attrValue(node, "code"));
			String value = xml.nodeValue(node);

			map.put(code, value);
		}

		envMap = Collections.unmodifiableMap(map);
	}

	/**
	 * Returns null for a code that is absent from the current group's file.
	 */
	public static String envString(int code) {
		return instance.envMap.get(code);
	}

	public static String envCommonString(int code) {
		return commonInstance.envMap.get(code);
	}
}

/*
 * Loads the SSO endpoint table from the "sso" configuration file and joins its relative paths onto
 * the SSO service base URL. The static block registers an observer with NxConfigProvider. That
 * observer's initialize and reload both build a new SSOConfig into the shared static instance that
 * the getters read.
 */
package com.nx.commons.lang.service.sso;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.types.ServiceType;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.dom4j.Node;

public class SSOConfig {
	private final Map<SSOUrlType, SSOConfigInfo> urlMap;
	private static SSOConfig instance;
	static{
		NxConfigProvider.initializeCommonConfig("sso", new NxConfigObserver() {
			@Override
			public void initialize(File localConfigFile) {
				reload(localConfigFile);
			}
			@Override
			public void reload(File localConfigFile) {
				// Swaps in a whole new object, and the table itself cannot be modified once built.
				instance = new SSOConfig(localConfigFile);
			}
		});
	}
	private SSOConfig(File localConfigFile){
		XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
		Map<SSOUrlType, SSOConfigInfo> map = CollectionUtil.newHashMap();
		for (Node node : xml.selectNodes("//configurations/configuration[@code='sso']/property")) {
			String code = xml.attrValue(node, "code");
			// Upper-casing lets "user_info" select USER_INFO, and a code with no matching constant
			// makes valueOf throw IllegalArgumentException.
			SSOUrlType type = SSOUrlType.valueOf(code.toUpperCase());
			int version = NumberUtil.getInteger(xml.attrValue(node, "version"));
			String url = xml.attrValue(node, "url");
			// A repeated code replaces the earlier entry.
			map.put(type, new SSOConfigInfo(code, version, url));
		}
		urlMap = Collections.unmodifiableMap(map);
	}
	public static String getPageUrl(SSOUrlType type){
		return ServiceType.SSO.getUrl() + instance.urlMap.get(type).getUrl();
	}
	public static String getRestUrl(SSOUrlType type){
		SSOConfigInfo config = instance.urlMap.get(type);
		return ServiceType.SSO.getUrl() + config.getUrl();
	}
}

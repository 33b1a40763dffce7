/*
 * Holds the data-collection settings (server host, private key, enable flag) in static fields
 * filled from the "da-conf" configuration. The observer registered at class load re-reads the file
 * on reload, so the getters return whatever the latest load set.
 */
package com.nx.commons.lang.da;

import com.nx.commons.lang.configuration.Environment;
import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.util.StringUtil;

import java.io.File;

import org.dom4j.Node;

public class DaServerConfig {
	private static String host;
	private static String privateKey;
	private static boolean enable;
	
	static {
		NxConfigProvider.initializeConfig("da-conf", new NxConfigObserver() {
			@Override
			public void initialize(File localConfigFile) {
	        	XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
	        	Node serverNode = xml.selectNode("//server");
	        	// The host comes from the environment settings, not from the XML file.
	        	DaServerConfig.host = Environment.envCommonString(110005);
	        	DaServerConfig.privateKey = StringUtil.getString(xml.attrValue(serverNode, "privateKey"));
	        	// A missing enable attribute defaults to "false", and Boolean.valueOf yields true
	        	// only for "true" in any letter case, so "yes" or "1" leave collection off.
	        	DaServerConfig.enable = Boolean.valueOf(StringUtil.getString(xml.attrValue(serverNode, "enable"), "false"));
			}
			@Override
			public void reload(File localConfigFile) {
				initialize(localConfigFile);
			}
		});
	}
	
	public static String getServerHost() {
		return host;
	}
	

	public static String getPrivateKey() {
		return privateKey;
	}
	

	public static boolean isEnable() {
		return enable;
	}
}

/*
 * Holds the pk attribute of the shared application configuration. The static initializer registers
 * an observer with NxConfigProvider whose first load and later reloads both build a new instance
 * from the local file, and getPk reads from whichever instance was built last.
 */
package com.nx.commons.lang.configuration.function;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;

import java.io.File;

import org.dom4j.Node;

public class Application {

	private static Application instance;

	static {
		NxConfigProvider.initializeCommonConfig("application", new NxConfigObserver() {

			@Override
			public void initialize(File localConfigFile) {
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				instance = new Application(localConfigFile);
			}
		});
	}

	private final String pk;

	private Application(File localConfigFile) {
		XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);

		Node node = xml.selectNode("//configurations/configuration[@code='application']");
		pk = xml.attrValue(node, "pk");
	}

	public static String getPk() {
		return instance.pk;
	}

}

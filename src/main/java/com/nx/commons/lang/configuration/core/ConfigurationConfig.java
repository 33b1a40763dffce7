/*
 * Reads the group name and server URL from nx-config.xml once, during class initialization, and
 * exposes them through static getters. The file is located in the same order ConfigConst uses. The
 * values, however, come from property elements keyed by a code attribute, and any failure surfaces
 * as NxException. There is no reload, so the values stay fixed for the life of the class.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.PathUtil;
import com.nx.commons.lang.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class ConfigurationConfig {
	private static final String configName = "nx-config.xml";

	private static String serverUrl;
	private static String groupName;

	static {
		init(findConfigFile());
	}

	private static File findConfigFile() {
		File configFile = PathUtil.getFile("WEB-INF", configName);
		System.out.println("----------------------------1" + configFile);
		if (configFile.isFile()) {
			return configFile;
		}

		URL url = ConfigurationConfig.class.getResource("/" + configName);
		if (url != null) {
			try {
				configFile = new File(url.toURI());
			} catch (Exception e) {
				// Not a plain file URL, e.g. a file inside a jar.
				configFile = new File(url.getFile());
			}
			if (configFile.isFile()) {
				return configFile;
			}
		}

		configFile = PathUtil.getFile(configName);
		System.out.println("----------------------------2" + configFile);
		if (configFile.isFile()) {
			return configFile;
		}

		// Unlike ConfigConst, a missing file fails with NxException rather than a plain
		// RuntimeException.
		throw new NxException("can't find config file {0}", configName);
	}

	private ConfigurationConfig() {
	}

	private static void init(File configFile) {
		Document doc = getDocument(configFile);
		Node root = doc.selectSingleNode("//configurations/configuration");

		if (root == null) {
			throw new NxException("{0} is not a valid configuration file.", configName);
		}

		// Expects a property element with code="group" directly under the configuration element;
		// its value attribute is read, not its text.
		Node bean = root.selectSingleNode("./property[@code='group']");
		if (bean == null) {
			throw new NxException("cat't find property group.");
		}
		groupName = StringUtil.getString(bean.selectSingleNode("./@value").getText());

		// The url property has the same shape and is required in the same way.
		bean = root.selectSingleNode("./property[@code='url']");
		if (bean == null) {
			throw new NxException("can't find property url");
		}
		serverUrl = StringUtil.getString(bean.selectSingleNode("./@value").getText());
	}

	private static Document getDocument(File configFile) {
		InputStream is = null;

		try {
			is = new FileInputStream(configFile);
			SAXReader reader = new SAXReader();
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			return reader.read(is);
		} catch (Exception e) {
			// Parse and I/O errors become NxException with an empty message, and so do the close
			// failures below.
			throw new NxException("", e);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				throw new NxException("", e);
			}
		}
	}

	public static String getServerUrl() {
		return serverUrl;
	}

	public static String getGroupName() {
		return groupName;
	}
}

/*
 * Loads the process-wide bootstrap settings from nx-config.xml: the service name, group name and
 * common group name, plus the OS-dependent root under which client config files live. The static
 * block locates the file, builds the single current instance, creates the logger and only then
 * starts the sync task. Every static getter therefore reads a fully built instance. reloadConfig
 * re-reads the same file and replaces that instance only when the file's MD5 has changed.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.configuration.observer.ConfigSyncTask;
import com.nx.commons.lang.configuration.reader.ConfigReader;
import com.nx.commons.lang.configuration.reader.LocalConfigReader;
import com.nx.commons.lang.encrypt.MD5Util;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.PathUtil;
import com.nx.commons.lang.util.StringUtil;
import com.nx.commons.lang.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class ConfigConst {
	private static final NxLogger logger;
	private static final String configName = "nx-config.xml";
	private static final String commonServiceName = "commons";
	private static final String groupListFileName = "config_list.xml";
	private static final File winRootPath = new File("C:/nx_config");
	private static final File linuxRootPath = new File("/data/nx_config");
	private static final String clientPath = "client";

	/**
	 * Replaced wholesale by reloadConfig; each getter reads whichever instance is current at the
	 * time of the call.
	 */
	private static ConfigConst configuration;

	private final File localConfigFile;
	private final String localConfigFileMD5;
	private final String serviceName;
	private final String groupName;
	private final String commonGroupName;
	private final ConfigReader configReader;
	private final File configClientRootPath;

	static {
		File configFile = findConfigFile();
		System.out.println("使用配置文件运行服务：" + configFile.getAbsolutePath());

		configuration = new ConfigConst(configFile);
		// The logger is created after the instance because the constructor never logs;
		// reloadConfig is the only method that logs.
		logger = NxLoggerFactory.getLogger(ConfigConst.class);

		ConfigSyncTask.startSyncConfig();
	}

	private ConfigConst(File configFile) {
		localConfigFile = configFile;
		// The digest is taken before parsing, so reloadConfig compares against the file exactly as
		// it was read.
		localConfigFileMD5 = MD5Util.md5Value(localConfigFile);

		Document doc = getDocument(localConfigFile);
		Node configNode = doc.selectSingleNode("//configurations/configuration");

		// throwMessage always throws, so the attribute reads below never see a null node.
		if (configNode == null) {
			throwMessage(configFile + "中必须要包含//configurations/configuration节点");
		}

		serviceName = stringAttrValue(configNode, "serviceName");
		// All three names are mandatory; a missing attribute falls back to the default string, and
		// an empty result fails class initialization.
		if (serviceName.length() == 0) {
			throwMessage("无法找到服务名称");
		}

		groupName = stringAttrValue(configNode, "groupName");
		if (groupName.length() == 0) {
			throwMessage("无法找到配置组名称.");
		}

		commonGroupName = stringAttrValue(configNode, "commonGroupName");
		if (commonGroupName.length() == 0) {
			throwMessage("无法找到公共配置组名称");
		}

		configReader = LocalConfigReader.instance();
		// For example, this is /data/nx_config/client on Linux and C:/nx_config/client on Windows.
		configClientRootPath = new File(getRootPath(), clientPath);
	}

	private static String stringAttrValue(Node node, String attrName) {
		// The XPath ./@name selects the attribute node itself, so a missing attribute gives null
		// here.
		Node attrNode = node.selectSingleNode("./@" + attrName);

		return attrNode == null ? NxConsts.DFT_STRING_VAL : StringUtil.getString(attrNode.getText());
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
			// Any open, setup or parse error is wrapped in an unchecked NxException with an empty
			// message.
			throw new NxException("", e);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				// An exception thrown here from finally replaces any exception already propagating
				// from the try block.
				throw new NxException("关闭文件流失败", e);
			}
		}
	}

	/**
	 * Search order: WEB-INF under the PathUtil base, then the classpath root, then the base
	 * itself; the first regular file found wins.
	 */
	private static File findConfigFile() {
		File configFile = PathUtil.getFile("WEB-INF", configName);
		if (configFile.isFile()) {
			return configFile;
		}

		URL url = ConfigConst.class.getResource("/" + configName);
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
		if (configFile.isFile()) {
			return configFile;
		}

		throwMessage("无法找到本地配置文件：" + configName);

		return null;
	}

	private static void throwMessage(String message) {
		System.out.println("配置初始化异常：" + message);

		throw new RuntimeException(message);
	}

	public static void reloadConfig() {
		String newMD5 = MD5Util.md5Value(configuration.localConfigFile);

		// An unchanged digest keeps the live instance, names and reader alike.
		if (newMD5.equals(configuration.localConfigFileMD5)) {
			// 如果重新读取文件的结果跟当前的一致，直接返回
			return;
		}

		// The path found at startup is reused; the search is not repeated.
		configuration = new ConfigConst(configuration.localConfigFile);

		logger.info("重新装载服务工程配置文件成功");
	}

	public static String getServiceName() {
		return configuration.serviceName;
	}

	public static String getGroupName() {
		return configuration.groupName;
	}

	public static String getCommonServiceName() {
		return commonServiceName;
	}

	/**
	 * For example, service commons, group g1 and file environment.xml give
	 * /data/nx_config/client/commons/g1/environment.xml on Linux.
	 */
	public static File getConfigFile(String serviceName, String groupName, String configFileName) {
		return PathUtil.getFile(configuration.configClientRootPath, serviceName, groupName, configFileName);
	}

	public static File getGroupListFile(String serviceName, String groupName) {
		return PathUtil.getFile(configuration.configClientRootPath, serviceName, groupName, groupListFileName);
	}

	public static String getCommonGroupName() {
		return configuration.commonGroupName;
	}

	public static ConfigReader getConfigReader() {
		return configuration.configReader;
	}

	/**
	 * 不同的操作系统下面，配置文件存放路径的根目录
	 */
	private static File getRootPath() {
		return SystemUtil.getOperationSystem() == SystemUtil.OSType.WINDOWS ? winRootPath : linuxRootPath;
	}
}

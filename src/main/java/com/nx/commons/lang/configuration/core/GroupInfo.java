/*
 * Loads one configuration group's file list from an XML list file and caches the parsed content of
 * each listed file on first use. The constructor builds an unmodifiable map from file name to
 * GroupFileInfo out of the bean nodes under the config_list configuration. getConfig serves cached
 * FileInfo objects and loads missing ones through fetchConfig and the configured ConfigReader.
 * refreshConfig re-reads the list and reloads changed cached content in place, so callers keep
 * their FileInfo references.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.encrypt.MD5Util;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.dom4j.Node;

public class GroupInfo {

	/** 服务名称 */
	private final String serviceName;

	/** 组名称 */
	private final String groupName;

	/** 组文件列表 */
	private File groupListFile;

	/** 组中文件列表 */
	private Map<String, GroupFileInfo> configListMap;

	/** 组中各配置文件的内容 */
	private Map<String, FileInfo> configMap = CollectionUtil.newConcurrentMap();

	/**
	 * 通过文件名称获取配置信息
	 * 
	 * @param serviceName
	 *            服务名称
	 * @param groupName
	 *            组名称
	 */
	public GroupInfo(String serviceName, String groupName) {
		this.serviceName = serviceName;
		this.groupName = groupName;

		File groupListFile = ConfigConst.getGroupListFile(serviceName, groupName);
		// A missing or non-regular list file aborts construction, so a GroupInfo never exists
		// without a parsed file list.
		if (!groupListFile.isFile()) {
			throw new NxException("无法找到" + serviceName + "." + groupName + "组的文件列表");
		}
		this.groupListFile = groupListFile;

		XmlParser xml = XmlFactory.parseXmlFile(this.groupListFile);

		Node rootNode = xml.selectNode("//configurations/configuration[@code='config_list']");
		if (rootNode == null) {
			throw new NxException("错误的组文件列表格式：" + groupName);
		}

		Map<String, GroupFileInfo> map = CollectionUtil.newHashMap();
		List<Node> nodeList = xml.selectNodes(rootNode, "bean");
		for (Node node : nodeList) {
			GroupFileInfo info = new GroupFileInfo(node, xml);
			// A repeated bean name overwrites the earlier entry, so the last duplicate wins.
			map.put(info.getName(), info);
		}
		configListMap = Collections.unmodifiableMap(map);
	}

	/**
	 * 获取文件信息
	 * 
	 * @param configName
	 *            配置名称
	 * @return FileInfo 读取的配置信息
	 */
	public FileInfo getConfig(String configName) {
		// Names absent from the file list are rejected before the cache is checked, so a name that
		// refreshConfig dropped fails here even if its content was cached.
		if (!configListMap.containsKey(configName)) {
			throw new NxException("无法在组" + serviceName + "." + groupName + "中找到配置：" + configName);
		}
		if (configMap.containsKey(configName)) {
			return configMap.get(configName);
		}

		FileInfo ret = fetchConfig(configName);
		configMap.put(configName, ret);
		return ret;
	}

	/**
	 * 判断当前组是否包含指定的配置
	 * 
	 * @param configName
	 *            配置名称
	 * @return Boolean
	 */
	public boolean existsConfig(String configName) {
		return configListMap.containsKey(configName);
	}

	/**
	 * 获取配置内容
	 * 
	 * @param configName
	 * @return FileInfo对象
	 */
	private FileInfo fetchConfig(String configName) {
		String lock = StringUtil.join("@", serviceName, groupName, configName);

		// Interning makes equal key strings share one monitor, so concurrent first reads of one
		// config load it once, and the re-check below catches a load another thread just finished.
		synchronized (lock.intern()) {
			if (configMap.containsKey(configName)) {
				return configMap.get(configName);
			}

			FileInfo fileInfo = ConfigConst.getConfigReader()
					.readConfigFile(serviceName, groupName, configListMap.get(configName));
			configMap.put(configName, fileInfo);
			return fileInfo;
		}
	}

	/**
	 * 刷新配置信息
	 */
	public void refreshConfig() {
		File groupListFile = ConfigConst.getGroupListFile(serviceName, groupName);
		if (!groupListFile.isFile()) {
			throw new NxException("无法找到" + groupName + "组的文件列表");
		}
		this.groupListFile = groupListFile;

		XmlParser parser = XmlFactory.parseXmlFile(this.groupListFile);

		Node rootNode = parser.selectNode("//configurations/configuration[@code='config_list']");
		if (rootNode == null) {
			throw new NxException("错误的组文件列表格式：" + groupName);
		}

		Map<String, GroupFileInfo> map = CollectionUtil.newHashMap();

		List<Node> nodeList = parser.selectNodes(rootNode, "bean");
		for (Node node : nodeList) {
			GroupFileInfo newInfo = new GroupFileInfo(node, parser);
			// Only names already listed are carried over; names new in the file are skipped, and
			// names missing from it drop out of configListMap below.
			GroupFileInfo oldInfo = configListMap.get(newInfo.getName());
			// 不存在旧配置，则忽略新配置
			if (oldInfo == null) {
				continue;
			}

			map.put(newInfo.getName(), newInfo);

			// Content never requested is not read now; getConfig later loads it lazily from the
			// new GroupFileInfo.
			FileInfo oldFileInfo = configMap.get(oldInfo.getName());
			// 新配置还没有采集过
			if (oldFileInfo == null) {
				continue;
			}

			FileInfo newFileInfo = ConfigConst.getConfigReader()
					.readConfigFile(serviceName, groupName, newInfo);
			// md5相同说明文件没有变化
			if (oldFileInfo.getMd5().equals(newFileInfo.getMd5())) {
				continue;
			}

			// 更新配置
			oldFileInfo.reloadConfigFile(newFileInfo);
		}
		// The list map is swapped only after the loop completes, so an exception partway keeps the
		// old list.
		configListMap = Collections.unmodifiableMap(map);
	}

	public static void main(String[] args) {
		MD5Util.encrypt("hello");
	}

}

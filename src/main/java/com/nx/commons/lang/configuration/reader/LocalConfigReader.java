/*
 * ConfigReader singleton that hands each request to a constructor: GroupInfo for a group's file
 * list and FileInfo for one file's content, so all reading and parsing happens in those classes.
 */
package com.nx.commons.lang.configuration.reader;

import com.nx.commons.lang.configuration.core.FileInfo;
import com.nx.commons.lang.configuration.core.GroupFileInfo;
import com.nx.commons.lang.configuration.core.GroupInfo;

/**
 * 从本地文件中读取配置信息
 *
 */
public class LocalConfigReader extends ConfigReaderBase {

	/** 本地配置读取工具单例 */
	private static final ConfigReader instance = new LocalConfigReader();

	/** 空实现 */
	private LocalConfigReader() {
	}

	/**
	 * 获取本地配置读取工具实例
	 * 
	 * @return ConfigReader
	 */
	public static ConfigReader instance() {
		return instance;
	}

	/** {@inheritDoc} */
	@Override
	public FileInfo readConfigFile(String serviceName, String groupName,
			GroupFileInfo groupFileInfo) {
		// Each call builds a fresh FileInfo, which GroupInfo.refreshConfig compares by MD5 against
		// the cached one.
		return new FileInfo(serviceName, groupName, groupFileInfo);
	}

	/** {@inheritDoc} */
	@Override
	public GroupInfo readGroupListConfig(String serviceName, String groupName) {
		return new GroupInfo(serviceName, groupName);
	}
}

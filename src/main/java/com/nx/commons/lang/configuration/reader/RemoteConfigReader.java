/*
 * ConfigReader singleton whose two read methods both throw NxNotImplementedError, so any
 * group-list or file read routed through it fails.
 */
package com.nx.commons.lang.configuration.reader;

import com.nx.commons.lang.configuration.core.FileInfo;
import com.nx.commons.lang.configuration.core.GroupFileInfo;
import com.nx.commons.lang.configuration.core.GroupInfo;
import com.nx.commons.lang.throwable.NxNotImplementedError;

/**
 * 从远程配置中心读取配置信息
 *
 */
public class RemoteConfigReader extends ConfigReaderBase {

	/** 远程配置读取器单例 */
	private static final ConfigReader instance = new RemoteConfigReader();

	/** 空实现 */
	private RemoteConfigReader() {
	}

	/**
	 * 获取远程读取器实例
	 * 
	 * @return ConfigReader
	 */
	public static ConfigReader instance() {
		return instance;
	}

	/** {@inheritDoc} */
	@Override
	public GroupInfo readGroupListConfig(String serviceName, String groupName) {
		throw new NxNotImplementedError();
	}

	/** {@inheritDoc} */
	@Override
	public FileInfo readConfigFile(String serviceName, String groupName,
			GroupFileInfo groupFileInfo) {
		throw new NxNotImplementedError();
	}
}

package com.nx.commons.lang.configuration.reader;

import com.nx.commons.lang.configuration.core.FileInfo;
import com.nx.commons.lang.configuration.core.GroupFileInfo;
import com.nx.commons.lang.configuration.core.GroupInfo;

/**
 * 配置读取器
 *
 */
public interface ConfigReader {

	/**
	 * 读取配置文件组的文件列表
	 * 
	 * @param serviceName
	 *            服务名称
	 * @param groupName
	 *            配置文件组名称
	 * 
	 * @return GroupInfo
	 */
	public GroupInfo readGroupListConfig(String serviceName, String groupName);

	/**
	 * 根据指定的groupFileInfo获取文件名，并读取配置信息
	 * 
	 * @param serviceName
	 *            服务名称
	 * @param groupName
	 *            文件组名称
	 * @param groupFileInfo
	 *            组文件配置
	 * 
	 * @return FileInfo
	 */
	public FileInfo readConfigFile(String serviceName, String groupName,
			GroupFileInfo groupFileInfo);
}

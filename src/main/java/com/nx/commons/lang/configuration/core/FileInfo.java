/*
 * Tracks one downloaded config file: its local path, its MD5 digest and the observers registered
 * on it. The digest is computed when the object is built. reloadConfigFile adopts the path and
 * digest of a newer FileInfo, then calls reload on each observer in registration order.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.encrypt.MD5Util;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.File;
import java.util.List;

public class FileInfo {
	private static final NxLogger logger = NxLoggerFactory.getLogger(FileInfo.class);

	private File configFile;
	private String configFileMD5;
	private List<NxConfigObserver> lstObserver = CollectionUtil.newArrayList();

	public FileInfo(String serviceName, String groupName, GroupFileInfo groupFileInfo) {
		// The file name is name.type from the group-list entry, placed under the client root for
		// this service and group.
		configFile = ConfigConst.getConfigFile(serviceName, groupName, groupFileInfo.getFileName());
		configFileMD5 = MD5Util.md5Value(configFile);
	}

	public File getLocalFile() {
		return configFile;
	}

	public void reloadConfigFile(FileInfo newFileInfo) {
		configFile = newFileInfo.getLocalFile();
		configFileMD5 = newFileInfo.getMd5();

		logger.info("refresh config : {0}", configFile.getName());

		for (NxConfigObserver observer : lstObserver) {
			observer.reload(configFile);
		}
	}

	public void registerObserver(NxConfigObserver observer) {
		lstObserver.add(observer);
	}

	public String getMd5() {
		return configFileMD5;
	}
}

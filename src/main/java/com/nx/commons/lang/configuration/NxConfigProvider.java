/*
 * Entry point for config consumers. It registers an observer on a named file in either the current
 * or the common service group. It then hands the observer the file's local copy right away, so the
 * first load runs synchronously on the caller's thread. Later changes reach the observer through
 * the FileInfo it was registered on.
 */
package com.nx.commons.lang.configuration;

import com.nx.commons.lang.configuration.core.ConfigConst;
import com.nx.commons.lang.configuration.core.ConfigManager;
import com.nx.commons.lang.configuration.core.FileInfo;

public class NxConfigProvider {
    private NxConfigProvider() {
    }

    /**
     * 初始化公共组的配置信息
     *
     * @param configName 配置文件名
     * @param observer   配置文件观察者
     */
    public static <T> void initializeCommonConfig(String configName, NxConfigObserver observer) {
        // The common group pairs the fixed commons service name with the commonGroupName attribute
        // from nx-config.xml.
        initializeConfig(ConfigConst.getCommonServiceName(), ConfigConst.getCommonGroupName(), configName, observer);
    }

    /**
     * 初始化当前组的配置信息
     *
     * @param configName 配置文件名
     * @param observer   配置文件观察者
     */
    public static <T> void initializeConfig(String configName, NxConfigObserver observer) {
        initializeConfig(ConfigConst.getServiceName(), ConfigConst.getGroupName(), configName, observer);
    }

    private static <T> void initializeConfig(String serviceName, String groupName, String configName, NxConfigObserver observer) {
        FileInfo config = ConfigManager.registerObserver(serviceName, groupName, configName, observer);

        observer.initialize(config.getLocalFile());
    }

    /**
     * Checks only the current service and group, never the common one.
     */
    public static boolean existConfig(String configName) {
        return existConfig(ConfigConst.getServiceName(), ConfigConst.getGroupName(), configName);
    }

    private static boolean existConfig(String serviceName, String groupName, String configName) {
        return ConfigManager.existConfig(serviceName, groupName, configName);
    }
}

/*
 * Reads JVM system properties: the working directory, and an OS family taken from a lowercased
 * os.name by prefix.
 */
package com.nx.commons.lang.util;

/**
 * 系统信息工具
 */
public class SystemUtil {

    public enum OSType {
        WINDOWS, LINUX, OTHER;
    }

    private SystemUtil() {
    }

    public static String getUserDir() {
        return System.getProperty("user.dir");
    }

    public static OSType getOperationSystem() {
        // The empty default keeps a missing property from throwing and sends it to OTHER; "Windows
        // 10" lowercases to "windows 10" and matches the first prefix.
        String osName = System.getProperty("os.name", "").toLowerCase();
        if (osName.startsWith("windows")) {
            return OSType.WINDOWS;
        }
        return osName.startsWith("linux") ? OSType.LINUX : OSType.OTHER;
    }
}

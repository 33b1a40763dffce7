/*
 * Holds one process-wide application root directory and resolves file paths against it. The static
 * initializer sets the root to the user directory from SystemUtil, or to its web subdirectory when
 * that exists. Either setter can later replace the root and logs the new absolute path. getFile
 * and getRealPath join each given segment onto a root in order.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.throwable.NxException;

import java.io.File;

/**
 * <p>
 * 路径操作类工具
 * <p>
 */
public class PathUtil {

    private final static PathUtil instance = new PathUtil();

    /** 延迟创建，仅在设置根路径时使用 */
    private static NxLogger logger;

    /** 系统全局变量，用于存储应用的根文件夹 */
    private static File appRootPath;

    static {
        initAppRootPath();
    }

    /**
     * 初始化应用根目录
     */
    private static void initAppRootPath() {
        // For example, a user directory /opt/app that contains a web directory gives the root
        // /opt/app/web; otherwise the root is /opt/app.
        appRootPath = new File(SystemUtil.getUserDir());
        File root = new File(appRootPath, "web");
        if (root.isDirectory()) {
            appRootPath = root;
            return;
        }
    }

    private PathUtil() {
    }

    public static PathUtil instance() {
        return instance;
    }

    /**
     * 设置应用的相对路径
     * 
     * @param path
     */
    public static void setAppRelativeRootPath(String path) {
        // Resolved against the current root, so calls stack up: root /opt/app/web, then "conf",
        // then "x", gives /opt/app/web/conf/x.
        appRootPath = new File(appRootPath, path);
        // The logger is created only on the first set call, not when the class loads.
        if (logger == null) {
            logger = NxLoggerFactory.getLogger(PathUtil.class);
        }
        logger.info("set app root path to : " + appRootPath.getAbsolutePath());
    }

    /**
     * 设置应用的根路径
     * 
     * @param rootPath
     */
    public static void setAppRootPath(String rootPath) {
        if (StringUtil.isEmpty(rootPath)) {
            throw new NxException("应用根路径不能为空{0}", rootPath);
        }
        appRootPath = new File(rootPath);
        if (logger == null) {
            logger = NxLoggerFactory.getLogger(PathUtil.class);
        }
        logger.info("set app root path to : " + appRootPath.getAbsolutePath());
    }

    public static String getAppRootPath() {
        return appRootPath != null ? appRootPath.getAbsolutePath() : null;
    }

    public static String getRealPath(String... paths) {
        return getRealPath(appRootPath, paths);
    }

    public static String getRealPath(File root, String... paths) {
        return getFile(root, paths).getAbsolutePath();
    }

    public static File getFile(String... path) {
        return getFile(appRootPath, path);
    }

    /**
     * A null paths array returns root itself; otherwise segments are appended left to right, e.g.
     * root /r with "a", "b" gives /r/a/b.
     */
    public static File getFile(File root, String... paths) {
        if (paths == null) {
            return root;
        }
        File ret = root;
        for (String path : paths) {
            ret = new File(ret, path);
        }
        return ret;
    }
}

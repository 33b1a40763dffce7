package com.nx.commons.lang.util;

/**
 * 名称转换工具
 */
public class NameUtil {

    private NameUtil() {
    }

    /**
     * java.lang.Object gives java/lang/Object, and [Ljava.lang.String; gives [Ljava/lang/String;.
     */
    public static String className2ClassDescriptor(String className) {
        return className.replace('.', '/');
    }

    /**
     * ("get", "name") gives "getName".
     */
    public static String fieldName2MethodName(String prefix, String fieldName) {
        return prefix + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
    }
}

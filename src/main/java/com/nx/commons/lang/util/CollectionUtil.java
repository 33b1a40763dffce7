/*
 * Factories for new, empty ArrayList, HashMap and ConcurrentHashMap; the generic return types let
 * the compiler infer the type arguments from the assignment target.
 */
package com.nx.commons.lang.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 集合创建工具，省去泛型参数的重复书写
 */
public class CollectionUtil {

    private CollectionUtil() {
    }

    public static <E> List<E> newArrayList() {
        return new ArrayList<E>();
    }

    public static <K, V> Map<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> ConcurrentMap<K, V> newConcurrentMap() {
        // Unlike the HashMap above, ConcurrentHashMap rejects null keys and values.
        return new ConcurrentHashMap<K, V>();
    }
}

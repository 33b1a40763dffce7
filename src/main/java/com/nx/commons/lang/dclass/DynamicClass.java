/*
 * Builds and caches one generated instance of an interface per bean class, using ByteProvider with
 * the caller's CodeProvider. Instances live in a two-level concurrent map, keyed first by
 * interface and then by bean class, and are never evicted. A cache hit ignores the CodeProvider
 * passed in, so later callers get the instance made for the first one.
 */
package com.nx.commons.lang.dclass;

import com.nx.commons.lang.dclass.core.ByteProvider;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public class DynamicClass {

	private static final ConcurrentMap<Class<?>, Map<Class<?>, Object>> map = CollectionUtil.newConcurrentMap();

	private DynamicClass() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T createClass(Class<T> interfaceClass,
			CodeProvider codeProvider, Class<?> beanClass) {
		Map<Class<?>, Object> instMap = map.get(interfaceClass);
		if (instMap == null) {
			// putIfAbsent followed by a fresh read makes racing threads share the one inner map
			// that won.
			map.putIfAbsent(interfaceClass, CollectionUtil.<Class<?>, Object> newConcurrentMap());
			instMap = map.get(interfaceClass);
		}

		if (instMap.containsKey(beanClass)) {
			return (T) instMap.get(beanClass);
		} else {
			return createClass(interfaceClass, codeProvider, beanClass, instMap);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T createClass(Class<T> interfaceClass,
	                                 CodeProvider codeProvider, Class<?> beanClass, Map<Class<?>, Object> instMap) {
		// Locking on the bean class and checking again keeps generation to once per bean class and
		// interface. The lock is shared by every interface that uses that bean class.
		synchronized (beanClass) {
			if (instMap.containsKey(beanClass)) {
				return (T) instMap.get(beanClass);
			} else {
				// 定义类
				ByteProvider provider = new ByteProvider(interfaceClass,
						beanClass, codeProvider);

				T dInst = provider.createInstance();
				// 将实例添加到instMap中去 key：bean类 value : 实例对象
				instMap.put(beanClass, dInst);

				return dInst;
			}
		}
	}
}

/*
 * Reflects one class's declared fields and methods once, links them to the superclass's
 * BeanStruct, and caches the BeanOperation each filter class builds from them. getOperation checks
 * the cache, then builds under the instance lock, so doFilter runs once per class and filter
 * class. The field and method maps are fixed at construction and handed read-only to every filter.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.bean.filter.BeanFilter;
import com.nx.commons.lang.util.CollectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/**
 * 每个class都会有一个BeanStruct，用于保存BeanOperation、Field、Method信息
 * 
 */
public class BeanStruct {

	/**
	 * Keyed by filter class rather than instance, so two instances of one filter class share a
	 * single result.
	 */
	private final Map<Class<? extends BeanFilter>, BeanOperation> operationMap = CollectionUtil.newConcurrentMap();

	private final Class<?> beanClass;

	/**
	 * Superclass struct, null at the top of the chain; it is passed to filters so they can reach
	 * inherited members.
	 */
	private final BeanStruct pbs;

	/**
	 * Only this class's declared fields, keyed by field name.
	 */
	private final Map<String, Field> fieldMap;

	/**
	 * Declared methods keyed by name plus descriptor, so overloads get separate entries.
	 */
	private final Map<String, Method> methodMap;

	public BeanStruct(Class<?> beanClass, BeanStruct pbs) {
		this.beanClass = beanClass;
		this.pbs = pbs;
		fieldMap = Collections.unmodifiableMap(parseAllFields(beanClass));
		methodMap = Collections.unmodifiableMap(parseAllMethods(beanClass));
	}

	public BeanOperation getOperation(BeanFilter filter) {
		Class<? extends BeanFilter> filterClass = filter.getClass();
		if (operationMap.containsKey(filterClass)) {
			return operationMap.get(filterClass);
		}
		synchronized (this) {
			// The check is repeated under the lock so callers racing on first use all get the same
			// operation.
			if (operationMap.containsKey(filterClass)) {
				return operationMap.get(filterClass);
			}

			BeanOperation operation = filter.doFilter(beanClass, fieldMap, methodMap, pbs);
			operationMap.put(filterClass, operation);
			return operation;
		}
	}

	private Map<String, Field> parseAllFields(Class<?> beanClass) {
		Map<String, Field> ret = CollectionUtil.newHashMap();
		for (Field field : beanClass.getDeclaredFields()) {
			// Access is opened once here, so later reflective use of private fields needs no
			// further step.
			field.setAccessible(true);
			ret.put(field.getName(), field);
		}
		return ret;
	}

	private Map<String, Method> parseAllMethods(Class<?> beanClass) {
		Map<String, Method> ret = CollectionUtil.newHashMap();
		for (Method method : beanClass.getDeclaredMethods()) {
			// Keys come from BeanUtil, which joins the method name and its type descriptor with
			// '@'.
			ret.put(BeanUtil.getMethodDescriptor(method), method);
		}
		return ret;
	}

}

/*
 * Keeps one BeanStruct per class, built along with the chain of its superclasses, and returns the
 * BeanOperation that a filter produces from that struct.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.bean.filter.BeanFilter;
import com.nx.commons.lang.parser.bean.filter.BeanFilterType;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.Map;

public class BeanParserFactory {

	private final static Map<Class<?>, BeanStruct> beanMap = CollectionUtil.newConcurrentMap();

	private BeanParserFactory() {
	}

	public static BeanOperation getOperation(Class<?> beanClass, BeanFilterType filterType) {
		return getOperation(beanClass, filterType.getFilter());
	}

	public static BeanOperation getOperation(Class<?> beanClass, BeanFilter filter) {
		// Cached classes skip the lock; misses go through the synchronized builder, which checks
		// the map again.
		BeanStruct bs = beanMap.containsKey(beanClass) ? beanMap.get(beanClass) : createBeanStruct(beanClass);
		return bs.getOperation(filter);
	}

	private static synchronized BeanStruct createBeanStruct(Class<?> beanClass) {
		// Recursion stops at Object, so the topmost struct in a chain gets a null parent.
		if (beanClass == Object.class) {
			return null;
		}
		if (beanMap.containsKey(beanClass)) {
			return beanMap.get(beanClass);
		}
		// Parents are built and cached first, e.g. for B extends A, A's struct is stored before
		// B's and becomes B's pbs.
		BeanStruct pbs = createBeanStruct(beanClass.getSuperclass());
		BeanStruct bs = new BeanStruct(beanClass, pbs);
		beanMap.put(beanClass, bs);
		return bs;
	}

}

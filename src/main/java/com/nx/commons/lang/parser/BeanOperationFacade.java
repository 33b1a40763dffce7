/*
 * Static entry points that get a BeanOperation for a class from BeanParserFactory, using either
 * the POJO filter or a filter the caller supplies.
 */
package com.nx.commons.lang.parser;

import com.nx.commons.lang.parser.bean.core.BeanParserFactory;
import com.nx.commons.lang.parser.bean.filter.BeanFilter;
import com.nx.commons.lang.parser.bean.filter.BeanFilterType;

public class BeanOperationFacade {

	private BeanOperationFacade() {
	}

	public static BeanOperation getPojoParser(Class<?> beanClass) {
		// Uses the filter that BeanFilterType.POJO holds; the result is cached per class and
		// filter class.
		return BeanParserFactory.getOperation(beanClass, BeanFilterType.POJO);
	}

	public static BeanOperation getParser(Class<?> beanClass, BeanFilter filter) {
		return BeanParserFactory.getOperation(beanClass, filter);
	}

}

/*
 * BeanOperation over a fixed map of field operations keyed by field name, with new instances
 * created through ClassUtil.newInstance.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.util.ClassUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class DefaultBeanOperation extends BeanOperationBase {

	private final Class<?> beanClass;

	private final Map<String, FieldOperation> fieldMap;

	public DefaultBeanOperation(Class<?> beanClass, Map<String, FieldOperation> fieldMap) {
		this.beanClass = beanClass;
		// A read-only view of the given map, so the caller must not change that map afterwards.
		this.fieldMap = Collections.unmodifiableMap(fieldMap);
	}

	@Override
	public Collection<FieldOperation> getFieldOperations() {
		// The returned collection is read-only, and its order follows the given map.
		return fieldMap.values();
	}

	@Override
	public FieldOperation getFieldOperation(String fieldName) {
		// Unknown names give null; use hasField when absence has to be told apart.
		return fieldMap.get(fieldName);
	}

	@Override
	public boolean hasField(String fieldName) {
		return fieldMap.containsKey(fieldName);
	}

	@Override
	public <T> T newInstance() {
		return ClassUtil.newInstance(beanClass);
	}

}

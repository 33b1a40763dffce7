/*
 * Concrete FieldOperation that uses the reflective accessors of FieldOperationBase unchanged.
 */
package com.nx.commons.lang.parser.bean.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DefaultFieldOperation extends FieldOperationBase {

	public DefaultFieldOperation(Class<?> beanClass, Field field, Method setMethod, Method getMethod) {
		super(beanClass, field, setMethod, getMethod);
	}

}

/*
 * Reads and writes one bean field by invoking its getter and setter through reflection, and wraps
 * any failure in NxException naming the class and method. The type queries and fieldName work from
 * the Field itself.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.ClassUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class FieldOperationBase implements FieldOperation {

	protected final Class<?> beanClass;

	protected final Field field;

	protected final Method setMethod;

	protected final Method getMethod;

	protected FieldOperationBase(Class<?> beanClass, Field field, Method setMethod, Method getMethod) {
		this.beanClass = beanClass;
		this.field = field;
		this.setMethod = setMethod;
		this.getMethod = getMethod;
	}

	@Override
	public String fieldName() {
		return field.getName();
	}

	@Override
	public Class<?> type() {
		// The erased declared type, e.g. List for a List<String> field.
		return field.getType();
	}

	@Override
	public Class<?> rawType() {
		// Passes the full generic signature, not the erased type() result, to
		// ClassUtil.getFirstParameterizedType.
		return ClassUtil.getFirstParameterizedType(field.getGenericType());
	}

	@Override
	public void setValue(Object instance, Object value) {
		try {
			// Goes through the setter rather than the Field, so any logic in the setter runs;
			// reflection errors and exceptions thrown by the setter both end as NxException.
			setMethod.invoke(instance, value);
		} catch (Exception e) {
			throw new NxException("调用方法" + beanClass + "." + setMethod.getName() + "失败", e);
		}
	}

	@Override
	public Object getValue(Object instance) {
		try {
			// A null argument array makes this a call with no arguments.
			return getMethod.invoke(instance, (Object[]) null);
		} catch (Exception e) {
			throw new NxException("调用方法" + beanClass + "." + getMethod.getName() + "失败", e);
		}
	}

	@Override
	public Field getField() {
		return field;
	}

	@Override
	public Method getSetMethod() {
		return setMethod;
	}

	@Override
	public Method getGetMethod() {
		return getMethod;
	}

}

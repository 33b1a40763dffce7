/*
 * Access to one bean field: its name, declared type and a type from its generic signature, reads
 * and writes of its value, and the underlying Field and accessor Methods.
 */
package com.nx.commons.lang.parser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface FieldOperation {

	String fieldName();

	Class<?> type();
	
	Class<?> rawType();

	void setValue(Object instance, Object value);

	Object getValue(Object instance);
	
	Field getField();
	
	Method getSetMethod();
	
	Method getGetMethod();

}

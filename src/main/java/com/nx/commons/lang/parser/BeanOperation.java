/*
 * Reflective view of a bean class: its field operations, looked up by field name, and creation of
 * new instances.
 */
package com.nx.commons.lang.parser;

import java.util.Collection;

public interface BeanOperation {

	Collection<FieldOperation> getFieldOperations();

	FieldOperation getFieldOperation(String fieldName);
	
	boolean hasField(String name);

	<T> T newInstance();

}

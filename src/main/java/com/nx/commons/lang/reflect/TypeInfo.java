package com.nx.commons.lang.reflect;

/**
 * The declared class of a field or value.
 */
public class TypeInfo {

	private final Class<?> type;

	public TypeInfo(Class<?> type) {
		this.type = type;
	}

	public Class<?> getType() {
		return type;
	}
}

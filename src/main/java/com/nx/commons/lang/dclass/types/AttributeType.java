package com.nx.commons.lang.dclass.types;

/**
 * Attribute names as the class file format spells them.
 */
public enum AttributeType {
	CODE("Code"), EXCEPTIONS("Exceptions"), LOCAL_VARIABLE_TABLE("LocalVariableTable");

	private final String name;

	private AttributeType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

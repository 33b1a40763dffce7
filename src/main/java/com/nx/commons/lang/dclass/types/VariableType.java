package com.nx.commons.lang.dclass.types;

/**
 * Local variable names: this, and the prefix that parameters are numbered with (param0, param1...).
 */
public enum VariableType {
	THIS_VARIABLE("this"), PARAM_VARIABLE("param");

	private final String name;

	private VariableType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

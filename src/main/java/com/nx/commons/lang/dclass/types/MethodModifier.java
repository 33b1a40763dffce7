package com.nx.commons.lang.dclass.types;

/**
 * Method access flags of the class file format.
 */
public enum MethodModifier {
	PUBLIC(0x0001);

	private final int modifier;

	private MethodModifier(int modifier) {
		this.modifier = modifier;
	}

	public int getModifier() {
		return modifier;
	}
}

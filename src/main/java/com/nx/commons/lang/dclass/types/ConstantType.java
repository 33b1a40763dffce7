/*
 * Maps each supported constant pool entry kind to the one-byte tag that opens its entry.
 */
package com.nx.commons.lang.dclass.types;

/**
 * Constant pool entry tags.
 */
public enum ConstantType {
	UTF8_INFO(1), CLASS_INFO(7), STRING_INFO(8), METHOD_INFO(10), INTERFACEMETHOD_INFO(11), NAMEANDTYPE_INFO(12);

	private final int tag;

	private ConstantType(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}
}

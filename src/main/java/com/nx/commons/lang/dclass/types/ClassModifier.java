package com.nx.commons.lang.dclass.types;

/**
 * Class access flags of the class file format.
 */
public enum ClassModifier {
	PUBLIC(0x0001), SUPER(0x0020);

	private final int modifier;

	private ClassModifier(int modifier) {
		this.modifier = modifier;
	}

	/**
	 * ORs the flags, e.g. PUBLIC and SUPER give 0x0021.
	 */
	public static int getModifiers(ClassModifier... modifiers) {
		int ret = 0;
		for (ClassModifier modifier : modifiers) {
			ret |= modifier.modifier;
		}
		return ret;
	}
}

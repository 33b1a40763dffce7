package com.nx.commons.lang.dclass.types;

import com.nx.commons.lang.util.NameUtil;

/**
 * Field and method descriptors of the class file format, built from names as Class.getName()
 * gives them.
 */
public enum DescriptorType {
	BOOLEAN("boolean", "Z"), BYTE("byte", "B"), CHAR("char", "C"), SHORT("short", "S"), INT("int", "I"),
	LONG("long", "J"), FLOAT("float", "F"), DOUBLE("double", "D"), VOID("void", "V");

	private final String typeName;

	private final String descriptor;

	private DescriptorType(String typeName, String descriptor) {
		this.typeName = typeName;
		this.descriptor = descriptor;
	}

	/**
	 * "int" gives I, "[Ljava.lang.String;" gives [Ljava/lang/String; and "java.lang.String" gives
	 * Ljava/lang/String;.
	 */
	public static String getDescriptor(String typeName) {
		for (DescriptorType type : values()) {
			if (type.typeName.equals(typeName)) {
				return type.descriptor;
			}
		}
		String ret = NameUtil.className2ClassDescriptor(typeName);
		return typeName.startsWith("[") ? ret : "L" + ret + ";";
	}

	/**
	 * Null parameter types give "()", and a null return type gives "V".
	 */
	public static String getDescriptor(String[] paramTypes, String returnType) {
		StringBuilder ret = new StringBuilder("(");
		if (paramTypes != null) {
			for (String paramType : paramTypes) {
				ret.append(getDescriptor(paramType));
			}
		}
		return ret.append(")").append(returnType == null ? VOID.descriptor : getDescriptor(returnType)).toString();
	}

	public static String getDescriptor(Class<?>[] paramTypes, Class<?> returnType) {
		String[] names = null;
		if (paramTypes != null) {
			names = new String[paramTypes.length];
			for (int i = 0; i < paramTypes.length; i++) {
				names[i] = paramTypes[i].getName();
			}
		}
		return getDescriptor(names, returnType == null ? null : returnType.getName());
	}
}

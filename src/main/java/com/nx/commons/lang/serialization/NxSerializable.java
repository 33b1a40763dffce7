/*
 * Holds string constants for the textual forms of false, true, zero and one.
 */
package com.nx.commons.lang.serialization;

public interface NxSerializable {

	public static final String FALSE = "false";
	public static final String TURE = "true";
	public static final String ZERO = "0";
	public static final String ONE = "1";

}

/*
 * Lists the serialization modes; DEFAULT is the only one defined.
 */
package com.nx.commons.lang.serialization;

/**
 * 说明： 序列化方式<br>
 */
public enum NxSerializableType {
	DEFAULT;
}

/*
 * Contract for turning an object into a byte array.
 */
package com.nx.commons.lang.serialization;

public interface ISerializer {

	byte[] serialize(Object obj);
}

/*
 * Contract for turning a byte array back into an object.
 */
package com.nx.commons.lang.serialization;

public interface IDeserializer {

	Object deserialize(byte[] data);
}

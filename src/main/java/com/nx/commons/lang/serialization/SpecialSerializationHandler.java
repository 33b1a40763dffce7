/*
 * Contract for converting a field value to bytes and back.
 */
package com.nx.commons.lang.serialization;

public interface SpecialSerializationHandler {

	byte[] serialize(Object field);

	Object deserialize(byte[] data);

}

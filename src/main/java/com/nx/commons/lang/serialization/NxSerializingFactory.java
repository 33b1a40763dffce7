/*
 * Hands out one shared NxSerializer and one shared NxDeserializer, built when the class loads, so
 * every caller gets the same instances.
 */
package com.nx.commons.lang.serialization;

public class NxSerializingFactory {

	private static final ISerializer serializer = new NxSerializer();
	private static final IDeserializer deserializer = new NxDeserializer();

	public static ISerializer getSerializer() {
		return serializer;
	}

	public static IDeserializer getDeserializer() {
		return deserializer;
	}
}

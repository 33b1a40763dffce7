/*
 * Static shortcuts that fetch the serializer or deserializer from NxSerializingFactory on every
 * call and hand the work to it.
 */
package com.nx.commons.lang.serialization;

/**
 * 说明： 对象与字节数组之间的序列化工具<br>
 */
public class SerializeUtil {

	private SerializeUtil() {
	}

	public static byte[] serialize(Object obj) {
		return NxSerializingFactory.getSerializer().serialize(obj);
	}

	public static Object deserialize(byte[] data) {
		return NxSerializingFactory.getDeserializer().deserialize(data);
	}
}

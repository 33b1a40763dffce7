/*
 * Decodes a byte array with a Hessian 1 reader wired to this instance's own BeanSerializerFactory
 * and returns the single object read.
 */
package com.nx.commons.lang.serialization;

import com.nx.commons.lang.serialization.hessian.io.BeanSerializerFactory;
import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import com.caucho.hessian.io.HessianInput;

/**
 * Reads what NxSerializer writes: the BeanDeserializer of this factory reads only Hessian 1 maps.
 */
public class NxDeserializer implements IDeserializer {

	private final BeanSerializerFactory factory = new BeanSerializerFactory();

	@Override
	public Object deserialize(byte[] data) {
		HessianInput in = new HessianInput(new ByteArrayInputStream(data));
		in.setSerializerFactory(factory);
		try {
			return in.readObject();
		} catch (IOException e) {
			// Read failures, such as truncated or malformed data, surface unchecked as
			// UNKNOWN_ERROR, with the cause kept.
			throw new NxSystemException(NxCommonErrorCode.UNKNOWN_ERROR, e);
		}
	}
}

/*
 * Encodes one object as Hessian 1 into an in-memory buffer, using this instance's
 * BeanSerializerFactory, and returns the bytes.
 */
package com.nx.commons.lang.serialization;

import com.nx.commons.lang.serialization.hessian.io.BeanSerializerFactory;
import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.caucho.hessian.io.HessianOutput;

/**
 * Hessian 1 output through the project's BeanSerializerFactory. NxDeserializer reads it back.
 */
public class NxSerializer implements ISerializer {

	private final BeanSerializerFactory factory = new BeanSerializerFactory();

	@Override
	public byte[] serialize(Object obj) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		HessianOutput out = new HessianOutput(baos);
		out.setSerializerFactory(factory);
		try {
			out.writeObject(obj);
			// Flushes before toByteArray so that everything written has reached baos.
			out.flush();
		} catch (IOException e) {
			throw new NxSystemException(NxCommonErrorCode.UNKNOWN_ERROR, e);
		}
		return baos.toByteArray();
	}
}

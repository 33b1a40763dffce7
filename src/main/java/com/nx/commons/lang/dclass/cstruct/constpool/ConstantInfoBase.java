/*
 * Shared serialization for constant pool entries: the public createBinaryCode writes the one-byte
 * tag from type(), then lets the subclass append its body, and returns both as one array.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class ConstantInfoBase implements ConstantInfo {
	protected final int index;

	protected ConstantInfoBase(int index) {
		this.index = index;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public byte[] createBinaryCode() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		dos.writeByte(this.type().getTag());
		this.createBinaryCode(dos);
		// Closing flushes the data stream so baos holds every byte before it is copied out.
		CloseUtil.close(dos);
		return baos.toByteArray();
	}

	protected abstract void createBinaryCode(DataOutputStream dos) throws IOException;
}

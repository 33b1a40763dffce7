/*
 * Produces the fields section of a class file, which here is always empty: it writes only a
 * two-byte zero count, so the result is always two zero bytes.
 */
package com.nx.commons.lang.dclass.cstruct.field;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FieldPool {
	public byte[] toBinaryCode(ConstantPool pool) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = null;
		try {
			dos = new DataOutputStream(baos);
			dos.writeShort(0);
		} finally {
			CloseUtil.close(dos);
		}
		return baos.toByteArray();
	}
}

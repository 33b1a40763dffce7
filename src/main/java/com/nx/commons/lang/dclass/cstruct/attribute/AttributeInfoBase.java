/*
 * Serializes any attribute in the common class-file shape. It writes a two-byte pool index of the
 * attribute's name, a four-byte body length, and then the body that the subclass supplies through
 * toBinaryCode2.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class AttributeInfoBase implements AttributeInfo {

	@Override
	public byte[] toBinaryCode(ConstantPool pool) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;

        try {
            dos = new DataOutputStream(baos);
            int attributeNameIndex = pool.getUtf8Constant(getType().getName());
            dos.writeShort(attributeNameIndex);
            // The body is built in full first, because its byte length must be written before it.
            byte[] newBytes = toBinaryCode2(pool);
            dos.writeInt(newBytes.length);
            dos.write(newBytes);
        } finally {
            CloseUtil.close(dos);
        }
        return baos.toByteArray();
	}
	
	protected abstract byte[] toBinaryCode2(ConstantPool pool) throws IOException;

}

/*
 * Constant pool entry holding text itself; writeUTF emits a two-byte length and then modified
 * UTF-8 bytes, and throws UTFDataFormatException past 65535 encoded bytes.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

public class Utf8Constant extends ConstantInfoBase {
	private final String content;

	public Utf8Constant(int index, String content) {
		super(index);
		this.content = content;
	}

	@Override
	public ConstantType type() {
		return ConstantType.UTF8_INFO;
	}

	@Override
	protected void createBinaryCode(DataOutputStream dos) throws IOException {
		dos.writeUTF(content);
	}

}

/*
 * Constant pool entry for a string literal: after the tag it writes only the two-byte index of the
 * Utf8 entry that holds the characters.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

public class StringConstant extends ConstantInfoBase {
	private final int stringIndex;

	public StringConstant(int index, int stringIndex) {
		super(index);
		this.stringIndex = stringIndex;
	}

	@Override
	protected void createBinaryCode(DataOutputStream dos) throws IOException {
		dos.writeShort(this.stringIndex);
	}

	@Override
	public ConstantType type() {
		return ConstantType.STRING_INFO;
	}

}

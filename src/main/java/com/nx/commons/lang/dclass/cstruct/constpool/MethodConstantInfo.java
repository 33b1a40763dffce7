/*
 * Constant pool entry for a method reference of a class, laid out like the interface variant: tag,
 * then the two-byte class index followed by the two-byte name-and-type index.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

public class MethodConstantInfo extends ConstantInfoBase {
	private final int classIndex;
	private final int natIndex;

	public MethodConstantInfo(int index, int classIndex, int natIndex) {
		super(index);
		this.classIndex = classIndex;
		this.natIndex = natIndex;
	}

	@Override
	protected void createBinaryCode(DataOutputStream dos) throws IOException {
		dos.writeShort(classIndex);
		dos.writeShort(natIndex);
	}

	@Override
	public ConstantType type() {
		return ConstantType.METHOD_INFO;
	}
}

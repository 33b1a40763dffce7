/*
 * Describes a class reference entry of the constant pool: after the tag written by the base class,
 * it emits the two-byte index of the Utf8 entry naming the class.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

public class ClassConstant extends ConstantInfoBase {
	private final int classNameIndex;

	public ClassConstant(int index, int classNameIndex) {
		super(index);
		this.classNameIndex = classNameIndex;
	}

	@Override
	public ConstantType type() {
		return ConstantType.CLASS_INFO;
	}

	@Override
	protected void createBinaryCode(DataOutputStream dos) throws IOException {
		dos.writeShort(classNameIndex);
	}

}

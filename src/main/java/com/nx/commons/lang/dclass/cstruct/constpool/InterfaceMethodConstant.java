/*
 * Constant pool entry for an interface method reference: after the tag it writes the class entry
 * index, then the name-and-type entry index, each as two bytes.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

public class InterfaceMethodConstant extends ConstantInfoBase {
	private final int classIndex;
	private final int natIndex;

	public InterfaceMethodConstant(int index, int classIndex, int natIndex) {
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
		return ConstantType.INTERFACEMETHOD_INFO;
	}

}

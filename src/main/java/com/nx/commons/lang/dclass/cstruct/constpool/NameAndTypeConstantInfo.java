package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * NameAndType body: the Utf8 index of the name, then the Utf8 index of the descriptor, two bytes
 * each.
 */
public class NameAndTypeConstantInfo extends ConstantInfoBase {
	private final int nameIndex;
	private final int descriptorIndex;

	public NameAndTypeConstantInfo(int index, int nameIndex, int descriptorIndex) {
		super(index);
		this.nameIndex = nameIndex;
		this.descriptorIndex = descriptorIndex;
	}

	@Override
	protected void createBinaryCode(DataOutputStream dos) throws IOException {
		dos.writeShort(nameIndex);
		dos.writeShort(descriptorIndex);
	}

	@Override
	public ConstantType type() {
		return ConstantType.NAMEANDTYPE_INFO;
	}
}

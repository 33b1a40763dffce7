/*
 * Builds a LocalVariableTable attribute. addLocalVariable gives each variable the next free slot
 * and counts slots for max locals. toBinaryCode2 writes one entry per variable with its start pc,
 * length, name, descriptor and slot. setCodeLength must be called before serializing, because
 * every entry's length is derived from it.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.AttributeType;
import com.nx.commons.lang.dclass.types.DescriptorType;
import com.nx.commons.lang.util.CloseUtil;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class LocalVariableAttributeInfo extends AttributeInfoBase {

    private List<Variable> lstVariable = CollectionUtil.newArrayList();

    private int codeLength;

    /**
     * Next free slot index; once all variables are added it equals the number of slots used, which
     * getMaxLocals reports.
     */
    private int curIndex;

    public LocalVariableAttributeInfo() {}

    public int getMaxLocals() {
    	return curIndex;
    }
    
    public void addLocalVariable(int startPc, String name, String type) {
        lstVariable.add(new Variable(curIndex, startPc, name, type));

        // long and double take two local variable slots
        if ("long".equals(type) || "double".equals(type)) {
            curIndex += 2;
        } else {
            curIndex += 1;
        }
    }

    public void setCodeLength(int codeLength) {
    	this.codeLength = codeLength;
    }

    @Override
	protected byte[] toBinaryCode2(ConstantPool pool) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;

        try {
            dos = new DataOutputStream(baos);
            dos.writeShort(lstVariable.size());

            for (Variable variable : lstVariable) {
                dos.writeShort(variable.startPc);
                // Each range ends at the end of the code. For example, start 0 with code length 5
                // gives length 5, while an unset code length of 0 gives length 0.
                dos.writeShort(codeLength - variable.startPc);
                dos.writeShort(pool.getUtf8Constant(variable.name));
                // Type names are stored as given and turned into descriptors only here.
                dos.writeShort(pool.getUtf8Constant(DescriptorType.getDescriptor(variable.type)));
                dos.writeShort(variable.index);
            }
        } finally {
            CloseUtil.close(dos);
        }

        return baos.toByteArray();
    }

    @Override
    public AttributeType getType() {
        return AttributeType.LOCAL_VARIABLE_TABLE;
    }

    private static class Variable {

        final int startPc;
        final String name;
        final String type;
        final int index;

        Variable(int index, int startPc, String name, String type) {
            this.startPc = startPc;
            this.name = name;
            this.type = type;
            this.index = index;
        }
    }
}

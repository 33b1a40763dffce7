/*
 * Writes the Code attribute of a no-argument constructor that only calls the superclass
 * constructor and returns, plus a LocalVariableTable holding just this. The class and superclass
 * names are read from the shared ClassInfo at serialization time, not at construction.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.ClassInfo;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.AttributeType;
import com.nx.commons.lang.dclass.types.VariableType;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DefaultConstructorAttributeInfo extends AttributeInfoBase {
    
	private final ClassInfo classInfo;

    public DefaultConstructorAttributeInfo(ClassInfo classInfo) {
    	this.classInfo = classInfo;
    }

	@Override
    public AttributeType getType() {
        return AttributeType.CODE;
    }

    @Override
    protected byte[] toBinaryCode2(ConstantPool pool) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;

        try {
            dos = new DataOutputStream(baos);
            // Max stack 1 and max locals 1, since only this is loaded and only slot 0 is used.
            dos.writeShort(1);
            dos.writeShort(1);
            // Five code bytes: aload_0 (1), invokespecial with its two-byte method index (3), and
            // return (1).
            dos.writeInt(5);
            dos.writeByte(OpCode.ALOAD_0.getCode());
            dos.writeByte(OpCode.INVOKE_SPECIAL.getCode());
            dos.writeShort(pool.getMethodConstant("<init>", classInfo.getSuperType(), "()V"));
            dos.writeByte(OpCode.RETURN.getCode());
            // No exception-table entries, followed by a count of one nested attribute, the local
            // variable table written below.
            dos.writeShort(0);
            dos.writeShort(1);
    
            LocalVariableAttributeInfo localVariable = new LocalVariableAttributeInfo();
    
            localVariable.addLocalVariable(0, VariableType.THIS_VARIABLE.getName(), classInfo.getThisType());
            // This matches the five-byte code length, so the range of this covers the whole body.
            localVariable.setCodeLength(5);
            dos.write(localVariable.toBinaryCode(pool));
        } finally {
            CloseUtil.close(dos);
        }

        return baos.toByteArray();
    }
}

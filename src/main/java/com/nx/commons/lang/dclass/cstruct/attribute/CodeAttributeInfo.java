/*
 * Builds the Code attribute of a generated method. The constructor records local variable slots
 * for this and for each parameter. toBinaryCode2 then asks the CodeProvider for bytecode and max
 * stack, and writes them with max locals and a nested LocalVariableTable, which is the only nested
 * attribute.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.CodeProvider;
import com.nx.commons.lang.dclass.cstruct.ClassInfo;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.AttributeType;
import com.nx.commons.lang.dclass.types.VariableType;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CodeAttributeInfo extends AttributeInfoBase {

    private final CodeProvider codeProvider;
    private final AttributePool attrPool = new AttributePool();
    private final LocalVariableAttributeInfo localVariable;
    
    public CodeAttributeInfo(ClassInfo classInfo, Method method, CodeProvider codeProvider) {

        this.codeProvider = codeProvider;
        
        localVariable = new LocalVariableAttributeInfo();
        // Slot 0 is this, and each parameter takes the next free slot under the parameter prefix
        // plus its position. For example, parameters (long, String) get slots 1 and 3, and max
        // locals becomes 4.
        localVariable.addLocalVariable(0, VariableType.THIS_VARIABLE.getName(), classInfo.getThisType());

        int i = 0;
        for (Class<?> paramType : method.getParameterTypes()) {
            localVariable.addLocalVariable(0, VariableType.PARAM_VARIABLE.getName() + (i++), paramType.getName());
        }

        attrPool.addAttribute(localVariable);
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
        	CodeBean codeBean = codeProvider.toBinaryCode(pool);
        	
        	// The code length must be set before attrPool is serialized, because each variable's
        	// range runs from its start pc to this length.
        	localVariable.setCodeLength(codeBean.getCodes().length);
            dos = new DataOutputStream(baos);
            dos.writeShort(codeBean.getMaxStack());
            dos.writeShort(localVariable.getMaxLocals());
            dos.writeInt(codeBean.getCodes().length);
            dos.write(codeBean.getCodes());
            // Zero exception-table entries.
            dos.writeShort(0);
            dos.write(attrPool.toBinaryCode(pool));
        } finally {
            CloseUtil.close(dos);
        }
        return baos.toByteArray();
    }
}

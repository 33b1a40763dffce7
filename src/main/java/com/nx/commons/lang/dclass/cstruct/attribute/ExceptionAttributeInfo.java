/*
 * Writes an Exceptions attribute: a two-byte count of declared exception types, then one class
 * constant index per type name, in list order. The list is held as given rather than copied, so
 * changes made to it before serialization appear in the output.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.AttributeType;
import com.nx.commons.lang.util.CloseUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class ExceptionAttributeInfo extends AttributeInfoBase {

    private final List<String> lstExType;
    
    public ExceptionAttributeInfo(List<String> lstExType) {
        this.lstExType = lstExType;
    }

	@Override
	protected byte[] toBinaryCode2(ConstantPool pool) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = null;

        try {
        	dos = new DataOutputStream(baos);
            dos.writeShort(lstExType.size());

            for(String exType : lstExType) {
                // Duplicate names in the list are written as separate entries.
                dos.writeShort(pool.getClassConstant(exType));
            }
        } finally {
            CloseUtil.close(dos);
        }
        
        return baos.toByteArray();
	}

	@Override
	public AttributeType getType() {
		return AttributeType.EXCEPTIONS;
	}
}

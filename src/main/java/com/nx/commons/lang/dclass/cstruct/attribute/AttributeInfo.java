/*
 * Common contract for class-file attributes: each reports its type and serializes itself against a
 * shared constant pool.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.AttributeType;

import java.io.IOException;

public interface AttributeInfo {

    byte[] toBinaryCode(ConstantPool pool) throws IOException;
    
    AttributeType getType();
}

/*
 * Supplies a CodeBean built against a given ConstantPool. DynamicClass passes an implementation to
 * ByteProvider, and building may throw IOException.
 */
package com.nx.commons.lang.dclass;

import com.nx.commons.lang.dclass.cstruct.attribute.CodeBean;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;

import java.io.IOException;

public interface CodeProvider {
  CodeBean toBinaryCode(ConstantPool constantPool)throws IOException;
}

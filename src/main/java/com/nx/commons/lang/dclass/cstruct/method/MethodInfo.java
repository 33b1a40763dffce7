/*
 * Contract for one method entry that serializes itself, registering its constants in the given
 * pool.
 */
package com.nx.commons.lang.dclass.cstruct.method;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;

import java.io.IOException;

public interface MethodInfo {

	public abstract byte[] toBinaryCode(ConstantPool pool) throws IOException;
}

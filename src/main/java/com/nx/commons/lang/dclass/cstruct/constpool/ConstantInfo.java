package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;

import java.io.IOException;

/**
 * define an interface named "ConstantInfo",which doesn't represent a real JVM
 * class file's constant,but it can be used to generate one's binary form in the
 * class file.
 * 
 */
public interface ConstantInfo {
	/**
	 * 
	 * get a unique identifier in the constant pool which is not negative
	 * 
	 * 
	 * @return a unique identifier in the constant pool which is not negative
	 */
	public abstract int getIndex();

	/**
	 * create the corresponding piece of class bytecode in the constant pool
	 * 
	 * 
	 * @return the corresponding class bytecode
	 * @throws IOException
	 */
	public byte[] createBinaryCode() throws IOException;

	/**
	 * get the type of the constant pool item
	 * 
	 * @return the type of the constant pool item
	 */
	public ConstantType type();
}

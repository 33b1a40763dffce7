/*
 * Common data and serialization for method entries: modifiers, name, parameter and return type
 * names, and an attribute pool that subclasses fill in their constructors. toBinaryCode writes the
 * access flags, the Utf8 indexes of the name and descriptor, then the attribute pool's bytes,
 * adding constants to the shared pool as it goes.
 */
package com.nx.commons.lang.dclass.cstruct.method;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.dclass.cstruct.attribute.AttributePool;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.DescriptorType;
import com.nx.commons.lang.util.CloseUtil;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class MethodInfoBase implements MethodInfo {
	protected final int modifiers;
	protected final String methodName;
	protected final String[] paramTypes;
	protected final String returnType;
	protected final AttributePool attrPool = new AttributePool();

	protected MethodInfoBase(int modifiers, String methodName, String[] paramTypes, String returnType) {
		super();
		this.modifiers = modifiers;
		this.methodName = methodName;
		this.paramTypes = paramTypes;
		this.returnType = returnType;
	}

	/**
	 * Takes names from reflection, where Class.getName gives binary names such as
	 * java.lang.String; turning them into a descriptor is left to DescriptorType at serialization
	 * time.
	 */
	protected MethodInfoBase(int modifiers, Method method) {
		super();
		this.modifiers = modifiers;
		this.methodName = method.getName();
		this.returnType = method.getReturnType().getName();
		List<String> lstParamType = CollectionUtil.newArrayList();
		for (Class<?> cls : method.getParameterTypes()) {
			lstParamType.add(cls.getName());
		}
		// A method with no parameters gets an empty array here, not null.
		this.paramTypes = lstParamType.toArray(NxConsts.EMPTY_STRING_ARRAY);
	}

	@Override
	public byte[] toBinaryCode(ConstantPool pool) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = null;
		try {
			dos = new DataOutputStream(baos);
			dos.writeShort(this.modifiers);
			int nameIndex = pool.getUtf8Constant(this.methodName);
			dos.writeShort(nameIndex);// name
			int descIndex = pool.getUtf8Constant(DescriptorType.getDescriptor(this.paramTypes, this.returnType));
			dos.writeShort(descIndex);// descriptor
			dos.write(attrPool.toBinaryCode(pool));
		} finally {
			CloseUtil.close(dos);
		}
		return baos.toByteArray();
	}
}

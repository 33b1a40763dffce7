/*
 * Collects the generated class's methods in the order they are added and writes them as the class
 * file's methods section: a two-byte count followed by each method's bytes. Every method it
 * creates is public. Writing registers names and descriptors in the shared ConstantPool, so that
 * pool must be serialized afterwards to contain them.
 */
package com.nx.commons.lang.dclass.cstruct.method;

import com.nx.commons.lang.dclass.CodeProvider;
import com.nx.commons.lang.dclass.cstruct.ClassInfo;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.types.MethodModifier;
import com.nx.commons.lang.util.CloseUtil;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class MethodPool {
	private final List<MethodInfo> lstMethodInfo = CollectionUtil.newArrayList();

	public void addDefaultConstructor(ClassInfo classInfo) {
		lstMethodInfo.add(new DefaultConstructorInfo(classInfo));
	}

	public void createInstanceMethod(ClassInfo classInfo, Method method, CodeProvider codeProvider) {
		lstMethodInfo.add(new InstanceMethodInfo(MethodModifier.PUBLIC.getModifier(), method, classInfo, codeProvider));
	}

	public byte[] toBinaryCode(ConstantPool pool) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = null;
		try {
			dos = new DataOutputStream(baos);
			dos.writeShort(lstMethodInfo.size());
			for (MethodInfo info : lstMethodInfo) {
				dos.write(info.toBinaryCode(pool));
			}
		} finally {
			CloseUtil.close(dos);
		}
		return baos.toByteArray();
	}
}

/*
 * Builds a class file's constant pool on demand: each getXxxConstant call returns the index of an
 * entry with the same key, or allocates the next index and creates any Utf8, Class or NameAndType
 * entries the new one refers to. Entries of all types share one counter, so indexes are unique
 * across types. toBinaryCode writes only the entries registered before it is called.
 */
package com.nx.commons.lang.dclass.cstruct.constpool;

import com.nx.commons.lang.dclass.types.ConstantType;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NameUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A constant pool in a class file.
 * 
 */
public class ConstantPool {
	/**
	 * Per-type lookup tables keyed by the entry's content (a plain string or a joined
	 * name:type:descriptor string), so repeated requests reuse one entry.
	 */
	private final Map<ConstantType, Map<Object, ConstantInfo>> map = CollectionUtil.newHashMap();
	/**
	 * Next free index; it starts at 1 because slot 0 is not used, so after n entries it equals
	 * n+1, the count the class file format expects.
	 */
	private int curIndex = 1;

	public int getMethodConstant(String name, String type, String descriptor) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.METHOD_INFO);
		String key = name + ":" + type + ":" + descriptor;
		if (typeMap.containsKey(key)) {
			return typeMap.get(key).getIndex();
		} else {
			// The index is taken before the referenced entries are created, so the method entry
			// comes first. On an empty pool, getMethodConstant("run", "a.B", "()V") gives method
			// 1, class 2, class name Utf8 3, name-and-type 4, "run" 5 and "()V" 6, leaving
			// curIndex at 7.
			int ret = curIndex++;
			int classIndex = getClassConstant(type);
			int natIndex = getNameAndTypeConstant(name, descriptor);
			typeMap.put(key, new MethodConstantInfo(ret, classIndex, natIndex));
			return ret;
		}
	}

	public int getNameAndTypeConstant(String name, String descriptor) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.NAMEANDTYPE_INFO);
		String key = name + ":" + descriptor;
		if (typeMap.containsKey(key)) {
			return typeMap.get(key).getIndex();
		} else {
			int ret = curIndex++;
			int nameIndex = getUtf8Constant(name);
			int descriptorIndex = getUtf8Constant(descriptor);
			typeMap.put(key, new NameAndTypeConstantInfo(ret, nameIndex, descriptorIndex));
			return ret;
		}
	}

	public int getClassConstant(String className) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.CLASS_INFO);
		if (typeMap.containsKey(className)) {
			return typeMap.get(className).getIndex();
		} else {
			int ret = curIndex++;
			// The Utf8 entry holds the name after NameUtil's conversion, while the lookup key
			// stays the name as passed in.
			int classNameIndex = getUtf8Constant(NameUtil.className2ClassDescriptor(className));
			typeMap.put(className, new ClassConstant(ret, classNameIndex));
			return ret;
		}
	}

	public int getUtf8Constant(String content) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.UTF8_INFO);
		if (typeMap.containsKey(content)) {
			return typeMap.get(content).getIndex();
		} else {
			int ret = curIndex++;
			typeMap.put(content, new Utf8Constant(ret, content));
			return ret;
		}
	}

	public int getStringConstant(String content) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.STRING_INFO);
		if (typeMap.containsKey(content)) {
			return typeMap.get(content).getIndex();
		} else {
			int ret = curIndex++;
			int stringIndex = getUtf8Constant(content);
			typeMap.put(content, new StringConstant(ret, stringIndex));
			return ret;
		}
	}

	public int getInterfaceMethodConstant(String name, String type, String descriptor) {
		Map<Object, ConstantInfo> typeMap = this.getTypeMap(ConstantType.INTERFACEMETHOD_INFO);
		String key = name + ":" + type + ":" + descriptor;
		if (typeMap.containsKey(key)) {
			return typeMap.get(key).getIndex();
		} else {
			int ret = curIndex++;
			int classIndex = getClassConstant(type);
			int natIndex = getNameAndTypeConstant(name, descriptor);
			typeMap.put(key, new InterfaceMethodConstant(ret, classIndex, natIndex));
			return ret;
		}
	}

	/**
	 * Creates a type's table the first time that type is requested.
	 */
	private Map<Object, ConstantInfo> getTypeMap(ConstantType type) {
		Map<Object, ConstantInfo> ret = map.get(type);
		if (ret != null) {
			return ret;
		} else {
			ret = CollectionUtil.newHashMap();
			map.put(type, ret);
			return ret;
		}
	}

	/**
	 * create the corresponding piece of class bytecode in the class file
	 * 
	 * @return the corresponding class bytecode in the class file
	 * @throws IOException
	 */
	public byte[] toBinaryCode() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		// Writes curIndex, one more than the entry count, as the two-byte constant_pool_count.
		dos.writeShort(curIndex);
		List<ConstantInfo> lstInfo = CollectionUtil.newArrayList();
		for (Map<Object, ConstantInfo> typeMap : map.values()) {
			lstInfo.addAll(typeMap.values());
		}
		// Hash maps give entries in no fixed order; sorting by index makes each entry's position
		// in the output match the index handed out for it.
		Collections.sort(lstInfo, new Comparator<ConstantInfo>() {
			@Override
			public int compare(ConstantInfo o1, ConstantInfo o2) {
				return o1.getIndex() - o2.getIndex();
			}
		});
		for (ConstantInfo info : lstInfo) {
			dos.write(info.createBinaryCode());
		}
		dos.close();
		return baos.toByteArray();
	}
}

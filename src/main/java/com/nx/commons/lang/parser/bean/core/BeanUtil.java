/*
 * Builds string keys for methods from the name and a descriptor of the parameter and return types.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.dclass.types.DescriptorType;

import java.lang.reflect.Method;

public class BeanUtil {

	private BeanUtil() {
	}

	public static String getMethodDescriptor(Method method) {
		return getMethodDescriptor(method.getName(), method.getParameterTypes(), method.getReturnType());
	}

	public static String getMethodDescriptor(String methodName, Class<?>[] paramTypes, Class<?> returnType) {
		// Methods with the same name but different parameter or return types therefore get
		// different keys.
		return methodName + '@' + DescriptorType.getDescriptor(paramTypes, returnType);
	}

}

/*
 * Method entry built from a reflected Method: the base records its name and types, then two
 * attributes are added, first one listing the binary names of the declared exception types, then a
 * code attribute built from the class, the method and the CodeProvider.
 */
package com.nx.commons.lang.dclass.cstruct.method;

import com.nx.commons.lang.dclass.CodeProvider;
import com.nx.commons.lang.dclass.cstruct.ClassInfo;
import com.nx.commons.lang.dclass.cstruct.attribute.CodeAttributeInfo;
import com.nx.commons.lang.dclass.cstruct.attribute.ExceptionAttributeInfo;
import com.nx.commons.lang.util.CollectionUtil;

import java.lang.reflect.Method;
import java.util.List;

public class InstanceMethodInfo extends MethodInfoBase {
	public InstanceMethodInfo(int modifiers, Method method, ClassInfo classInfo, CodeProvider codeProvider) {
		super(modifiers, method);
		Class<?>[] exTypes = method.getExceptionTypes();
		List<String> lstExType = CollectionUtil.newArrayList();
		if (exTypes != null) {
			for (Class<?> exType : exTypes) {
				lstExType.add(exType.getName());
			}
			attrPool.addAttribute(new ExceptionAttributeInfo(lstExType));
		}
		attrPool.addAttribute(new CodeAttributeInfo(classInfo, method, codeProvider));
	}

}

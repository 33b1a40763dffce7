/*
 * Public method entry named <init>; its parameter and return types are left null for
 * DescriptorType to handle, and its only attribute is a DefaultConstructorAttributeInfo built from
 * the given class.
 */
package com.nx.commons.lang.dclass.cstruct.method;

import com.nx.commons.lang.dclass.cstruct.ClassInfo;
import com.nx.commons.lang.dclass.cstruct.attribute.DefaultConstructorAttributeInfo;
import com.nx.commons.lang.dclass.types.MethodModifier;

public class DefaultConstructorInfo extends MethodInfoBase {
	public DefaultConstructorInfo(ClassInfo classInfo) {
		super(MethodModifier.PUBLIC.getModifier(), "<init>", null, null);
		attrPool.addAttribute(new DefaultConstructorAttributeInfo(classInfo));
	}
}

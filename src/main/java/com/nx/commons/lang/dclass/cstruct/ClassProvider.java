/*
 * Assembles a whole class file from its parts. The ClassInfo, field, method and attribute pools
 * are filled through setClassInfo, createDefaultConstructor and createInstanceMethod, which
 * ByteProvider calls in that order. toBinaryCode then serializes them in class-file order against
 * one shared ConstantPool.
 */
package com.nx.commons.lang.dclass.cstruct;

import com.nx.commons.lang.dclass.CodeProvider;
import com.nx.commons.lang.dclass.cstruct.attribute.AttributePool;
import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.dclass.cstruct.field.FieldPool;
import com.nx.commons.lang.dclass.cstruct.method.MethodPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Java源文件中组成部分。
 */
public class ClassProvider {

    /**
     * 类信息。
     */
    private final ClassInfo classInfo;

    /**
     * 字段信息池。
     */
    private final FieldPool fieldPool;

    /**
     * 方法信息池。
     */
    private final MethodPool methodPool;

    /**
     * 属性信息池。
     */
    private final AttributePool attrPool;

    public ClassProvider() {
        classInfo = new ClassInfo();
        fieldPool = new FieldPool();
        methodPool = new MethodPool();
        attrPool = new AttributePool();
    }

    /**
     * 设置类信息。
     * @param modifiers
     * @param thisType
     * @param superType
     * @param interfaceTypes
     */
    public void setClassInfo(int modifiers, String thisType, String superType, String[] interfaceTypes){
        classInfo.setClassInfo(modifiers, thisType, superType, interfaceTypes);
    }

    /**
     * 添加默认构造方法。
     */
    public void createDefaultConstructor(){
        methodPool.addDefaultConstructor(classInfo);
    }

    /**
     * 创建方法。
     * @param method
     * @param codeProvider
     */
    public void createInstanceMethod(Method method, CodeProvider codeProvider){
    	methodPool.createInstanceMethod(classInfo, method, codeProvider);
    }

    /**
     * 组装成字节码。
     * @return
     * @throws IOException
     */
    public byte[] toBinaryCode() throws IOException {
    	// A fresh pool per call means indexes are assigned from scratch each time, and every
    	// section below shares this single pool.
    	ConstantPool pool = new ConstantPool();
        // Every section is serialized before the pool itself, so each constant they refer to has
        // been requested from the pool before the pool is written.
        byte[] headerBytes = new HeaderInfo().toBinaryCode();
        byte[] classBytes = this.classInfo.toBinaryCode(pool);
        byte[] fieldBytes = this.fieldPool.toBinaryCode(pool);
        byte[] methodBytes = this.methodPool.toBinaryCode(pool);
        // This pool is private and never receives entries in this class, so it serializes as a
        // zero attribute count.
        byte[] attrBytes = this.attrPool.toBinaryCode(pool);
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(headerBytes);
        // The pool goes after the header but ahead of the sections that reference it, matching the
        // class-file layout.
        baos.write(pool.toBinaryCode());
        baos.write(classBytes);
        baos.write(fieldBytes);
        baos.write(methodBytes);
        baos.write(attrBytes);

        return baos.toByteArray();
    }
}//end ClassProvider

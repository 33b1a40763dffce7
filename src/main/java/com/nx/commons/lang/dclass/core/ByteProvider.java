/*
 * Generates and loads at run time a public class that implements a given interface. The
 * constructor describes the class once to a ClassProvider, and createInstance or saveClassFile
 * then serializes that shared description to class-file bytes. Each output call serializes it
 * anew.
 */
package com.nx.commons.lang.dclass.core;

import com.nx.commons.lang.dclass.CodeProvider;
import com.nx.commons.lang.dclass.cstruct.ClassProvider;
import com.nx.commons.lang.dclass.types.ClassModifier;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CloseUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类字节码处理类。
 */
public class ByteProvider {

    /**
     * 类相关信息。
     */
    private final ClassProvider provider;

    /**
     * 当前类名称。
     */
    private final String thisType;

    public ByteProvider(Class<?> interfaceClass, Class<?> beanClass, CodeProvider codeProvider) {
        
    	provider = new ClassProvider();
        // The name joins the hash code of the interface name with the bean's full name. For
        // example, hash 42 and bean a.B give "_nx.i42.a.BTransfer", so the same interface and bean
        // pair always yields the same name.
        thisType = "_nx.i" + interfaceClass.getName().hashCode() + "." + beanClass.getName() + "Transfer";

        provider.setClassInfo(ClassModifier.getModifiers(ClassModifier.PUBLIC, ClassModifier.SUPER), //modifers
        		thisType, //this type
        		null,  //super type
        		new String[]{interfaceClass.getName()}); //interfaces

        provider.createDefaultConstructor();
        // Only the first element of getMethods() is implemented, and an interface with no methods
        // makes this index throw.
        provider.createInstanceMethod(interfaceClass.getMethods()[0], codeProvider);
    }
    
    @SuppressWarnings("unchecked")
	public <T> T createInstance() {
        try {
            byte[] arrCode = provider.toBinaryCode();
            // newInstance relies on the no-argument constructor added in the constructor above,
            // and any failure here is wrapped in NxException.
            return (T)(new DynamicClassLoader(arrCode).findClass(thisType).newInstance());
        } catch (Exception e) {
            throw new NxException("create class failed.", e);
        }
    }

    /**
     * 类字节流永久保存本地文件。
     * @param classFile
     */
    public void saveClassFile(File classFile) {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(classFile));
            bos.write(provider.toBinaryCode());
        } catch (IOException e) {
            throw new NxException("write class file failed.[{0}]", classFile);
        } finally {
            CloseUtil.close(bos);
        }
    }
    
    public static void main(String[] args) throws Exception {
    	System.out.println(DynamicClassLoader.class.getSimpleName());
		System.out.println(DynamicClassLoader.class.getPackage().getName());
		System.out.println(DynamicClassLoader.class.getPackage());
	}
}//end ByteProvider

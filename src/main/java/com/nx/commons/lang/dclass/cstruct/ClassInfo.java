/*
 * Holds the class-level part of a class file (access flags, this class, superclass and implemented
 * interfaces) and writes it as big-endian fields. The class names in it are written as indexes
 * into a ConstantPool supplied by the caller. setClassInfo must run before toBinaryCode, because
 * toBinaryCode looks up the names it stores.
 */
package com.nx.commons.lang.dclass.cstruct;

import com.nx.commons.lang.dclass.cstruct.constpool.ConstantPool;
import com.nx.commons.lang.util.CloseUtil;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 类信息。
 */
public class ClassInfo {

    /**
     * 类的修饰。
     */
    private int modifiers;
    /**
     * 类名称。
     */
    private String thisType;

    /**
     * 父类名称。
     */
    private String superType;

    /**
     * 当前类所实现的接口名称列表。
     */
    private List<String> lstInterfaceType = CollectionUtil.newArrayList();

    /**
     * 设置类信息。
     * @param modifiers
     * @param thisType
     * @param superType
     * @param arrInterfaceType
     */
    public void setClassInfo(int modifiers, String thisType, String superType, String[] arrInterfaceType) {
        this.modifiers = modifiers;
        this.thisType = thisType;
        // A null or empty superclass falls back to java.lang.Object, so
        // DefaultConstructorAttributeInfo's call to the super constructor always has a target.
        this.superType = StringUtil.isEmpty(superType) ? Object.class.getName() : superType;
        // Interfaces are appended rather than replaced, so a second call adds to the existing
        // list, while a null array leaves it unchanged.
        if(arrInterfaceType != null) {
            for(String intf : arrInterfaceType) {
                lstInterfaceType.add(intf);
            }
        }
    }

    /**
     * 返回当前类名称。
     * @return
     */
    public String getThisType() {
        return thisType;
    }

    /**
     * 返回父类名称。
     * @return
     */
    public String getSuperType() {
        return superType;
    }

    /**
     * 将类信息转换为字节数组。
     * @param pool
     * @return
     * @throws IOException
     */
    public byte[] toBinaryCode(ConstantPool pool) throws IOException {
        DataOutputStream dos = null;
        ByteArrayOutputStream baStream = new ByteArrayOutputStream();
        try {
            dos = new DataOutputStream(baStream);
            /*
             * modifiers 访问权限:
             * public
             * final extends
             * abstract implements
             * ACC_PUBLIC 0x0001 public
             * ACC_FINAL 0x0010 final
             * ACC_SUPER 0x0020 super
             * ACC_INTERFACE 0x0200 interface
             * 
             */
            dos.writeShort(modifiers);//访问标志
            // Each of these u2 slots holds a pool index rather than a name, and the interface
            // count precedes the indexes so a reader knows how many follow.
            dos.writeShort(pool.getClassConstant(thisType));//thisClass
            dos.writeShort(pool.getClassConstant(superType));//superClass
            dos.writeShort(lstInterfaceType.size());//实现的接口数
            for(String interfaceType : lstInterfaceType) {
                dos.writeShort(pool.getClassConstant(interfaceType));
            }
        } finally {
            // Closing the DataOutputStream also closes the byte-array stream, which keeps its
            // contents, so toByteArray still returns everything written.
            CloseUtil.close(dos);
        }
        return baStream.toByteArray();
    }
}

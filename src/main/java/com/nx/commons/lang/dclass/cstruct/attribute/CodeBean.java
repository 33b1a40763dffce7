/*
 * Holder pairing the bytecode array a CodeProvider generates with the maximum operand stack depth
 * that bytecode needs.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

public class CodeBean {
    private final byte[] codes;
    private final int maxStack;

    public CodeBean(byte[] codes, int maxStack) {
        this.codes = codes;
        this.maxStack = maxStack;
    }
    public byte[] getCodes() {
        return codes;
    }
    public int getMaxStack() {
        return maxStack;
    }
}

/*
 * Lists the JVM instructions the generator can emit, each with its opcode value and two stack
 * figures. Writers such as DefaultConstructorAttributeInfo read only getCode.
 */
package com.nx.commons.lang.dclass.cstruct.attribute;

public enum OpCode {
    ACONST_NULL(0x01, 1, 1),
    ALOAD(0x19, 1, 1),
    ALOAD_0(0x2A, 1, 1),
    ALOAD_1(0x2B, 1, 1),
    ALOAD_2(0x2C, 1, 1),
    ARETURN(0xB0, 1, 0),
    ASTORE(0x3A, 0, -1),
    BIPUSH(0x10, 1, 1),
    DLOAD(0x18, 1, 1),
    DUP(0x59, 1, 1),
    ILOAD_1(0x1B, 1, 1),
    INVOKE_INTERFACE(0xB9, 0, 0), 
    INVOKE_SPECIAL(0xB7, 0, 0), 
    INVOKE_VIRTUAL(0xB6, 1, -1),
    LDC(0x12, 1, 1),
    LLOAD_2(0x20, 1, 1),
    NEW(0xBB, 1, 1), 
    RETURN(0xB1, 0, 0);

    private final byte code;

    private final int maxStack;

    private final int stackChange;

	private OpCode(int code, int maxStack, int stackChange) {
        // The cast keeps the low eight bits, so values above 0x7F become negative bytes, yet
        // writeByte still emits the intended octet.
        this.code = (byte) code;
        this.maxStack = maxStack;
        this.stackChange = stackChange;
    }

    public byte getCode() {
        return code;
    }

    public int getMaxStack() {
        return maxStack;
    }

    public int getStackChange() {
        return stackChange;
    }
}

/*
 * The (code, message) constructor leaves data null; the data constructor sets code 0 and a null
 * message, which marks success.
 */
package com.nx.commons.lang.service.core;

/**
 * 说明： <br>
 * 远程调用结果：code为0表示成功，此时data有效<br>
 * 
 */
public class DataValue<T> {
    private final int code;
    private final String message;
    private final T data;

    public DataValue(int code, String message) {
        this.code = code;
        this.message = message;
        this.data = null;
    }

    public DataValue(T data) {
        this.code = 0;
        this.message = null;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

package com.nx.commons.lang.validation;

/**
 * 
 * 값 검증시 오류 메세지를 관리하는 클래스
 * 
 */
public interface MessageInfo<T> {
    /**
     * Looked up via LocaleMessage when a check has no log header.
     */
    int code();
    
    T messageInfo();
    
    String message();
}

/*
 * Enumerates the shared error codes, each pairing an id with a message template that
 * NxErrorMessageBuilder fills. In a template, {n} takes the n-th parameter and {n:key} renders it
 * as "[key:value]".
 */
package com.nx.commons.lang.throwable;

public enum NxCommonErrorCode implements NxErrorCode{
	UNKNOWN_ERROR(1, "unknown error, {0:src}")
	, NULL_ERROR(2, "{0:src}")
	, BEAN_OPERATE_ERROR(3, "class [{0}] invoke method [{1}] error")
	, CREATE_OBJECT_INSTANCE_ERROR(4, "{0} maybe has no default constructor or constructor error")
	, CLOSE_STREAM_ERROR(5, "close stream error")
	, FILE_NOT_FOUND(6, "file is not found: {0}")
	, BUILD_XML_OBJECT_FAILED(7, "create xml object error")
	, NOT_IMPLEMENT_FUNCTION(8, "{0} is not implemented")
	, NOT_SUPPORTED_FUNCTION(9, "{0} is not supported")
	, NOT_SUPPORTED_TYPE(10, "{0} is not supported")
	, NO_GENERICT_TYPES(11, "no generic types when {0}")
	, ERROR_PARAMS(12, "error params, {0}")
	, REPEAT_ELEMENT(13, "repeat {0} in {1} and {2}")
	, SOMETHING_NOT_FOUND(14, "can not find {0} in {1}")
	, RANGE_ERROR(15, "{0} must between {1} and {2}")
	, ILLEGAL_ACCESS(16, "{0:src}")
	, INVOKE_ERROR(17, "{0:src}")
	, EOF_ERROR(18, "{0:src}")
	;
	private final int code;
	private final String message;
	/**
	 * Every constant gets its id in the common range: RANGE_ERROR with sub-code 15 gets 100000 +
	 * 15 = 100015. The sub-codes 1 to 18 are distinct, so the ids are too.
	 */
	private NxCommonErrorCode(int subCode, String message){
		this.code = NxErrorCode.ERROR_CODE_COMMON + subCode;
		this.message = message;
	}
	@Override
	public int getId() {
		return code;
	}
	@Override
	public String getMessage(){
		return message;
	}
	@Override
	public Enum<? extends NxErrorCode> getName() {
		return this;
	}
	
}

/*
 * Holds reflection metadata for one serializable field: its name, type info, Field handle and
 * SerialField annotation, plus a default parsed from the annotation. The package fills it in
 * through package-private setters, and setTypeInfo must come before setAnnoSerializableField,
 * since the default is converted by the converter chosen from typeInfo. readValue and writeValue
 * then get and set the field on a given object, and same compares a value with the parsed default.
 */
package com.nx.commons.lang.serialization;

import com.nx.commons.lang.converter.ConverterType;
import com.nx.commons.lang.converter.IConverter;
import com.nx.commons.lang.reflect.TypeInfo;
import com.nx.commons.lang.serialization.anno.SerialField;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.StringUtil;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

class NxSerializableObjectFieldInfo {

	private static final Logger logger = Logger.getLogger(NxSerializableObjectFieldInfo.class);

	private String name;
	private TypeInfo typeInfo;
	private Field field;
	private SerialField annoSerializableField;

	private Object defaultValue = null;

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	public TypeInfo getTypeInfo() {
		return typeInfo;
	}

	void setTypeInfo(TypeInfo typeInfo) {
		this.typeInfo = typeInfo;
	}

	void setField(Field field) {
		// setAccessible lets get and set reach private fields.
		field.setAccessible(true);
		this.field = field;
	}

	public SerialField getAnnoSerializableField() {
		return annoSerializableField;
	}

	void setAnnoSerializableField(SerialField annoSerializableField) {
		this.annoSerializableField = annoSerializableField;
		// An empty def leaves defaultValue null, so same then matches only null.
		if (!StringUtil.isEmpty(annoSerializableField.def())) {
			// 初始化默认值
			IConverter<?> converter = ConverterType.getConverter(typeInfo);
			defaultValue = converter.convert(annoSerializableField.def());
		}
	}

	public boolean same(Object value) {
		if (value == null) {
			return defaultValue == null;
		}
		return value.equals(defaultValue);
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	@SuppressWarnings("unchecked")
	public <T> T readValue(Object obj) {
		try {
			return (T) field.get(obj);
		} catch (Exception e) {
			logger.error("read field value fail", e);
		}
		return null;
	}

	/**
	 * A failed write throws an NxException, which logs itself.
	 */
	public void writeValue(Object obj, Object value) {
		try {
			field.set(obj, value);
		} catch (Exception e) {
			throw new NxException("write field value fail", e);
		}
	}
}

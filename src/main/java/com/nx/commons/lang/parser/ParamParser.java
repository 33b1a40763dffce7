/*
 * Typed lookup of named parameters. Each value type has a plain getter, a getter with a default
 * value and a plural getter that returns a List of that type. getValues takes two Class arguments
 * along with the name and returns the first one's type.
 */
package com.nx.commons.lang.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * 将各类型参数转化成所需类型数据
 */
public interface ParamParser {

	String getString(String name);

	/**
	 * The defaultValue overloads give the caller's own fallback for a name.
	 */
	String getString(String name, String defaultValue);

	/**
	 * Plural getters gather the values under one name into a List of the element type.
	 */
	List<String> getStrings(String name);

	int getInt(String name);

	int getInt(String name, int defaultValue);

	List<Integer> getInts(String name);

	long getLong(String name);

	long getLong(String name, long defaultValue);

	List<Long> getLongs(String name);

	float getFloat(String name);

	float getFloat(String name, float defaultValue);

	List<Float> getFloats(String name);

	double getDouble(String name);

	double getDouble(String name, double defaultValue);

	List<Double> getDoubles(String name);

	boolean getBoolean(String name);

	boolean getBoolean(String name, boolean defaultValue);

	List<Boolean> getBooleans(String name);

	byte getByte(String name);
	
	byte getByte(String name, byte defaultValue);
	
	List<Byte> getBytes(String name);

	BigInteger getBigInteger(String name);

	BigInteger getBigInteger(String name, BigInteger defaultValue);

	List<BigInteger> getBigIntegers(String name);

	BigDecimal getBigDecimal(String name);

	BigDecimal getBigDecimal(String name, BigDecimal defaultValue);

	List<BigDecimal> getBigDecimals(String name);

	Date getDate(String name);

	Date getDate(String name, Date defaultValue);

	List<Date> getDates(String name);

	Timestamp getTimestamp(String name);

	Timestamp getTimestamp(String name, Timestamp defaultValue);

	List<Timestamp> getTimestamps(String name);

	short getShort(String name);

	short getShort(String name, short defaultValue);

	List<Short> getShorts(String name);
	
	<T> T getValues(Class<T> cType, Class<?> gType, String name);

}

/*
 * Gives a JSON object map behaviour and typed lookups by holding one fastjson JSONObject and
 * forwarding calls to it. Nested values are read back as NxJson or NxJsonArray, and plain Java
 * values are converted through fastjson when needed. Equality, hash code and text form all come
 * from the held object, so two wrappers over equal maps are equal.
 */
package com.nx.commons.lang.external.json.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Map-like wrapper around a fastjson JSONObject, and almost every method delegates to it.
 */
public class NxJson implements Serializable {

    /**
     * The backing store behind every read and write. Each constructor assigns it.
     */
    JSONObject json;
    private static final long serialVersionUID = 1L;

    public NxJson() {
        json = new JSONObject();
    }

    public NxJson(Map<String, Object> map) {
        json = new JSONObject(map);
    }


    /**
     * With ordered set to true, fastjson keeps keys in insertion order, so toString lists them in
     * the order they were put.
     */
    public NxJson(boolean ordered) {
        json = new JSONObject(ordered);
    }

    public NxJson(int initialCapacity) {
        json = new JSONObject(initialCapacity);
    }

    public NxJson(int initialCapacity, boolean ordered) {
        json = new JSONObject(initialCapacity, ordered);
    }

    public int size() {
        return json.size();
    }

    public boolean isEmpty() {
        return json.isEmpty();
    }

    public boolean containsKey(Object key) {
        return json.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return json.containsValue(value);
    }

    public Object get(Object key) {
        return json.get(key);
    }

    /**
     * Returns null when the key is missing or maps to null. A stored JSONObject is wrapped in a
     * new NxJson, and a stored NxJson is returned as the same instance. Any other value, such as a
     * Map or a bean, is converted by JSON.toJSON and cast; a value that converts to something
     * other than a JSONObject, such as a string, fails that cast with ClassCastException.
     */
    public NxJson getNxJson(String key) {
        Object ret = json.get(key);
        if (ret instanceof JSONObject) {
            return new NxJson((JSONObject) ret);
        }
        if (ret instanceof NxJson) {
            return (NxJson) ret;
        }
        return ret == null ? null : new NxJson((JSONObject) JSON.toJSON(ret));
    }

    /**
     * Handles the same three cases as getNxJson, for arrays. A stored JSONArray is wrapped, and a
     * stored NxJsonArray is returned as is. A List or array is converted by JSON.toJSON, and a
     * value that does not become a JSONArray fails the cast.
     */
    public NxJsonArray getNxJsonArray(String key) {
        Object ret = json.get(key);
        if (ret instanceof JSONArray) {
            return new NxJsonArray((JSONArray) ret);
        }
        if (ret instanceof NxJsonArray) {
            return (NxJsonArray) ret;
        }
        return ret == null ? null : new NxJsonArray((JSONArray) JSON.toJSON(ret));
    }

    /**
     * Converts the stored value to clazz with fastjson's type conversion, so a nested object can
     * come back as a bean.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return json.getObject(key, clazz);
    }

    public Boolean getBoolean(String key) {
        return json.getBoolean(key);
    }

    public byte[] getBytes(String key) {
        return json.getBytes(key);
    }

    /**
     * Primitive getters such as this one return fastjson's default (false or 0) when the key is
     * missing, while the boxed getters return null.
     */
    public boolean getBooleanValue(String key) {
        return json.getBooleanValue(key);
    }

    public Byte getByte(String key) {
        return json.getByte(key);
    }

    public byte getByteValue(String key) {
        return json.getByteValue(key);
    }

    public Short getShort(String key) {
        return json.getShort(key);
    }

    public short getShortValue(String key) {
        return json.getShortValue(key);
    }

    public Integer getInteger(String key) {
        return json.getInteger(key);
    }

    public int getIntValue(String key) {
        return json.getIntValue(key);
    }

    public Long getLong(String key) {
        return json.getLong(key);
    }

    public long getLongValue(String key) {
        return json.getLongValue(key);
    }

    public Float getFloat(String key) {
        return json.getFloat(key);
    }

    public float getFloatValue(String key) {
        return json.getFloatValue(key);
    }

    public Double getDouble(String key) {
        return json.getDouble(key);
    }

    public double getDoubleValue(String key) {
        return json.getDoubleValue(key);
    }

    public BigDecimal getBigDecimal(String key) {
        return json.getBigDecimal(key);
    }

    public BigInteger getBigInteger(String key) {
        return json.getBigInteger(key);
    }

    public String getString(String key) {
        return json.getString(key);
    }

    public Date getDate(String key) {
        return json.getDate(key);
    }

    public java.sql.Date getSqlDate(String key) {
        return json.getSqlDate(key);
    }

    public Timestamp getTimestamp(String key) {
        return json.getTimestamp(key);
    }

    public Object put(String key, Object value) {
        return json.put(key, value);
    }

    public void putAll(Map<? extends String, ? extends Object> m) {
        json.putAll(m);
    }

    public void clear() {
        json.clear();
    }

    public Object remove(Object key) {
        return json.remove(key);
    }

    public Set<String> keySet() {
        return json.keySet();
    }

    public Collection<Object> values() {
        return json.values();
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return json.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // Unwraps another NxJson before comparing, so the backing maps decide equality. From this
        // side, a raw JSONObject or Map with the same entries also compares equal.
        return json.equals(obj instanceof NxJson ? ((NxJson) obj).json : obj);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }

}

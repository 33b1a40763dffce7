/*
 * Reads named request-style parameters through a transfer object and converts them to typed
 * values. Each typed getter hands its class to the shared single or list helper. The helper looks
 * up the converter for that class in the data-type table, and the converter reads raw strings from
 * the transfer. Values without a type-specific getter go through getValues. It turns List types
 * into element lists and registered types into single values, and builds any other class as a bean
 * whose fields are filled by calling getValues again for each field.
 */
package com.nx.commons.lang.parser.param;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.BeanOperationFacade;
import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.parser.ParamParser;
import com.nx.commons.lang.parser.param.types.DataType;
import com.nx.commons.lang.parser.param.types.ParamParserType;
import com.nx.commons.lang.util.ClassUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public abstract class ParamParserBase implements ParamParser {

    /**
     * Supplies every raw string this parser converts; it is fixed at construction and shared by
     * all getters.
     */
    private final ParamTransfer transfer;

    protected ParamParserBase(ParamTransfer transfer) {
        this.transfer = transfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getString(String name) {
        // The one-argument getters fall back to a fixed default constant (or zero or false for
        // primitives) when the converter finds no usable value.
        return this.single(String.class, name, NxConsts.DFT_STRING_VAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getString(String name, String dftVal) {
        return this.single(String.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getStrings(String name) {
        return this.list(String.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getInt(String name) {
        // int.class is typed Class<Integer>, so single returns the Integer from IntegerType, which
        // is unboxed on return.
        return this.single(int.class, name, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getInt(String name, int dftVal) {
        return this.single(int.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Integer> getInts(String name) {
        // int.class is registered to the same converter as Integer.class, so the list holds boxed
        // Integer values.
        return this.list(int.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLong(String name) {
        return this.single(long.class, name, 0L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLong(String name, long dftVal) {
        return this.single(long.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Long> getLongs(String name) {
        return this.list(long.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float getFloat(String name) {
        return this.single(float.class, name, 0F);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float getFloat(String name, float dftVal) {
        return this.single(float.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Float> getFloats(String name) {
        return this.list(float.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDouble(String name) {
        return this.single(double.class, name, 0d);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDouble(String name, double dftVal) {
        return this.single(double.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Double> getDoubles(String name) {
        return this.list(double.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getBoolean(String name) {
        // Primitive false is boxed to Boolean for the converter and unboxed on return.
        return this.single(boolean.class, name, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getBoolean(String name, boolean dftVal) {
        return this.single(boolean.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Boolean> getBooleans(String name) {
        return this.list(boolean.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte getByte(String name) {
        return this.single(byte.class, name, (byte) 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte getByte(String name, byte dftVal) {
        return this.single(byte.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Byte> getBytes(String name) {
        return this.list(byte.class, name);
    }

    /**
     * Falls back to the shared BigInteger default constant.
     */
    @Override
    public BigInteger getBigInteger(String name) {
        return this.single(BigInteger.class, name, NxConsts.DFT_BIGINTEGER_VAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigInteger getBigInteger(String name, BigInteger dftVal) {
        return this.single(BigInteger.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<BigInteger> getBigIntegers(String name) {
        return this.list(BigInteger.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getBigDecimal(String name) {
        return this.single(BigDecimal.class, name, NxConsts.DFT_BIGDECIMAL_VAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getBigDecimal(String name, BigDecimal dftVal) {
        return this.single(BigDecimal.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<BigDecimal> getBigDecimals(String name) {
        return this.list(BigDecimal.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getDate(String name) {
        // Dates are parsed with the year-month-day pattern that the date converter uses.
        return this.single(Date.class, name, NxConsts.DFT_DATE_VAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getDate(String name, Date dftVal) {
        return this.single(Date.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Date> getDates(String name) {
        return this.list(Date.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp getTimestamp(String name) {
        return this.single(Timestamp.class, name, NxConsts.DFT_TIMESTAMP_VAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp getTimestamp(String name, Timestamp dftVal) {
        return this.single(Timestamp.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Timestamp> getTimestamps(String name) {
        return this.list(Timestamp.class, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getShort(String name) {
        return this.single(short.class, name, (short) 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getShort(String name, short dftVal) {
        return this.single(short.class, name, dftVal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Short> getShorts(String name) {
        return this.list(short.class, name);
    }

    /**
     * 获取单个值
     */
    private <T> T single(Class<T> type, String name, T defVal) {
        // Only classes registered in the data-type table have a converter; the typed getters here
        // all pass registered classes.
        return DataType.<T> getTypeParser(type).getParam(name, transfer, defVal);
    }

    /**
     * 获取多个值
     */
    private <T> List<T> list(Class<T> type, String name) {
        // Elements come from the transfer's list for the name, converted one by one with no
        // per-element default.
        return DataType.<T> getTypeParser(type).getParams(name, transfer);
    }

    @Override
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public <T> T getValues(Class<T> cls, Class<?> genericType, String name) {
        // For a List, the element class from genericType picks the converter. Example: cls List
        // and genericType Long give a list of Long, as getLongs does.
        if (cls == List.class) {
            return (T) this.list(genericType, name);
        }

        // Returns null for classes outside the table, which sends such classes to bean
        // construction below.
        ParamParserType<?> parser = DataType.getTypeParser(cls);
        if (parser != null) {
            // Uses the converter's own default, because this path has no caller-supplied default.
            return (T) parser.getParam(name, transfer);
        }

        // Any class that is neither a List nor registered is treated as a bean.
        return this.getValues(cls);
    }

    /**
     * 获取单个POJO的参数
     */
    private <T> T getValues(Class<T> beanClass) {
        // The bean class must be instantiable by this utility before its fields can be set.
        T ret = ClassUtil.newInstance(beanClass);
        // The field operations come from the bean operation facade and decide which fields get
        // filled.
        BeanOperation bop = BeanOperationFacade.getPojoParser(beanClass);
        for (FieldOperation fop : bop.getFieldOperations()) {
            // Each field recurses through getValues using its own name as the parameter name. A
            // List field passes its first type argument as the element class, and a nested bean
            // field is built the same way.
            fop.setValue(ret, this.getValues(fop.type(), ClassUtil.getFirstParameterizedType(fop.rawType()), fop.fieldName()));
        }
        return ret;
    }
}

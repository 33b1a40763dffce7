/*
 * Turns a value into its toString text, keeping null as null; plus concatenates two such texts.
 */
package com.nx.commons.lang.converter.types;

public class StringConverter extends ConverterBase<String> {

    @Override
    public String convert(Object value, Object... extensions) {
        return value == null ? null : value.toString();
    }

    @Override
    public String plus(Object x, Object y) {
        // A null operand becomes the text null, e.g. plus(null, 1) gives "null1".
        return convert(x) + convert(y);
    }
}

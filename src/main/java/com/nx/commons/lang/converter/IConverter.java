/*
 * Converts values to T, renders a T as text, and combines two values into a T.
 */
package com.nx.commons.lang.converter;

public interface IConverter<T> {
    T convert(Object value, Object ... extensions);

    String toString(T value, Object ... extensions);

    T plus(Object x, Object y);
}

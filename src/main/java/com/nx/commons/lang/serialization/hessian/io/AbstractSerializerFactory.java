package com.nx.commons.lang.serialization.hessian.io;

import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;

/**
 * Subclasses map a Java class to the serializer and deserializer for it, and both lookups may
 * throw HessianProtocolException.
 */
abstract public class AbstractSerializerFactory {
    /**
     * Returns the serializer for a class.
     * 
     * @param cl
     *            the class of the object that needs to be serialized.
     * 
     * @return a serializer object for the serialization.
     */
    abstract public Serializer getSerializer(Class<?> cl) throws HessianProtocolException;

    /**
     * Returns the deserializer for a class.
     * 
     * @param cl
     *            the class of the object that needs to be deserialized.
     * 
     * @return a deserializer object for the serialization.
     */
    abstract public Deserializer getDeserializer(Class<?> cl) throws HessianProtocolException;
}

package com.nx.commons.lang.serialization.hessian.io;

public class BeanSerializerFactory extends SerializerFactory {

    /**
     * A class with no other serializer gets a BeanSerializer bound to this factory's class loader.
     */
    @Override
    protected Serializer getDefaultSerializer(Class cl) {
        return new BeanSerializer(cl, getClassLoader());
    }

    @Override
    protected Deserializer getDefaultDeserializer(Class cl) {
        return new BeanDeserializer(cl);
    }

}

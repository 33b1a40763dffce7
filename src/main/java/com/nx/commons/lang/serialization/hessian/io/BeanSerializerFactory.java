/*
 * Changes Hessian's fallback choice, so that a class with no specific handler is written with
 * BeanSerializer and read with BeanDeserializer.
 */
package com.nx.commons.lang.serialization.hessian.io;

import com.caucho.hessian.io.BeanDeserializer;
import com.caucho.hessian.io.BeanSerializer;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.Serializer;
import com.caucho.hessian.io.SerializerFactory;

public class BeanSerializerFactory extends SerializerFactory {

    @Override
    protected Serializer getDefaultSerializer(Class cl) {
        // The serializer is given this factory's class loader.
        return new BeanSerializer(cl, getClassLoader());
    }

    @Override
    protected Deserializer getDefaultDeserializer(Class cl) {
        return new BeanDeserializer(cl);
    }

}

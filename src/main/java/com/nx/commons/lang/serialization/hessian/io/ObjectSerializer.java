/*
 * Lets an implementer return the Serializer to use for it.
 */
package com.nx.commons.lang.serialization.hessian.io;

public interface ObjectSerializer {
    public Serializer getObjectSerializer();
}

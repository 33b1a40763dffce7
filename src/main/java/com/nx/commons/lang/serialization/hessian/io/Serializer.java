package com.nx.commons.lang.serialization.hessian.io;

import java.io.IOException;

import com.caucho.hessian.io.AbstractHessianOutput;

/**
 * Implementations write one object to the given Hessian output and report failures as IOException.
 */
public interface Serializer {
    /**
     * Writes the object to an output.
     */
    public void writeObject(Object obj, AbstractHessianOutput out) throws IOException;
}

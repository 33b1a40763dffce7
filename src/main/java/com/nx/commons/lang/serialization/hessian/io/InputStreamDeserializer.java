/*
 * Deserializer that reads the next value from the Hessian input as an InputStream. DESER is a
 * shared instance that callers can reuse.
 */
package com.nx.commons.lang.serialization.hessian.io;

import java.io.IOException;

import com.caucho.hessian.io.AbstractDeserializer;
import com.caucho.hessian.io.AbstractHessianInput;

public class InputStreamDeserializer extends AbstractDeserializer {
    public final static InputStreamDeserializer DESER = new InputStreamDeserializer();

    @Override
    public Object readObject(AbstractHessianInput in) throws IOException {
        return in.readInputStream();
    }

}

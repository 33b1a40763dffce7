/*
 * Abstract hooks that take a Hessian2 stream and return a stream to use in its place, for writing,
 * for reading and for reading headers.
 */
package com.nx.commons.lang.serialization.hessian.io;

import java.io.IOException;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;

public abstract class HessianEnvelope {
    public abstract Hessian2Output wrap(Hessian2Output out) throws IOException;

    public abstract Hessian2Input unwrap(Hessian2Input in) throws IOException;

    public abstract Hessian2Input unwrapHeaders(Hessian2Input in2) throws IOException;
}

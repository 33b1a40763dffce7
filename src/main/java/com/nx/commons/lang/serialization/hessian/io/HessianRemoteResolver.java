/*
 * Resolves a type name and a URL to an object and may throw IOException.
 */
package com.nx.commons.lang.serialization.hessian.io;

import java.io.IOException;

public interface HessianRemoteResolver {
    public Object lookup(String type, String url) throws IOException;
}

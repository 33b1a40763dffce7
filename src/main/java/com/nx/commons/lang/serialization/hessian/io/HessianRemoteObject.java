/*
 * Exposes a remote object's type name and URL as strings.
 */
package com.nx.commons.lang.serialization.hessian.io;

public interface HessianRemoteObject {
    public String getHessianType();

    public String getHessianURL();
}

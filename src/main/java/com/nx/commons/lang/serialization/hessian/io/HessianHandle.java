/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.nx.commons.lang.serialization.hessian.io;

public interface HessianHandle {

}

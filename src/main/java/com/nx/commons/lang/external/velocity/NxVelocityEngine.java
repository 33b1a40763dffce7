/*
 * Contract for rendering a template, named by url, with a context into raw bytes.
 */
package com.nx.commons.lang.external.velocity;

public interface NxVelocityEngine {

	byte[] merge(String url, NxVelocityContext context);

}

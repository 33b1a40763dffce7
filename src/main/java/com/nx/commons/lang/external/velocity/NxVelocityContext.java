/*
 * Context type accepted by NxVelocityEngine.merge; it adds nothing to VelocityContext.
 */
package com.nx.commons.lang.external.velocity;

import org.apache.velocity.VelocityContext;

public class NxVelocityContext extends VelocityContext {

}

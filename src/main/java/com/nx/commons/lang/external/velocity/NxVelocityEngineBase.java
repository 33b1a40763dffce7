/*
 * Base for engines that hold one configured Apache VelocityEngine, shared with subclasses such as
 * DefaultVelocityEngine as ve.
 */
package com.nx.commons.lang.external.velocity;

import org.apache.velocity.app.VelocityEngine;

public abstract class NxVelocityEngineBase implements NxVelocityEngine {

	protected final VelocityEngine ve;

	protected NxVelocityEngineBase(VelocityEngine ve) {
		this.ve = ve;
	}

}

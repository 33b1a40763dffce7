/*
 * Holds only a class-level java.util.logging logger and no other members.
 */
package com.nx.commons.lang.serialization.hessian.io;

import java.util.logging.Logger;

public class EnvelopeFactory {
    private static final Logger log = Logger.getLogger(EnvelopeFactory.class.getName());

}

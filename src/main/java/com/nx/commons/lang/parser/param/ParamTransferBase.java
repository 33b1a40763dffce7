/*
 * Abstract base for parameter transfers that adds nothing to the interface.
 */
package com.nx.commons.lang.parser.param;

public abstract class ParamTransferBase implements ParamTransfer {
}

/*
 * Error subclass with no members of its own apart from its serial id.
 */
package com.nx.commons.lang.throwable;

public class NxUnImplementedError extends Error{
	private static final long serialVersionUID = 1000020111123153805L;

}

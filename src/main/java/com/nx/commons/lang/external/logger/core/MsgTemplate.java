/*
 * One piece of a parsed message, which produces its text from the call's parameters.
 */
package com.nx.commons.lang.external.logger.core;

public interface MsgTemplate {

    String getMsg(Object... params);
}

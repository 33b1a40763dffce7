/*
 * Shared abstract supertype of the static and parameter pieces; it adds no members.
 */
package com.nx.commons.lang.external.logger.core;

public abstract class MsgTemplateBase implements MsgTemplate {
}

/*
 * Literal text piece that returns its stored text and ignores the parameters.
 */
package com.nx.commons.lang.external.logger.core;

public class StaticMsgTemplate extends MsgTemplateBase {

    private final String msg;

    public StaticMsgTemplate(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMsg(Object... msgs) {
        return msg;
    }
}

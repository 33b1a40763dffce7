/*
 * Placeholder piece that returns the parameter at its index, or the literal "{index}" when the
 * array is null or too short. For example, "{2}" with two parameters stays "{2}".
 */
package com.nx.commons.lang.external.logger.core;

import com.nx.commons.lang.util.StringUtil;

public class ParamMsgTemplate extends MsgTemplateBase {
    private final int index;

    private final String strIndex;

    ParamMsgTemplate(int index) {
        this.index = index;
        strIndex = "{" + index + "}";
    }

    @Override
    public String getMsg(Object... msgs) {
        return (msgs != null && msgs.length > index) ? StringUtil.getString(msgs[index]) : strIndex;
    }
}

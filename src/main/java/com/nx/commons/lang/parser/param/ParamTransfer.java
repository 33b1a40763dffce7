/*
 * Reads raw string parameter values by name, either singly or as a list.
 */
package com.nx.commons.lang.parser.param;

import java.util.List;

public interface ParamTransfer {
    /**
     * 获取一个参数
     */
    String getParam(String name);

    /**
     * 获取参数列表
     */
    List<String> getParamList(String name);

}

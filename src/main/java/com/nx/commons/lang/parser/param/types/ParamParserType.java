/*
 * Contract for converting a named raw parameter from a transfer into type T, either singly (with
 * or without a default) or as a list.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;

import java.util.List;

public interface ParamParserType<T> {

    /**
     * 获取指定名称参数
     */
    T getParam(String name, ParamTransfer transfer);

    /**
     * 获取指定名称参数<br>
     * 找不到参数时，默认返回该值
     */
    T getParam(String name, ParamTransfer transfer, T defVal);

    /**
     * 获取指定名称的参数
     */
    List<T> getParams(String name, ParamTransfer transfer);
}

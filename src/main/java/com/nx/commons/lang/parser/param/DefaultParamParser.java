/*
 * Concrete parameter parser that adds nothing beyond its base class.
 */
package com.nx.commons.lang.parser.param;

/**
 * 默认参数解析器
 */
public class DefaultParamParser extends ParamParserBase {

    public DefaultParamParser(ParamTransfer transfer) {
        super(transfer);
    }
}

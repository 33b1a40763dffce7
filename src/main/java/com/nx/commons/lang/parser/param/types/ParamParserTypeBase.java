/*
 * Abstract base for type converters that adds nothing to the interface.
 */
package com.nx.commons.lang.parser.param.types;

public abstract class ParamParserTypeBase<T> implements ParamParserType<T> {
}

/*
 * Abstract base for bean filters that adds nothing to the interface.
 */
package com.nx.commons.lang.parser.bean.filter;

public abstract class BeanFilterBase implements BeanFilter {

}

/*
 * Abstract base shared by BeanOperation implementations; it declares no members of its own.
 */
package com.nx.commons.lang.parser.bean.core;

import com.nx.commons.lang.parser.BeanOperation;

public abstract class BeanOperationBase implements BeanOperation {

}

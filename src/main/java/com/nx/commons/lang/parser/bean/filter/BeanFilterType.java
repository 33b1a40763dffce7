/*
 * Ties each filter kind to one filter instance, created once with the enum and shared by every
 * caller.
 */
package com.nx.commons.lang.parser.bean.filter;

/**
 * 操作方法类型定义
 */
public enum BeanFilterType {
    POJO(new PojoFilter());

    private final BeanFilter filter;

    private BeanFilterType(BeanFilter filter) {
        this.filter = filter;
    }

    public BeanFilter getFilter() {
        return this.filter;
    }
}

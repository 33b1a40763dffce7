package com.nx.commons.lang.algorithmic.tuple;

/**
 * 说明：元组对象,集合对象,不可变对象
 *
 */
public interface ITuple {

    /**
     * 转成数组
     * @return Object.class[]
     */
    Object[] toArray();

    /**
     * 获取集合中元素的数量
     * @return int
     */
    int size();
}

/*
 * Holds a list for transfer; the reference is stored as given, so later changes to that list show
 * through.
 */
package com.nx.commons.lang.service.core;

import java.util.List;

/**
 * 说明： <br>
 * vo，传输列表数据的对象<br>
 * 
 */
public class CollectionVo<T> {
    private final List<T> items;

    public CollectionVo(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}

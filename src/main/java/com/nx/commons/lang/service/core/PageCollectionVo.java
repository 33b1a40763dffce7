/*
 * Collection value object that adds paging info. The page getters read through the held PageInfo,
 * so its defaults apply: page at least 1, and a size of 20 when the stored size is out of range.
 */
package com.nx.commons.lang.service.core;

import java.util.List;

/**
 * 说明： <br>
 * vo，传输数据的对象<br>
 * 
 */
public class PageCollectionVo<T> extends CollectionVo<T> {
    private PageInfo page;

    public PageCollectionVo() {
        this(null, new PageInfo());
    }

    public PageCollectionVo(List<T> items) {
        this(items, new PageInfo());
    }

    public PageCollectionVo(List<T> items, PageInfo page) {
        super(items);
        this.page = page;
    }

    public int getPage() {
        return page.getPage();
    }

    public long getTotalCount() {
        return page.getTotalCount();
    }

    public int getPageCount() {
        return page.getPageCount();
    }

    /**
     * Passing null here makes every page getter throw NullPointerException.
     */
    public void setPage(PageInfo page) {
        this.page = page;
    }

}

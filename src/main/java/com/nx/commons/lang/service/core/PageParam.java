/*
 * Mutable paging request holding a page number and items per page, both zero until set; the
 * setters store any value without checking it.
 */
package com.nx.commons.lang.service.core;

/**
 * 说明： <br>
 * 分页请求参数<br>
 * 
 */
public class PageParam {
    /**
     * 页码
     */
    private int page;

    /**
     * 每页条数
     */
    private int count;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

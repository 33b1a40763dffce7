package com.nx.commons.lang.service.core;

/**
 * 说明： <br>
 * 分页信息相关<br>
 * 
 */
public class PageInfo {
    /**
     * This is one shared mutable instance, so calling a setter on it changes the value for every
     * holder.
     */
    public static final PageInfo DFT_PAGE_INFO = new PageInfo();

    /**
     * 总数
     */
    private long totalCount;

    /**
     * 页码
     */
    private int page;

    /**
     * 每页条数
     */
    private int pageCount;

    public PageInfo() {
    }

    /**
     * Raw fields are copied and setters store raw values, so out-of-range numbers are kept and
     * clamped only on read.
     */
    public PageInfo(PageInfo info) {
        this.totalCount = info.totalCount;
        this.page = info.page;
        this.pageCount = info.pageCount;
    }

    public PageInfo(PageParam param, long totalCount) {
        this.totalCount = totalCount;
        this.page = param.getPage();
        this.pageCount = param.getCount();
    }

    public PageInfo(int page, long totalCount, int pageCount) {
        this.page = page;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
    }

    /**
     * @return the totalCount
     */
    public long getTotalCount() {
        // A negative total reads as 0.
        return totalCount < 0 ? 0 : totalCount;
    }

    /**
     * @param totalCount
     *            the totalCount to set
     */
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * @return the page
     */
    public int getPage() {
        // A page below 1 reads as 1, so both 0 and -3 give 1.
        return page < 1 ? 1 : page;
    }

    /**
     * @param page
     *            the page to set
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * @return the pageCount
     */
    public int getPageCount() {
        // A size outside 5 to 100 reads as 20, so 3 and 200 both give 20 while 5 and 100 are kept.
        return pageCount < 5 || pageCount > 100 ? 20 : pageCount;
    }

    /**
     * @param pageCount
     *            the pageCount to set
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}

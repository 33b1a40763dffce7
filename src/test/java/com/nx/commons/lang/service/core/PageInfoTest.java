/*
 * Checks that PageInfo clamps page and page-size values when they are read, and that
 * PageCollectionVo passes on a PageParam's values, a total and its items.
 */
package com.nx.commons.lang.service.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * Paging values are clamped when read.
 */
public class PageInfoTest {

	@Test
	public void valuesAreClampedOnRead() {
		// No constructor value is read back as given: page reads 1, total count 0 and page count
		// 20.
		PageInfo info = new PageInfo(0, -5, 3);
		assertEquals(1, info.getPage());
		assertEquals(0, info.getTotalCount());
		assertEquals(20, info.getPageCount());
		info.setPageCount(100);
		assertEquals(100, info.getPageCount());
		// 100 is accepted but 101 reads as 20, so the upper limit of 100 is inclusive; 5 is
		// accepted again afterwards.
		info.setPageCount(101);
		assertEquals(20, info.getPageCount());
		info.setPageCount(5);
		assertEquals(5, info.getPageCount());

		PageParam param = new PageParam();
		param.setPage(4);
		param.setCount(50);
		// The PageInfo takes page and count from the PageParam and a total of 120.
		PageCollectionVo<String> vo = new PageCollectionVo<String>(Arrays.asList("a"), new PageInfo(param, 120));
		assertEquals(4, vo.getPage());
		assertEquals(50, vo.getPageCount());
		assertEquals(120, vo.getTotalCount());
		assertEquals(Arrays.asList("a"), vo.getItems());
	}
}

/*
 * Round-trips values through SerializeUtil.serialize and deserialize: a boxed int, a list of Longs
 * and a PageParam bean. The imported Test is the hessian class, whose main is also run, so the
 * JUnit annotation is written fully qualified.
 */
package com.nx.commons.lang.serialization;

import static org.junit.Assert.assertEquals;

import com.nx.commons.lang.serialization.hessian.Test;
import com.nx.commons.lang.service.core.PageParam;

import java.util.Arrays;
import java.util.List;

/**
 * Objects to bytes and back.
 */
public class SerializeUtilTest {

	@org.junit.Test
	public void roundTrips() {
		// 123432 is autoboxed, so the restored value is compared as an Integer.
		assertEquals(123432, SerializeUtil.deserialize(SerializeUtil.serialize(123432)));
		List<Long> lstId = Arrays.asList(1000L, 2000L);
		assertEquals(lstId, SerializeUtil.deserialize(SerializeUtil.serialize(lstId)));

		// a bean that is not Serializable goes through the bean serializer
		PageParam param = new PageParam();
		// Only page and count are set and checked after the round trip.
		param.setPage(2);
		param.setCount(30);
		PageParam back = (PageParam) SerializeUtil.deserialize(SerializeUtil.serialize(param));
		assertEquals(2, back.getPage());
		assertEquals(30, back.getCount());

		// Run with no arguments; the test only needs it not to throw.
		Test.main(new String[0]);
	}
}

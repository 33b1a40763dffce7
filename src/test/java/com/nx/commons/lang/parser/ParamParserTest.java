/*
 * Builds a ParamParser over a ParamTransfer backed by a map from name to a list of values, then
 * checks the typed getters and binding into a bean. Single-value getters read the first value, and
 * plural getters convert every value. A missing or unparsable value falls back to the given
 * default, or else to 0, false, "", BigInteger.ZERO or null for dates. getValues either fills a
 * bean's properties from parameters of the same name or converts one named parameter to a list or
 * a primitive.
 */
package com.nx.commons.lang.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.parser.param.types.DataType;
import com.nx.commons.lang.parser.param.types.ParamParserType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Typed request parameters over a caller's ParamTransfer.
 */
public class ParamParserTest {

	/** Request parameters as a web layer hands them in: every name may repeat. */
	private static ParamParser parser(Map<String, List<String>> mapParam) {
		// Wraps the map in a ParamTransfer and lets ParamParserFactory build the parser over it.
		return ParamParserFactory.createParser(transfer(mapParam));
	}

	private static ParamTransfer transfer(final Map<String, List<String>> mapParam) {
		return new ParamTransfer() {
			@Override
			public String getParam(String name) {
				List<String> lstValue = mapParam.get(name);
				// Gives the first value of a name, or null when the name was not sent.
				return lstValue == null ? null : lstValue.get(0);
			}

			@Override
			public List<String> getParamList(String name) {
				// Returns the map's list as it is, so a missing name gives null here.
				return mapParam.get(name);
			}
		};
	}

	/**
	 * Target of getValues binding: an int, a String, a list converted element by element, and a
	 * Date.
	 */
	public static class Query {
		private int page;
		private String keyword;
		private List<Integer> ids;
		private Date from;

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public String getKeyword() {
			return keyword;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public List<Integer> getIds() {
			return ids;
		}

		public void setIds(List<Integer> ids) {
			this.ids = ids;
		}

		public Date getFrom() {
			return from;
		}

		public void setFrom(Date from) {
			this.from = from;
		}
	}

	@Test
	public void typedGettersWithDefaultsAndLists() throws Exception {
		Map<String, List<String>> mapParam = new HashMap<String, List<String>>();
		// The spaces around " 12 " show that values are trimmed before they are parsed as numbers.
		mapParam.put("i", Arrays.asList(" 12 ", "13"));
		mapParam.put("l", Arrays.asList("9000000000"));
		mapParam.put("f", Arrays.asList("1.5"));
		// "1" is read as true and "FALSE" as false regardless of case; "x" counts as false.
		mapParam.put("b", Arrays.asList("1", "FALSE", "x"));
		mapParam.put("s", Arrays.asList(" text "));
		mapParam.put("big", Arrays.asList("123456789012345678901234567890"));
		mapParam.put("dec", Arrays.asList("0.25"));
		mapParam.put("d", Arrays.asList("2026-12-16"));
		mapParam.put("t", Arrays.asList("2026-12-16 10:20:30"));
		mapParam.put("bad", Arrays.asList("abc"));
		ParamParser parser = parser(mapParam);

		// Only the first value, " 12 ", is used.
		assertEquals(12, parser.getInt("i"));
		assertEquals(Arrays.asList(12, 13), parser.getInts("i"));
		assertEquals(0, parser.getInt("missing"));
		// "abc" is not a number, so the given default -1 is returned.
		assertEquals(-1, parser.getInt("bad", -1));
		// 9000000000 is beyond the int range and needs the long getter.
		assertEquals(9000000000L, parser.getLong("l"));
		assertEquals(7L, parser.getLong("missing", 7L));
		assertEquals(1.5f, parser.getFloat("f"), 0f);
		assertEquals(1.5d, parser.getDouble("f"), 0d);
		assertEquals(2.5d, parser.getDouble("missing", 2.5d), 0d);
		assertEquals((short) 12, parser.getShort("i"));
		// a null default reads a missing name as null, as for the other types
		ParamParserType<Short> shortType = DataType.getTypeParser(Short.class);
		// The type-level parser takes the transfer and a default directly.
		assertEquals(Short.valueOf((short) 12), shortType.getParam("i", transfer(mapParam), null));
		assertNull(shortType.getParam("missing", transfer(mapParam), null));
		assertEquals((byte) 12, parser.getByte("i"));
		assertEquals((byte) 4, parser.getByte("bad", (byte) 4));
		assertTrue(parser.getBoolean("b"));
		assertEquals(Arrays.asList(true, false, false), parser.getBooleans("b"));
		assertTrue(parser.getBoolean("missing", true));
		assertFalse(parser.getBoolean("missing"));
		// getString trims " text " to "text", while getStrings two lines down keeps the spaces.
		assertEquals("text", parser.getString("s"));
		// A missing string reads as "", not null.
		assertEquals("", parser.getString("missing"));
		assertEquals("dft", parser.getString("missing", "dft"));
		assertEquals(Arrays.asList(" text "), parser.getStrings("s"));
		assertEquals(new BigInteger("123456789012345678901234567890"), parser.getBigInteger("big"));
		// A missing BigInteger reads as BigInteger.ZERO.
		assertEquals(BigInteger.ZERO, parser.getBigInteger("missing"));
		assertEquals(new BigDecimal("0.25"), parser.getBigDecimal("dec"));
		assertEquals(BigDecimal.ONE, parser.getBigDecimal("bad", BigDecimal.ONE));
		// Dates use the yyyy-MM-dd pattern; timestamps, two lines down, use the Timestamp.valueOf
		// form with a time of day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-16"), parser.getDate("d"));
		// An unparsable date gives null.
		assertNull(parser.getDate("bad"));
		assertEquals(Timestamp.valueOf("2026-12-16 10:20:30"), parser.getTimestamp("t"));
		assertEquals(1, parser.getTimestamps("t").size());
		// a name that is not sent gives an empty list
		assertTrue(parser.getLongs("missing").isEmpty());
	}

	@Test
	public void valuesBindAPojo() throws Exception {
		Map<String, List<String>> mapParam = new HashMap<String, List<String>>();
		mapParam.put("page", Arrays.asList("2"));
		mapParam.put("keyword", Arrays.asList("pen"));
		mapParam.put("ids", Arrays.asList("4", "5"));
		mapParam.put("from", Arrays.asList("2026-01-02"));
		ParamParser parser = parser(mapParam);

		// With a null element type and a null name, the whole Query is bound: each property from
		// the parameter of the same name, and "ids" converted to Integers.
		Query query = parser.getValues(Query.class, null, null);
		assertEquals(2, query.getPage());
		assertEquals("pen", query.getKeyword());
		assertEquals(Arrays.asList(4, 5), query.getIds());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-02"), query.getFrom());

		// With List and Long, only "ids" is read, and its values become Longs.
		List<Long> ids = parser.getValues(List.class, Long.class, "ids");
		assertEquals(Arrays.asList(4L, 5L), ids);
		// A primitive target type comes back boxed, as Integer 2.
		assertEquals(Integer.valueOf(2), parser.getValues(int.class, null, "page"));
	}
}

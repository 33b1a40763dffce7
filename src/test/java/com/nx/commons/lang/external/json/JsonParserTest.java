/*
 * Parses JSON text through JsonParser into NxJson objects and NxJsonArray arrays and reads typed
 * values by key or index. It also wraps plain Java maps and lists and converts beans to text and
 * back. The tests pin down the conversion rules. A string value can be read as a number, and a
 * missing key gives 0 from primitive getters and null from object getters. Equality follows the
 * content, and Date fields are written as formatted text.
 */
package com.nx.commons.lang.external.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.external.json.core.NxJson;
import com.nx.commons.lang.external.json.core.NxJsonArray;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * JSON parse, print and typed reads.
 */
public class JsonParserTest {

	/**
	 * Bean for the round trip; its Date field shows how dates are written.
	 */
	public static class Item {
		private int id;
		private String name;
		private Date created;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Date getCreated() {
			return created;
		}

		public void setCreated(Date created) {
			this.created = created;
		}
	}

	@Test
	public void typedReadsOfObjectsAndArrays() {
		NxJson json = JsonParser.toJsonObject("{\"n\":\"12\",\"flag\":true,\"user\":{\"name\":\"ann\"},\"items\":[{\"id\":5},7]}");
		// The string "12" is read as int 12 here and as Long 12 through getObject with a target
		// class.
		assertEquals(12, json.getIntValue("n"));
		assertEquals(Long.valueOf(12), json.getObject("n", Long.class));
		assertTrue(json.getBooleanValue("flag"));
		// For a missing key, the primitive getter gives 0, while getInteger and getNxJson give
		// null.
		assertEquals(0, json.getIntValue("missing"));
		assertNull(json.getInteger("missing"));
		assertNull(json.getNxJson("missing"));
		assertEquals("ann", json.getNxJson("user").getString("name"));

		NxJsonArray items = json.getNxJsonArray("items");
		assertEquals(2, items.size());
		assertEquals(5, items.getNxJson(0).getIntValue("id"));
		// The second entry is a plain number, so get returns Integer 7 rather than an NxJson.
		assertEquals(7, items.get(1));
		// Printed compactly, with no spaces and in the parsed order.
		assertEquals("[{\"id\":5},7]", items.toString());
		assertEquals(3, JsonParser.toJsonArray("[1,2,3]").size());
	}

	@Test
	public void nestedMapsAndListsOfAWrappedMap() {
		Map<String, Object> mapInner = new HashMap<String, Object>();
		mapInner.put("x", 1);
		Map<String, Object> mapOuter = new HashMap<String, Object>();
		mapOuter.put("inner", mapInner);
		mapOuter.put("list", Arrays.asList(1, 2));
		// Wraps an existing Map; nested Map and List values come back as NxJson and NxJsonArray
		// when read.
		NxJson json = new NxJson(mapOuter);
		assertEquals(1, json.getNxJson("inner").getIntValue("x"));
		assertEquals(2, json.getNxJsonArray("list").size());
		assertNull(json.getNxJsonArray("missing"));
	}

	@Test
	public void equalsComparesTheWrappedObject() {
		NxJson json = JsonParser.toJsonObject("{\"id\":1}");
		assertEquals(json, json);
		// Two separately parsed objects with the same content are equal.
		assertEquals(JsonParser.toJsonObject("{\"id\":1}"), json);
		assertFalse(json.equals(JsonParser.toJsonObject("{\"id\":2}")));
	}

	@Test
	public void beansToAndFromText() {
		Item item = new Item();
		item.setId(3);
		item.setName("pen");
		item.setCreated(new Date(0));
		String text = JsonParser.toJsonString(item);
		// dates are written formatted, not as milliseconds
		assertTrue(text, text.contains("\"created\":\"19"));
		Item back = JsonParser.toJavaObject(text, Item.class);
		assertEquals("pen", back.getName());
		// The formatted date parses back to the same instant, 0 ms.
		assertEquals(0, back.getCreated().getTime());

		// A list of beans is written as a JSON array and read back element by element as Item.
		List<Item> lstItem = JsonParser.toJavaArray(JsonParser.toJsonString(Arrays.asList(item, item)), Item.class);
		assertEquals(2, lstItem.size());
		assertEquals(3, lstItem.get(1).getId());
	}
}

/*
 * Runs ConverterUtil and ConverterType on two small JavaBeans: an Order holding an int, a Date and
 * a nested Owner. Bean-to-map output is checked for boxed and by-reference values, and map-to-bean
 * input for text and a nested map. Bean copy is checked into a new and a given instance, and
 * string rendering for null, numbers, timestamps and beans. The last test covers plus and its
 * failure for bean types.
 */
package com.nx.commons.lang.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.throwable.NxSystemException;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Bean and map conversion, bean copy, object to string.
 */
public class ConverterUtilTest {

	public static class Owner {
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class Order {
		private int count;
		private Date created;
		private Owner owner;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public Date getCreated() {
			return created;
		}

		public void setCreated(Date created) {
			this.created = created;
		}

		public Owner getOwner() {
			return owner;
		}

		public void setOwner(Owner owner) {
			this.owner = owner;
		}
	}

	private static Order order() {
		Owner owner = new Owner();
		owner.setName("ann");
		Order order = new Order();
		order.setCount(3);
		// The created value is a Timestamp, which is a Date subclass, so it fits the Date
		// property.
		order.setCreated(Timestamp.valueOf("2026-12-16 10:20:30"));
		order.setOwner(owner);
		return order;
	}

	@Test
	public void beanToMap() {
		Order order = order();
		Map<?, ?> map = ConverterUtil.beanToMap(order);
		// The int property comes back boxed as Integer 3.
		assertEquals(3, map.get("count"));
		// The nested bean is put in as the same reference, not turned into a map.
		assertSame(order.getOwner(), map.get("owner"));
		// The second argument picks the map class that is returned.
		assertEquals(TreeMap.class, ConverterUtil.beanToMap(order, TreeMap.class).getClass());
	}

	@Test
	public void mapOfStringsToBean() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Text with spaces must still become the int 5, so the conversion trims before parsing.
		map.put("count", " 5 ");
		map.put("created", "2026-12-16 10:20:30");
		Map<String, Object> owner = new HashMap<String, Object>();
		owner.put("name", "bob");
		// A nested map has to be built into an Owner for the owner property.
		map.put("owner", owner);
		Order order = ConverterUtil.mapToBean(map, Order.class);
		assertEquals(5, order.getCount());
		// Milliseconds are compared, so the parsed date must equal the Timestamp exactly, not just
		// print the same.
		assertEquals(Timestamp.valueOf("2026-12-16 10:20:30").getTime(), order.getCreated().getTime());
		assertEquals("bob", order.getOwner().getName());
	}

	@Test
	public void beanCopy() {
		Order copy = ConverterUtil.beanCopy(order(), Order.class);
		assertEquals(3, copy.getCount());
		assertEquals("ann", copy.getOwner().getName());

		Order dest = new Order();
		// The instance overload fills and returns the destination it was given.
		assertSame(dest, ConverterUtil.beanCopy(order(), dest));
		assertEquals(3, dest.getCount());
	}

	@Test
	public void objectToString() {
		// Null renders as the text "null", not as an empty string.
		assertEquals("null", ConverterUtil.objectToString(null));
		assertEquals("12", ConverterUtil.objectToString(12));
		// Timestamp.toString would add ".0", so this format has no fraction.
		assertEquals("2026-12-16 10:20:30", ConverterUtil.objectToString(Timestamp.valueOf("2026-12-16 10:20:30")));
		Owner owner = new Owner();
		owner.setName("ann");
		// A bean renders as its properties in map form.
		assertEquals("{name=ann}", ConverterUtil.objectToString(owner));
	}

	@Test
	public void plusAddsNumbersAndJoinsStrings() {
		// The int converter turns "2" into a number first and adds: 2 + 3 = 5.
		assertEquals(Integer.valueOf(5), ConverterType.getConverter(int.class).plus("2", 3));
		assertEquals("ab", ConverterType.getConverter(String.class).plus("a", "b"));
		try {
			// A bean type has no plus, and the NxSystemException says so.
			ConverterType.getConverter(Owner.class).plus(new Owner(), new Owner());
			throw new AssertionError("plus on beans must fail");
		} catch (NxSystemException e) {
			assertTrue(e.getMessage().contains("is not supported"));
		}
	}
}

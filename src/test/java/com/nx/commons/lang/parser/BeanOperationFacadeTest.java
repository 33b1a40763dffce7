/*
 * BeanOperationFacade.getPojoParser describes a class through the POJO filter as a BeanOperation.
 * It holds a FieldOperation for each field it accepts, and these read and write values on
 * instances. Account extends Base and mixes field kinds, so the test can check which fields the
 * filter keeps. The result is the same object that getParser returns for the POJO filter.
 */
package com.nx.commons.lang.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.parser.bean.filter.BeanFilterType;
import com.nx.commons.lang.throwable.NxException;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Bean field operations through the POJO filter.
 */
public class BeanOperationFacadeTest {

	/**
	 * Holds id, so the test can check that an inherited field is included.
	 */
	public static class Base {
		private long id;

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}
	}

	public static class Account extends Base {
		/**
		 * Static, so the filter leaves it out.
		 */
		public static final int LIMIT = 3;
		private String name;
		private boolean active;
		/**
		 * Transient, so the filter leaves it out even though it has a getter and a setter.
		 */
		private transient String cache;
		/**
		 * Has a getter but no setter, so the filter leaves it out.
		 */
		private int noSetter;

		/**
		 * Private, yet newInstance still creates an Account.
		 */
		private Account() {
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			// Throws on null, so failingSetterIsWrapped can check how a setter's exception
			// surfaces.
			if (name == null) {
				throw new IllegalArgumentException("name");
			}
			this.name = name;
		}

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		public String getCache() {
			return cache;
		}

		public void setCache(String cache) {
			this.cache = cache;
		}

		public int getNoSetter() {
			return noSetter;
		}
	}

	@Test
	public void pojoFieldsAreReadAndWritten() {
		BeanOperation bop = BeanOperationFacade.getPojoParser(Account.class);
		Set<String> names = new TreeSet<String>();
		for (FieldOperation fop : bop.getFieldOperations()) {
			names.add(fop.fieldName());
		}
		// inherited fields count; transient, static and setter-less fields do not
		assertEquals("[active, id, name]", names.toString());
		assertTrue(bop.hasField("id"));
		assertFalse(bop.hasField("cache"));
		// A field the filter left out gives null, not an exception.
		assertNull(bop.getFieldOperation("noSetter"));

		Account account = bop.newInstance();
		bop.getFieldOperation("name").setValue(account, "ann");
		bop.getFieldOperation("active").setValue(account, true);
		bop.getFieldOperation("id").setValue(account, 9L);
		assertEquals("ann", bop.getFieldOperation("name").getValue(account));
		assertEquals(true, bop.getFieldOperation("active").getValue(account));
		// The value written through the FieldOperation is visible through the inherited getter.
		assertEquals(9L, account.getId());
		assertEquals(String.class, bop.getFieldOperation("name").type());

		assertSame(bop, BeanOperationFacade.getParser(Account.class, BeanFilterType.POJO.getFilter()));
	}

	@Test(expected = NxException.class)
	public void failingSetterIsWrapped() {
		BeanOperation bop = BeanOperationFacade.getPojoParser(Account.class);
		// The IllegalArgumentException from setName is expected to come out as an NxException.
		bop.getFieldOperation("name").setValue(bop.newInstance(), null);
	}
}

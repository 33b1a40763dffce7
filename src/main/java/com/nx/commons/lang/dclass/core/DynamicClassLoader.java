package com.nx.commons.lang.dclass.core;

/**
 * Defines one generated class from its bytes. Its parent is the thread's context class loader, so
 * the generated class sees the interface and bean classes of the caller.
 */
public class DynamicClassLoader extends ClassLoader {

	private final byte[] arrCode;

	public DynamicClassLoader(byte[] arrCode) {
		super(Thread.currentThread().getContextClassLoader());
		this.arrCode = arrCode;
	}

	@Override
	protected Class<?> findClass(String name) {
		return defineClass(name, arrCode, 0, arrCode.length);
	}
}

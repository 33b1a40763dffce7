/*
 * Creates ThreadLocal instances through one shared registry, so that removeAll can clear all of
 * them for the calling thread in one call.
 */
package com.nx.commons.lang.pool;

import com.nx.commons.lang.util.CollectionUtil;

import java.util.List;

public class ThreadLocalPool {

	/**
	 * Guards lstLocal, a plain list shared by all threads.
	 */
	private static final Object lock = new Object();
	private static final List<ThreadLocal<Object>> lstLocal = CollectionUtil.newArrayList();

	@SuppressWarnings("unchecked")
	public static <T> ThreadLocal<T> createThreadLocal() {
		ThreadLocal<T> t = new ThreadLocal<T>();
		synchronized (lock) {
			lstLocal.add((ThreadLocal<Object>) t);
		}
		return t;
	}
	
	public static void removeAll(){
		synchronized (lock) {
			for(ThreadLocal<Object> t : lstLocal){
				// ThreadLocal.remove clears only the current thread's value; other threads keep
				// theirs.
				t.remove();
			}
		}
	}
}

/*
 * A factory that Queue calls once per consumer thread; the returned Runnable is executed on the
 * shared pool.
 */
package com.nx.commons.lang.da.queue;

public interface ConsumerRunner {

	Runnable start();
}

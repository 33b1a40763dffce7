/*
 * Base for queue workers; Producer sets the queue before the runnable is handed to the pool.
 */
package com.nx.commons.lang.da.queue;

public abstract class Consumer<E> implements Runnable {

	protected Queue<E> queue;

	final public void setQueue(Queue<E> queue) {
		this.queue = queue;
	}

}

/*
 * Creates its queue on the first getQueue call and starts the consumers at that moment, using the
 * subclass's newQueue and newConsumer.
 */
package com.nx.commons.lang.da.queue;

public abstract class Producer<T> {
	/**
	 * volatile lets the double-checked locking in getQueue publish the fully initialized queue.
	 */
	private volatile Queue<T> queue = null;

	protected Queue<T> getQueue() {
		if (queue == null) {
			synchronized (this) {
				if (queue == null) {
					queue = initQueue();
				}
			}
		}
		return queue;
	}

	private Queue<T> initQueue() {
		final Queue<T> queue = newQueue();
		queue.initConsumer(new ConsumerRunner() {
			public Runnable start() {
				// Each call builds a new consumer bound to this queue, so every thread gets its
				// own.
				Consumer<T> consumer = newConsumer();
				consumer.setQueue(queue);
				return consumer;
			}
		});
		return queue;
	}

	protected abstract Queue<T> newQueue();

	protected abstract Consumer<T> newConsumer();
}

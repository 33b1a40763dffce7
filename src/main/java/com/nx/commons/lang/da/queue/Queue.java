/*
 * Wraps a bounded LinkedBlockingQueue with consumer threads. initConsumer or withConsumer runs one
 * Runnable per consumer on a cached thread pool shared by every Queue, and those consumers block
 * in take or poll while producers add with put or putAll. Each instance registers itself in
 * ALL_QUEUES, so queueStatus can report name, consumer count, size and remaining capacity for all
 * of them.
 */
package com.nx.commons.lang.da.queue;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Queue<E> {
	private static final NxLogger logger = NxLoggerFactory.getLogger(Queue.class);
	/**
	 * A concurrent set lets registration and queueStatus iteration run on different threads;
	 * nothing in this class removes entries.
	 */
	private static final Set<Queue<?>> ALL_QUEUES = Collections.newSetFromMap(CollectionUtil.<Queue<?>, Boolean> newConcurrentMap());
	private static final int DEFAULT_QUEUE_LENGTH = 10000;
	private static final int DEFAULT_CONSUMER_COUNT = 4;
	private static final int DEFAULT_OFFER_TIME_OUT = 1; // MICROSECONDS

	private int consumerCount;
	private BlockingQueue<E> queue;
	private String queueName;
	/**
	 * The BatchConsumer and SingleConsumer loops return only when interrupted, so each of them
	 * holds a pool thread of its own.
	 */
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	public static <E> Queue<E> createQueue(String queueName) {
		return createQueue(queueName, DEFAULT_CONSUMER_COUNT);
	}

	public static <E> Queue<E> createQueue(String queueName, int consumerCount) {
		return new Queue<E>(DEFAULT_QUEUE_LENGTH, consumerCount, queueName);
	}

	/**
	 * Renames in place and returns this under an unchecked cast; the stored element type does not
	 * change.
	 */
	public <T> Queue<T> withName(String queueName) {
		this.queueName = queueName;
		return (Queue<T>) this;
	}

	/**
	 * Starts threads the same way as initConsumer but returns this for chaining; calling both
	 * starts the consumers twice.
	 */
	public <T> Queue<T> withConsumer(ConsumerRunner runner) {
		for (int i = 0; i < consumerCount; i++) {
			pool.execute(runner.start());
		}
		return (Queue<T>) this;
	}

	public void initConsumer(ConsumerRunner runner) {
		for (int i = 0; i < consumerCount; i++) {
			pool.execute(runner.start());
		}
	}

	/**
	 * Sets the count first, so it decides how many runners start and also shows in queueStatus.
	 */
	public void initConsumer(int consumerCount, ConsumerRunner consumerRunner) {
		this.consumerCount = consumerCount;
		this.initConsumer(consumerRunner);
	}

	private Queue(int queueLength, int consumerCount, String queueName) {
		this.queue = new LinkedBlockingQueue<E>(queueLength);
		this.consumerCount = consumerCount;
		this.queueName = queueName;
		ALL_QUEUES.add(this);
	}

	public boolean put(E e) {
		try {
			// Waits at most one microsecond for space, so a full queue returns false almost at
			// once instead of blocking the producer.
			return this.queue.offer(e, DEFAULT_OFFER_TIME_OUT, TimeUnit.MICROSECONDS);
		} catch (InterruptedException e1) {
			logger.error("{0} offer element time out.", e1, queueName);
			return false;
		}
	}

	public boolean contains(E e) {
		return this.queue.contains(e);
	}

	public E take() throws InterruptedException {
		return this.queue.take();
	}

	/**
	 * Returns null once timeout milliseconds pass with nothing queued.
	 */
	public E poll(long timeout) throws InterruptedException {
		return this.queue.poll(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * If an add throws, the elements not yet stored are offered with the short timeout instead, and
	 * elements that find no space are not stored.
	 */
	public void putAll(Collection<E> elements) {
		int stored = 0;
		try {
			for (E ele : elements) {
				// add throws IllegalStateException when the queue is full, which ends this loop.
				this.queue.add(ele);
				stored++;
			}
		} catch (Exception e) {
			// Skips the first stored elements by position, which relies on the collection
			// iterating in the same order again. For example, with five elements and add throwing
			// on the third, stored is 2 and elements 2 to 4 are offered.
			int index = 0;
			for(E ele : elements){
				if (index++ < stored) {
					continue;
				}
				try {
		            this.queue.offer(ele, DEFAULT_OFFER_TIME_OUT, TimeUnit.MICROSECONDS);
	            } catch (InterruptedException e1) {
	    			logger.error("{0} offer element time out.", e1, queueName);
	            }
            }
		}
	}

	/**
	 * Builds one tab-separated line per registered queue, in the set's iteration order.
	 */
	public static String queueStatus() {
		StringBuilder sb = new StringBuilder();
		for (Queue<?> queue : ALL_QUEUES) {
			sb.append("quene name : [").append(queue.queueName).append("]\t");
			sb.append("comsumer count : [").append(queue.consumerCount).append("]\t");
			sb.append("current size : [").append(queue.queue.size()).append("]\t");
			sb.append("remaining capacity : [").append(queue.queue.remainingCapacity()).append("]\t\r\n");	
		}
		return sb.toString();
	}
}

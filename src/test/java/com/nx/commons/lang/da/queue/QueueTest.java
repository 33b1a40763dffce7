/*
 * Exercises named, bounded queues from Queue.createQueue. A Producer subclass supplies each queue
 * and its consumer, and the consumer's consume callback hands elements to JDK blocking queues that
 * the test thread polls with timeouts. The first test checks single-element and batched delivery
 * and the text of Queue.queueStatus. The other two tests fill queues created with a count of 0 up
 * to 10000 elements. They check that a full queue refuses an element, that reads come out in
 * order, and that putAll stores no element twice when space opens between its passes.
 */
package com.nx.commons.lang.da.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Bounded queues whose consumer threads receive what producers put.
 */
public class QueueTest {

	@Test(timeout = 10000)
	public void singleAndBatchConsumersReceiveWhatWasPut() throws Exception {
		// Thread-safe handoffs from the consumer threads to the test thread; the timed polls below
		// fail the test instead of hanging it when nothing arrives.
		final BlockingQueue<String> single = new LinkedBlockingQueue<String>();
		final BlockingQueue<List<String>> batches = new LinkedBlockingQueue<List<String>>();
		Producer<String> singleProducer = new Producer<String>() {
			protected Queue<String> newQueue() {
				return Queue.createQueue("n1-single", 1);
			}

			protected Consumer<String> newConsumer() {
				return new SingleConsumer<String>() {
					protected void consume(String e) {
						single.add(e);
					}
				};
			}
		};
		Producer<String> batchProducer = new Producer<String>() {
			protected Queue<String> newQueue() {
				return Queue.createQueue("n1-batch", 1);
			}

			protected Consumer<String> newConsumer() {
				return new BatchConsumer<String>() {
					protected void consume(List<String> payloads) {
						// The list is copied, so the recorded batch does not depend on what
						// happens to the passed list after consume returns.
						batches.add(new ArrayList<String>(payloads));
					}
				};
			}
		};

		// put returns true when the element was stored.
		assertTrue(singleProducer.getQueue().put("a"));
		assertEquals("a", single.poll(5, TimeUnit.SECONDS));
		// "x" from put and "y", "z" from putAll are expected in one list of three, so a batch can
		// span separate put and putAll calls.
		batchProducer.getQueue().put("x");
		batchProducer.getQueue().putAll(Arrays.asList("y", "z"));
		// the batch goes out once a 3 s poll finds nothing more
		assertEquals(Arrays.asList("x", "y", "z"), batches.poll(8, TimeUnit.SECONDS));

		String status = Queue.queueStatus();
		// The expected line for n1-single shows size 0 after "a" was consumed and a remaining
		// capacity of 10000, the capacity the other tests fill.
		assertTrue(status, status.contains("quene name : [n1-single]\tcomsumer count : [1]\tcurrent size : [0]\tremaining capacity : [10000]"));
		assertTrue(status, status.contains("[n1-batch]"));
	}

	@Test
	public void fullQueueRefusesAndTakeOrPollReadInOrder() throws Exception {
		// Created with a count of 0, so elements stay queued until the test reads them.
		Queue<Integer> queue = Queue.createQueue("n1-plain", 0);
		List<Integer> lstItem = new ArrayList<Integer>();
		for (int i = 0; i < 10000; i++) {
			lstItem.add(i);
		}
		queue.putAll(lstItem);
		// 10000 elements fill the queue, so put returns false instead of storing 10000.
		assertFalse(queue.put(10000));
		assertTrue(queue.contains(9999));
		// take and poll both read the head, so the first two reads give 0 and then 1, the
		// insertion order.
		assertEquals(Integer.valueOf(0), queue.take());
		assertEquals(Integer.valueOf(1), queue.poll(10));

		Queue<Integer> empty = Queue.createQueue("n1-empty", 0);
		// On an empty queue, poll returns null once its wait ends.
		assertNull(empty.poll(10));
	}

	@Test
	public void putAllOnAlmostFullQueueStoresEachElementOnce() throws Exception {
		// 9999 elements leave room for exactly one more.
		final Queue<String> queue = Queue.createQueue("n1-put-all", 0);
		for (int i = 0; i < 9999; i++) {
			queue.put("x");
		}
		// "a" fills the queue and "b" finds no space; a consumer then takes one element before the
		// elements are offered one by one
		List<String> lstItem = new ArrayList<String>(Arrays.asList("a", "b")) {
			// Counts calls to iterator(); putAll is expected to iterate the list more than once.
			private int passes;

			@Override
			public Iterator<String> iterator() {
				// The post-increment makes the poll run only on the second iterator call, after
				// the first pass stored "a" and had no room for "b".
				if (passes++ == 1) {
					try {
						queue.poll(0);
					} catch (InterruptedException e) {
						// iterator() cannot throw a checked exception, so the interruption is
						// wrapped.
						throw new IllegalStateException(e);
					}
				}
				return super.iterator();
			}
		};
		queue.putAll(lstItem);
		List<String> lstStored = new ArrayList<String>();
		// Drains the queue with poll(0) until it returns null.
		for (String e = queue.poll(0); e != null; e = queue.poll(0)) {
			lstStored.add(e);
		}
		// 9999 "x" minus the one polled leaves 9998, so "a" and "b" must sit at indexes 9998 and
		// 9999; a second "a" would show up here as an extra element.
		assertEquals(Arrays.asList("a", "b"), lstStored.subList(9998, lstStored.size()));
	}
}

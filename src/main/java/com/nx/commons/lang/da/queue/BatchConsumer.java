/*
 * Drains the queue into batches of up to 300 and hands each batch to consume. It flushes early
 * when no element arrives for 3000 ms.
 */
package com.nx.commons.lang.da.queue;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchConsumer<E> extends Consumer<E> {


    private int bufferedCount = 300;
    private int maxIdleTime = 3000;

	protected abstract void consume(List<E> payloads);

	public void run() {
		List<E> bufferedList = new ArrayList<E>(bufferedCount);
		while (true) {
			try {
				E e = queue.poll(maxIdleTime);
				if (e != null && bufferedList.size() < bufferedCount) {					
					bufferedList.add(e);
				}
				// Flushes when the buffer is full, or when the poll timed out with items waiting;
				// for example, 120 items followed by a 3 s lull give one batch of 120. The same
				// list is cleared after consume returns, so consume must not keep it.
				if (e == null && !bufferedList.isEmpty() || bufferedList.size() == bufferedCount) {
					try {
						consume(bufferedList);
					} catch (Exception e1) {
						e1.printStackTrace();
					} finally {
						bufferedList.clear();
					}
				}
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}

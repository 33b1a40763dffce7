/*
 * A worker that takes elements one by one, blocking without limit, and passes each to consume. An
 * exception from consume is logged, and the loop moves on to the next element.
 */
package com.nx.commons.lang.da.queue;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;

public abstract class SingleConsumer<E> extends Consumer<E>{
	private static final NxLogger logger = NxLoggerFactory.getLogger(SingleConsumer.class);
	protected abstract void consume(E e);

	
	public void run()  {
		while(true){
			try{
				E e = queue.take();
				try{					
					consume(e);
				}catch(Exception e1){
					logger.error("take element error.", e1);
				}
			}catch (InterruptedException e) {
				// An interrupt ends the thread.
				return;
			}
		}
	}
}

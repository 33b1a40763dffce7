/*
 * Shares one ThreadLocal per LocalKey across the whole process, creating it lazily in a concurrent
 * map so that racing threads end up with the same instance. clear removes the calling thread's
 * value from every ThreadLocal created so far.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.util.concurrent.ConcurrentMap;

/**
 * 
 * <p>
 * 全局变量管理类
 * </p>
 *
 */
public class ThreadLocalManager {

    public enum LocalKey {
        NX_RUNTIME, LOCAL_CACHE;
    }

    private static final ConcurrentMap<LocalKey, ThreadLocal<?>> pool = CollectionUtil.newConcurrentMap();

    private ThreadLocalManager() {
    }

    public static <T> ThreadLocal<T> getThreadLocal(LocalKey key) {
        return getThreadLocal(key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> ThreadLocal<T> getThreadLocal(final LocalKey key, final Object initialValue) {
        if (key != null) {
            ThreadLocal<T> threadLocal = (ThreadLocal<T>) pool.get(key);
            if (threadLocal == null) {
                // putIfAbsent returns null when this call's ThreadLocal was stored, so the map is
                // read again to get it. The first creator's initialValue is kept, and later
                // arguments for that key are ignored.
                threadLocal = (ThreadLocal<T>) pool.putIfAbsent(key, new ThreadLocal<T>() {
                    protected T initialValue() {
                        return (T) initialValue;
                    }
                });
                if (threadLocal == null) {
                    threadLocal = (ThreadLocal<T>) pool.get(key);
                }
            }
            return threadLocal;
        }
        // A null key is rejected with a system exception.
        throw new NxSystemException(NxCommonErrorCode.NULL_ERROR);
    }

    /**
     * Removes values only for the calling thread; keys never requested have no entry and are
     * skipped.
     */
    public static void clear() {
        for (ThreadLocal<?> t : pool.values()) {
            t.remove();
        }
    }
}

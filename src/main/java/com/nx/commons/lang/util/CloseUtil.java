/*
 * Closes a Closeable and turns its IOException into an unchecked NxSystemException with
 * CLOSE_STREAM_ERROR.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流工具，可传入null
 */
public class CloseUtil {

    private CloseUtil() {
    }

    public static void close(Closeable closeable) {
        // Null returns at once, so a finally block can pass a stream that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            throw new NxSystemException(NxCommonErrorCode.CLOSE_STREAM_ERROR, e);
        }
    }
}

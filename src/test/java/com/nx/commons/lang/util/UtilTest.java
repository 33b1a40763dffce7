/*
 * Tests several utilities independently: PathUtil root resolution and overrides,
 * ThreadLocalManager per-thread values and clearing, ThreadLocalPool removal, Performance callback
 * counting, PrimitiveType membership, and MD5Util on text and files. The path test changes static
 * root state, so it restores the original root in a finally block, even when an assertion fails.
 * The MD5 test writes a temporary file, deletes it, and then expects the missing file to raise
 * FILE_NOT_FOUND.
 */
package com.nx.commons.lang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nx.commons.lang.configuration.core.GroupInfo;
import com.nx.commons.lang.encrypt.MD5Util;
import com.nx.commons.lang.pool.ThreadLocalPool;
import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.throwable.NxSystemException;
import com.nx.commons.lang.util.performance.Performance;
import com.nx.commons.lang.util.performance.PerformanceCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Paths, thread-local registries, timing, primitive-like types and MD5.
 */
public class UtilTest {

	@Test
	public void applicationPaths() {
		// With no override, the root is the working directory (user.dir).
		String root = PathUtil.getAppRootPath();
		assertEquals(System.getProperty("user.dir"), root);
		assertEquals(new File(root, "conf/a.xml").getPath(), PathUtil.getRealPath("conf", "a.xml"));
		assertEquals(new File("/x/y/z"), PathUtil.getFile(new File("/x"), "y", "z"));
		try {
			PathUtil.setAppRelativeRootPath("web");
			// Relative roots stack: "web" and then "app" give root/web/app.
			PathUtil.setAppRelativeRootPath("app");
			assertEquals(new File(root, "web/app").getPath(), PathUtil.getAppRootPath());
			// An absolute root replaces the whole path.
			PathUtil.setAppRootPath("/srv");
			assertEquals("/srv", PathUtil.getAppRootPath());
			try {
				PathUtil.setAppRootPath("");
				fail("an empty root must fail");
			} catch (NxException e) {
				// The rejected empty root leaves the previous value, /srv, in place.
				assertEquals("/srv", PathUtil.getAppRootPath());
			}
		} finally {
			PathUtil.setAppRootPath(root);
		}
	}

	@Test
	public void threadLocalsAreClearedPerThread() throws Exception {
		// Registers LOCAL_CACHE with the initial value "init"; a later lookup by the key alone
		// returns a ThreadLocal for the same key.
		ThreadLocal<String> local = ThreadLocalManager.getThreadLocal(ThreadLocalManager.LocalKey.LOCAL_CACHE, "init");
		local.set("main");
		final String[] other = new String[1];
		// The new thread has its own copy, so it reads "init" and not "main".
		Thread thread = new Thread(() -> other[0] = ThreadLocalManager.<String> getThreadLocal(ThreadLocalManager.LocalKey.LOCAL_CACHE).get());
		thread.start();
		thread.join();
		assertEquals("init", other[0]);
		// Clearing resets the current thread's value, so the next get falls back to "init".
		ThreadLocalManager.clear();
		assertEquals("init", local.get());
		try {
			ThreadLocalManager.getThreadLocal(null);
			fail("a null key must fail");
		} catch (NxSystemException e) {
			assertEquals(NxCommonErrorCode.NULL_ERROR, e.getCode());
		}

		ThreadLocal<Integer> pooled = ThreadLocalPool.createThreadLocal();
		pooled.set(5);
		// The pooled ThreadLocal has no initial value, so after removeAll it reads null.
		ThreadLocalPool.removeAll();
		assertNull(pooled.get());
	}

	@Test
	public void performanceRunsTheCallback() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		// run() counts every invocation; the 5 is the number of measured runs.
		new Performance(new PerformanceCallback() {
			public String getName() {
				return "count";
			}

			public void run() {
				runs.incrementAndGet();
			}
		}, 5).execute();
		// ten warm-up runs, then the measured ones
		assertEquals(15, runs.get());
	}

	@Test
	public void primitiveLikeTypes() {
		assertTrue(PrimitiveType.isPrimitive(int.class));
		// Library value types such as java.sql.Date count as primitive-like as well.
		assertTrue(PrimitiveType.isPrimitive(java.sql.Date.class));
		// char is not listed
		assertFalse(PrimitiveType.isPrimitive(char.class));
		assertFalse(PrimitiveType.isPrimitive(Object.class));
	}

	@Test
	public void md5OfTextAndFiles() throws Exception {
		assertEquals("5d41402abc4b2a76b9719d911017c592", MD5Util.encrypt("hello"));
		File file = File.createTempFile("nx-md5", ".txt");
		Files.write(file.toPath(), "中文".getBytes(StandardCharsets.UTF_8));
		// The file is written as UTF-8, so its digest matches encrypt only if encrypt hashes the
		// UTF-8 bytes of the text.
		assertEquals(MD5Util.encrypt("中文"), MD5Util.md5Value(file));
		Files.delete(file.toPath());
		try {
			MD5Util.md5Value(file);
			fail("a missing file must fail");
		} catch (NxSystemException e) {
			assertEquals(NxCommonErrorCode.FILE_NOT_FOUND, e.getCode());
		}
		// GroupInfo.main is run with no arguments; the test passes as long as it does not throw.
		GroupInfo.main(new String[0]);
	}
}

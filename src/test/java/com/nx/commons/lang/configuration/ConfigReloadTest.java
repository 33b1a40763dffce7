/*
 * Registers an observer for the environment configuration, then rewrites the installed
 * environment.xml with an extra property. The test waits for the sync thread to call reload with
 * that file, checks the new value through Environment, and restores the original bytes.
 */
package com.nx.commons.lang.configuration;

import static org.junit.Assert.assertEquals;

import com.nx.commons.lang.SampleConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A changed file reaches its observers through the config sync thread.
 */
public class ConfigReloadTest {

	@Test(timeout = 30000)
	public void changedFileReachesItsObservers() throws Exception {
		SampleConfig.install();
		// A blocking queue lets the test thread wait until the sync thread hands over the reloaded
		// file.
		final BlockingQueue<File> reloaded = new LinkedBlockingQueue<File>();
		NxConfigProvider.initializeConfig("environment", new NxConfigObserver() {
			@Override
			public void initialize(File localConfigFile) {
			}

			@Override
			public void reload(File localConfigFile) {
				reloaded.add(localConfigFile);
			}
		});
		File file = SampleConfig.file("sample", "environment.xml");
		byte[] original = Files.readAllBytes(file.toPath());
		String changed = new String(original, StandardCharsets.UTF_8).replace("</configuration>",
				"<property code=\"100002\">reloaded</property></configuration>");
		try {
			Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
			// The 12-second poll bounds the wait for a sync pass; a timeout returns null and fails
			// the equality.
			assertEquals(file, reloaded.poll(12, TimeUnit.SECONDS));
			assertEquals("reloaded", Environment.envString(100002));
		} finally {
			// Restoring in finally keeps later tests reading the shipped sample values.
			Files.write(file.toPath(), original);
		}
	}
}

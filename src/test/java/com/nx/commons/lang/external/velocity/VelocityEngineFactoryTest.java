/*
 * Renders Velocity templates through engines looked up by name with
 * VelocityEngineFactory.getEngine, after SampleConfig.install has put the configuration in place.
 * merge returns the output as bytes, which the tests decode as UTF-8. An unknown engine name and a
 * missing template each raise NxException.
 */
package com.nx.commons.lang.external.velocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.nx.commons.lang.SampleConfig;
import com.nx.commons.lang.throwable.NxException;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Templates rendered by configured engine name.
 */
public class VelocityEngineFactoryTest {

	@BeforeClass
	public static void installConfig() throws Exception {
		// Must run before any getEngine call, because the engine names come from the installed
		// configuration.
		SampleConfig.install();
	}

	@Test
	public void rendersByEngineName() {
		NxVelocityContext context = new NxVelocityContext();
		context.put("name", "世界");
		byte[] page = VelocityEngineFactory.getEngine("page").merge("hello.vm", context);
		// The non-ASCII value checks that the merged bytes are UTF-8.
		assertEquals("Hello, 世界!\n", new String(page, StandardCharsets.UTF_8));
		// "page, mail" names two engines; the second is found after trimming
		assertEquals("Hello, 世界!\n", new String(VelocityEngineFactory.getEngine("mail").merge("hello.vm", context), StandardCharsets.UTF_8));
		// Repeated lookups of one name return the same engine instance.
		assertSame(VelocityEngineFactory.getEngine("page"), VelocityEngineFactory.getEngine("page"));
	}

	@Test(expected = NxException.class)
	public void unknownEngineFails() {
		VelocityEngineFactory.getEngine("unknown");
	}

	@Test(expected = NxException.class)
	public void missingTemplateFails() {
		VelocityEngineFactory.getEngine("page").merge("missing.vm", new NxVelocityContext());
	}
}

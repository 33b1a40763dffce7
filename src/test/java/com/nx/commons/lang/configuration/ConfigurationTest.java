/*
 * Runs against the sample set, which is installed once before any test. Most tests call the
 * configuration classes directly and share their static state. Two tests load ConfigConst again in
 * an isolated class loader with a changed working directory, so that its static initializer runs
 * anew. They check that a missing groupName fails and that nx-config.xml is found on the
 * classpath. The tests that change the default Locale restore it in finally.
 */
package com.nx.commons.lang.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nx.commons.lang.SampleConfig;
import com.nx.commons.lang.configuration.core.ConfigConst;
import com.nx.commons.lang.configuration.core.ConfigurationConfig;
import com.nx.commons.lang.configuration.function.Application;
import com.nx.commons.lang.configuration.function.LocaleMessage;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.types.LanguageType;
import com.nx.commons.lang.types.ServiceType;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.jaxen.XPath;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Process settings, observers, environment strings, service URLs, the application key, localized
 * messages, nx-config properties and loggers against the sample configuration.
 */
public class ConfigurationTest {

	@BeforeClass
	public static void installConfig() throws Exception {
		SampleConfig.install();
	}

	@Test
	public void settingsComeFromNxConfig() {
		assertEquals("sample", ConfigConst.getServiceName());
		assertEquals("dev", ConfigConst.getGroupName());
		assertEquals("dev", ConfigConst.getCommonGroupName());
		// The commons service and dev group resolve to CLIENT_ROOT/commons/dev/mail.xml, the
		// layout SampleConfig.file builds.
		assertEquals(SampleConfig.file("commons", "mail.xml"), ConfigConst.getConfigFile("commons", "dev", "mail.xml"));
	}

	@Test
	public void missingAttributeFailsWithItsMessage() throws Exception {
		File dir = Files.createTempDirectory("nx-config").toFile();
		// The configuration element has serviceName and commonGroupName but no groupName.
		Files.write(new File(dir, "nx-config.xml").toPath(),
				"<configurations><configuration serviceName=\"s\" commonGroupName=\"c\"/></configurations>"
						.getBytes(StandardCharsets.UTF_8));
		try {
			loadConfigConst(dir);
			fail("a missing groupName must fail");
		} catch (ExceptionInInitializerError e) {
			// A failing static initializer surfaces from Class.forName as
			// ExceptionInInitializerError; the configuration error is its cause.
			assertEquals("无法找到配置组名称.", e.getCause().getMessage());
		}
	}

	@Test
	public void nxConfigOnTheClasspathInAFolderWithASpace() throws Exception {
		// toURI().toURL() encodes the space as %20, so the test shows ConfigConst still reaches
		// the file behind such a URL.
		File dir = new File(Files.createTempDirectory("nx-config").toFile(), "with space");
		Files.createDirectory(dir.toPath());
		// The relative path copies the nx-config.xml of the real working directory.
		Files.copy(new File("nx-config.xml").toPath(), new File(dir, "nx-config.xml").toPath());
		// the working directory holds no nx-config.xml, so only the classpath copy can be found
		Class<?> cls = loadConfigConst(dir.getParentFile(), dir.toURI().toURL());
		// The call goes through reflection, because the class from the fresh loader is distinct
		// from the ConfigConst this test is compiled against.
		assertEquals("sample", cls.getMethod("getServiceName").invoke(null));
	}

	/**
	 * Loads ConfigConst again in a fresh loader of the given folders, the library and its libraries
	 * alone, with workDir as the working directory. The loader stays open, as the loaded ConfigConst
	 * runs its sync thread from it.
	 */
	private static Class<?> loadConfigConst(File workDir, URL... lstFolder) throws Exception {
		// The given folders come first, so a URLClassLoader searches them before the library
		// locations.
		List<URL> lstUrl = new ArrayList<URL>(Arrays.asList(lstFolder));
		// Each location is the jar or classes folder holding that class: this library, dom4j,
		// jaxen and log4j.
		lstUrl.addAll(Arrays.asList(location(ConfigConst.class), location(Document.class), location(XPath.class), location(Logger.class)));
		// A null parent leaves only the bootstrap classes, so nothing comes from the test
		// classpath and the static state of ConfigConst starts fresh.
		ClassLoader loader = new URLClassLoader(lstUrl.toArray(new URL[0]), null);
		String userDir = System.getProperty("user.dir");
		// ConfigConst initializes inside forName while user.dir points at workDir; the property
		// and the context loader are both put back in finally, even when initialization throws.
		System.setProperty("user.dir", workDir.getAbsolutePath());
		try {
			Thread.currentThread().setContextClassLoader(loader);
			// The true flag runs the static initializer now, inside the try.
			return Class.forName(ConfigConst.class.getName(), true, loader);
		} finally {
			Thread.currentThread().setContextClassLoader(ConfigurationTest.class.getClassLoader());
			System.setProperty("user.dir", userDir);
		}
	}

	private static URL location(Class<?> cls) {
		// The code source location is the jar file or classes directory the class was loaded from.
		return cls.getProtectionDomain().getCodeSource().getLocation();
	}

	@Test
	public void observersGetTheListedFiles() {
		// Slot 0 receives the service-group file and slot 1 the commons-group file.
		final File[] files = new File[2];
		// As the expected paths show, initializeConfig reads from the sample service's group and
		// initializeCommonConfig from the commons service.
		NxConfigProvider.initializeConfig("environment", new RecordingObserver(files, 0));
		NxConfigProvider.initializeCommonConfig("mail", new RecordingObserver(files, 1));
		assertEquals(SampleConfig.file("sample", "environment.xml"), files[0]);
		assertEquals(SampleConfig.file("commons", "mail.xml"), files[1]);

		assertTrue(NxConfigProvider.existConfig("velocity"));
		assertFalse(NxConfigProvider.existConfig("unlisted"));
		// only the current group is asked
		assertFalse(NxConfigProvider.existConfig("mail"));
		try {
			NxConfigProvider.initializeConfig("unlisted", new RecordingObserver(files, 0));
			fail("an unlisted name must fail");
		} catch (NxException e) {
			// The group appears as service.group, here sample.dev, followed by the requested name.
			assertEquals("无法在组sample.dev中找到配置：unlisted", e.getMessage());
		}
	}

	@Test
	public void environmentStrings() {
		assertEquals("sample-dev", Environment.envString(100001));
		assertEquals("http://127.0.0.1:18089/da", Environment.envCommonString(110005));
		// An unknown code gives null rather than an exception.
		assertNull(Environment.envString(999));
	}

	@Test
	public void serviceUrlByType() {
		assertEquals("http://127.0.0.1:18089/sso", Service.getUrl(ServiceType.SSO));
		assertEquals("http://127.0.0.1:18089/sso", ServiceType.SSO.getUrl());
	}

	@Test
	public void applicationKey() {
		assertEquals("sample-pk", Application.getPk());
	}

	@Test
	public void localizedMessagesFallBackToTheDefaultLanguage() {
		Locale locale = Locale.getDefault();
		try {
			assertEquals("Welcome", LocaleMessage.getMessage(LanguageType.EN_US, 1));
			// Code 2 has no English text, and naming the language gives "" here, not the Chinese
			// text shown below.
			assertEquals("", LocaleMessage.getMessage(LanguageType.EN_US, 2));
			assertEquals("参数错误", LocaleMessage.messageInfo(LanguageType.ZH_CN).get(2));
			Locale.setDefault(Locale.US);
			// Without a language argument, the language comes from the default Locale.
			assertEquals("Welcome", LocaleMessage.getMessage(1));
			// no language of its own: the default language's text
			Locale.setDefault(Locale.FRANCE);
			assertEquals("欢迎", LocaleMessage.getMessage(1));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void nxConfigProperties() {
		assertEquals("dev", ConfigurationConfig.getGroupName());
		assertEquals("http://127.0.0.1:18089/config", ConfigurationConfig.getServerUrl());
	}

	@Test
	public void log4jFromTheLoggerFiles() {
		NxLoggerFactory.initLogger();
		// Each init call is checked through a logger level that its configuration sets to WARN.
		assertEquals(Level.WARN, Logger.getLogger("org.apache.commons.httpclient").getLevel());
		NxLoggerFactory.initAppLogger();
		assertEquals(Level.WARN, Logger.getLogger("velocity").getLevel());
	}

	/**
	 * Stores whichever file it receives, on initialize or on reload, into its own slot of a shared
	 * array.
	 */
	private static class RecordingObserver implements NxConfigObserver {
		private final File[] files;
		private final int index;

		RecordingObserver(File[] files, int index) {
			this.files = files;
			this.index = index;
		}

		@Override
		public void initialize(File localConfigFile) {
			files[index] = localConfigFile;
		}

		@Override
		public void reload(File localConfigFile) {
			files[index] = localConfigFile;
		}
	}
}

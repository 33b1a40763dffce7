package com.nx.commons.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Installs the shipped sample configuration (config/client) under /data/nx_config once per JVM.
 * Call it before the first configuration class loads.
 */
public final class SampleConfig {

	public static final File CLIENT_ROOT = new File("/data/nx_config/client");

	private static boolean installed;

	private SampleConfig() {
	}

	public static synchronized void install() throws IOException {
		if (installed) {
			return;
		}
		Path from = Paths.get("config", "client");
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path to = CLIENT_ROOT.toPath().resolve(from.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(to);
				} else {
					Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		installed = true;
	}

	/** A file of the installed set, e.g. file("commons", "mail.xml"). */
	public static File file(String serviceName, String fileName) {
		return new File(new File(new File(CLIENT_ROOT, serviceName), "dev"), fileName);
	}
}

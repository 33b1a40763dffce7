/*
 * Abstract base for LocalConfigReader and RemoteConfigReader; it adds no members.
 */
package com.nx.commons.lang.configuration.reader;

public abstract class ConfigReaderBase implements ConfigReader {
	// abstract class
}

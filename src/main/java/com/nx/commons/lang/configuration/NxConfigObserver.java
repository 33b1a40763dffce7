/*
 * Callback pair: initialize for the first load, reload for each refreshed file.
 */
package com.nx.commons.lang.configuration;

import java.io.File;

public interface NxConfigObserver {

    void initialize(File localConfigFile);

    void reload(File localConfigFile);
}

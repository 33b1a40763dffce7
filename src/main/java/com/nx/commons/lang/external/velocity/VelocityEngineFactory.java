/*
 * Builds and caches one Velocity engine per service name from the "velocity" configuration. The
 * static block registers an observer with NxConfigProvider, and each initialize or reload parses
 * the XML file into Properties per service and replaces the singleton instance, which starts with
 * an empty engine cache. getEngine returns a cached engine or calls createEngine. That method
 * initialises a VelocityEngine from that name's Properties under a lock for that name and wraps it
 * in DefaultVelocityEngine.
 */
package com.nx.commons.lang.external.velocity;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.PathUtil;
import com.nx.commons.lang.util.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.app.VelocityEngine;
import org.dom4j.Node;

public class VelocityEngineFactory {

	private final static NxLogger logger = NxLoggerFactory.getLogger(VelocityEngineFactory.class);

	/**
	 * Replaced as a whole on each load; config and engines are reached only through it, so
	 * getEngine needs the observer to have run first.
	 */
	private static VelocityEngineFactory instance;

	/**
	 * Service name to Velocity properties; names listed together in one configuration share the
	 * same Properties object.
	 */
	private final Map<String, Properties> configMap;

	/**
	 * Engines are built lazily per name, and each new instance brings a fresh empty map.
	 */
	private final Map<String, NxVelocityEngine> engineMap = CollectionUtil.newConcurrentMap();

	static {
		NxConfigProvider.initializeConfig("velocity", new NxConfigObserver() {

			@Override
			public void initialize(File localConfigFile) {
				// The first load goes through the same parsing as a reload.
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
				Map<String, Properties> configMap = CollectionUtil.newHashMap();
				// Each configuration's code attribute holds comma-separated service names, e.g.
				// code="a,b" gives keys a and b, both mapped to one Properties.
				for (Node node : xml.selectNodes("//configurations/configuration")) {
					String serviceNames = xml.attrValue(node, "code");
					// An empty code aborts the load before instance is assigned, so the previous
					// factory stays in place.
					if (serviceNames.length() == 0) {
						throw new NxException("服务名称不能为空");
					}
					Properties prop = new Properties();
					for (Node pNode : xml.selectNodes(node, "property")) {
						String key = xml.attrValue(pNode, "code");
						String value = xml.attrValue(pNode, "value");
						String type = xml.attrValue(pNode, "type");
						// Values marked type="path" are resolved through PathUtil.getRealPath
						// before storage; other values are kept as written.
						if ("path".equals(type)) {
							value = PathUtil.getRealPath(value);
						}
						prop.setProperty(key, value);
					}
					for (String serviceName : serviceNames.split(",")) {
						serviceName = StringUtil.getString(serviceName);
						// A later configuration that lists the same name overwrites the earlier
						// entry.
						configMap.put(serviceName, prop);
					}
				}
				// The new factory is published only after the whole file parsed, so a failed
				// reload leaves the old one and its engines in use.
				instance = new VelocityEngineFactory(configMap);
			}
		});
	}

	private VelocityEngineFactory(Map<String, Properties> configMap) {
		// A read-only view, so the config stays fixed once the factory is published.
		this.configMap = Collections.unmodifiableMap(configMap);
	}

	public static NxVelocityEngine getEngine(String name) {
		// Cache hits take no lock; misses go to createEngine, which checks the map again under the
		// lock.
		return instance.engineMap.containsKey(name) ? instance.engineMap.get(name) : createEngine(name);
	}

	private static NxVelocityEngine createEngine(String name) {
		// Unknown names fail before any locking or engine construction.
		if (!instance.configMap.containsKey(name)) {
			throw new NxException("can't find velocity config : " + name);
		}
		
		// Locking on the interned name lets different names initialise in parallel while callers
		// for one name wait; the recheck stops a second engine being built.
		synchronized (name.intern()) {
			if (instance.engineMap.containsKey(name)) {
				return instance.engineMap.get(name);
			}
			
			VelocityEngine ve = new VelocityEngine();
			ve.init(instance.configMap.get(name));
			NxVelocityEngine engine = new DefaultVelocityEngine(ve);
			instance.engineMap.put(name, engine);
			logger.info("initial velocity with name {0} success.", name);
			return engine;
		}
	}

}

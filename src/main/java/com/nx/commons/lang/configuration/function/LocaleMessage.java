/*
 * Caches localized messages per language as unmodifiable maps from id to text, read from XML files
 * named per locale. The default locale loads when the class initializes and other locales load on
 * first request. A locale without a config file is stored with a null map, so it is not looked up
 * again and getMessage falls back to the default locale. Each loaded map is registered with
 * NxConfigProvider, whose observer replaces it on reload.
 */
package com.nx.commons.lang.configuration.function;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.types.LanguageType;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.dom4j.Node;

public class LocaleMessage {

	private static final NxLogger logger = NxLoggerFactory.getLogger(LocaleMessage.class);

	private static final Map<LanguageType, Map<Integer, String>> localMessageMap = Collections
			.synchronizedMap(CollectionUtil.<LanguageType, Map<Integer, String>> newHashMap());

	static {
		newMessageMap(LanguageType.defaultLocale);
	}

	private LocaleMessage() {
		// 禁止new操作
	}

	public static String getMessage(LanguageType locale, int messageId) {
		Map<Integer, String> msgMap = localMessageMap.containsKey(locale)
				? localMessageMap.get(locale)
				: createMessageMap(locale);
		// A null map here means the locale was recorded as having no configuration file.
		if (msgMap == null) {
			msgMap = localMessageMap.get(LanguageType.defaultLocale);
		}

		return StringUtil.getString(msgMap.get(messageId));
	}

	public static String getMessage(int messageId) {
		return getMessage(LanguageType.getLocale(), messageId);
	}

	public static Map<Integer, String> messageInfo(LanguageType locale) {
		return localMessageMap.containsKey(locale) ? localMessageMap.get(locale)
				: createMessageMap(locale);
	}

	private static Map<Integer, String> createMessageMap(LanguageType locale) {
		// Locking on the locale and re-checking the cache lets one thread load each locale while
		// others wait and then reuse its result.
		synchronized (locale) {
			if (localMessageMap.containsKey(locale)) {
				return localMessageMap.get(locale);
			}

			if (!NxConfigProvider.existConfig(getConfigName(locale))) {
				logger.warn("无法找到语言" + locale + "的配置文件");
				localMessageMap.put(locale, null);
				return null;
			}

			return newMessageMap(locale);
		}
	}

	private static Map<Integer, String> newMessageMap(final LanguageType locale) {
		NxConfigProvider.initializeConfig(getConfigName(locale), new NxConfigObserver() {

			@Override
			public void initialize(File localConfigFile) {
				reload(localConfigFile);
			}

			@Override
			public void reload(File localConfigFile) {
				XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);

				Map<Integer, String> map = CollectionUtil.newHashMap();

				for (Node node : xml
						.selectNodes("//configurations/configuration[@code='lang']/property")) {
					// The id attribute becomes the integer key and the node text the message; a
					// repeated id keeps the later text.
					int id = NumberUtil.getInteger(xml.attrValue(node, "id"));
					String value = xml.nodeValue(node);

					map.put(id, value);
				}
				localMessageMap.put(locale, Collections.unmodifiableMap(map));
			}
		});

		// The result is whatever the observer has stored for this locale by the time
		// initializeConfig returns.
		return localMessageMap.get(locale);
	}

	private static String getConfigName(LanguageType locale) {
		return StringUtil.join("_", "lang", locale.toString().toLowerCase());
	}
}

package com.nx.commons.lang.types;

import java.util.Locale;

/**
 * 语言类型，小写后的名称即语言配置文件名的后缀，例如ZH_CN对应lang_zh_cn
 */
public enum LanguageType {
	ZH_CN, EN_US;

	public static final LanguageType defaultLocale = ZH_CN;

	/**
	 * The language that matches the JVM's default Locale, else defaultLocale.
	 */
	public static LanguageType getLocale() {
		Locale locale = Locale.getDefault();
		String name = locale.getLanguage() + "_" + locale.getCountry();
		for (LanguageType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return defaultLocale;
	}
}

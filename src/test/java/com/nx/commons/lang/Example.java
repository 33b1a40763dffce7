/*
 * Runs the library end to end and prints each result. It reads an environment string, an English
 * message and the SSO login URL from the configuration. It then parses page parameters from a map
 * through an anonymous ParamTransfer into a PageParam, turns that bean into a map, and round-trips
 * it through serialization.
 */
package com.nx.commons.lang;

import com.nx.commons.lang.configuration.Environment;
import com.nx.commons.lang.configuration.function.LocaleMessage;
import com.nx.commons.lang.converter.ConverterUtil;
import com.nx.commons.lang.parser.ParamParserFactory;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.serialization.SerializeUtil;
import com.nx.commons.lang.service.core.PageParam;
import com.nx.commons.lang.service.sso.SSOFactory;
import com.nx.commons.lang.types.LanguageType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's example, run against the sample configuration installed under /data/nx_config.
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("environment 100001 : " + Environment.envString(100001));
		System.out.println("message 1 (en_us)  : " + LocaleMessage.getMessage(LanguageType.EN_US, 1));
		System.out.println("sso login url      : " + SSOFactory.getSSOLoginUrl("http://127.0.0.1/home"));

		// request parameters, as a web layer would hand them in
		final Map<String, String> mapParam = new HashMap<String, String>();
		mapParam.put("page", "3");
		// The count value has spaces around its digits, as raw request text can.
		mapParam.put("count", " 50 ");
		// The anonymous ParamTransfer is the only source the parser reads from, and it answers
		// both single and list lookups from mapParam.
		PageParam param = ParamParserFactory.createParser(new ParamTransfer() {
			public String getParam(String name) {
				return mapParam.get(name);
			}

			public List<String> getParamList(String name) {
				// The argument's static type is String, so the list always has one element, even a
				// null one when the name is absent.
				return Arrays.asList(mapParam.get(name));
			}
		}).getValues(PageParam.class, null, null);
		System.out.println("parsed PageParam   : page=" + param.getPage() + ", count=" + param.getCount());

		System.out.println("bean to map        : " + ConverterUtil.beanToMap(param));
		byte[] bytes = SerializeUtil.serialize(param);
		// The cast is needed because the result of deserialize is not typed as PageParam.
		PageParam copy = (PageParam) SerializeUtil.deserialize(bytes);
		System.out.println("serialized         : " + bytes.length + " bytes, back to page=" + copy.getPage() + ", count=" + copy.getCount());

		// the config sync thread is not a daemon
		System.exit(0);
	}
}

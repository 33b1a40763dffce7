/*
 * Holds one entry of a group's file list, built from the name, type, version and md5 attributes of
 * a list node; getFileName joins the name and type with a dot.
 */
package com.nx.commons.lang.configuration.core;

import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

import org.dom4j.Node;

public class GroupFileInfo {
	private final String name;
	private final String type;
	private final int version;
	private final String md5;

	public GroupFileInfo(Node beanNode, XmlParser xml) {
		name = xml.attrValue(beanNode, "name");
		type = xml.attrValue(beanNode, "type");

		version = NumberUtil.getInteger(xml.attrValue(beanNode, "version"));
		md5 = StringUtil.getString(xml.attrValue(beanNode, "md5"));
	}

	public String getFileName() {
		// For example, name environment and type xml give environment.xml.
		return name + "." + type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getVersion() {
		return version;
	}

	public String getMd5() {
		return md5;
	}
}

/*
 * Answers XPath queries against one dom4j Document, which is held for the parser's whole life.
 * Most queries come in pairs: one form takes a context node, and the other takes only an XPath and
 * runs from the document itself. Text reads go through nodeValue(Node), so a query that matches
 * nothing yields an empty string.
 */
package com.nx.commons.lang.external.xml.core;

import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.util.StringUtil;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * XPath reads over a dom4j document. Missing attributes and nodes read as "".
 */
@SuppressWarnings("unchecked")
public class DefaultXmlParser implements XmlParser {

	private final Document document;

	public DefaultXmlParser(Document document) {
		this.document = document;
	}

	@Override
	public Document document() {
		return document;
	}

	@Override
	public String attrValue(Node node, String attrName) {
		return node.valueOf("@" + attrName);
	}

	@Override
	public String nodeValue(Node element, String xpath) {
		return nodeValue(selectNode(element, xpath));
	}

	@Override
	public String nodeValue(Node element) {
		return element == null ? "" : StringUtil.getString(element.getText());
	}

	@Override
	public Node selectNode(Node element, String xpath) {
		// Returns only the first match; a null element throws here, and so does nodeValue(Node,
		// String) when it is given one.
		return element.selectSingleNode(xpath);
	}

	@Override
	public List<Node> selectNodes(Node node, String xpath) {
		return node.selectNodes(xpath);
	}

	@Override
	public Element rootElement() {
		return document.getRootElement();
	}

	@Override
	public Node selectNode(String xpath) {
		return selectNode(document, xpath);
	}

	@Override
	public List<Node> selectNodes(String xpath) {
		return selectNodes(document, xpath);
	}

	@Override
	public String attrValue(String xpath, String attrName) {
		// Joins the path and the attribute into one expression, e.g. "/conf/db" and "url" give
		// "/conf/db/@url"; when several nodes match, the XPath string value is taken from the
		// first in document order.
		return document.valueOf(xpath + "/@" + attrName);
	}

	@Override
	public String nodeValue(String xpath) {
		return nodeValue(selectNode(xpath));
	}

	@Override
	public int nodeCount(String xpath) {
		// Counts every match, so a path that matches nothing gives 0.
		return selectNodes(xpath).size();
	}
}

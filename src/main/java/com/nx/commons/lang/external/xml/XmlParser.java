/*
 * Read-only queries over a parsed dom4j document: single nodes, node lists, counts, and attribute
 * or text values, found by XPath from the document or relative to a given node.
 * VelocityEngineFactory reads its configuration through selectNodes and attrValue.
 */
package com.nx.commons.lang.external.xml;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public interface XmlParser {

	Document document();

	String attrValue(Node node, String attrName);

	String nodeValue(Node element, String xpath);

	String nodeValue(Node element);
	
	Node selectNode(Node element, String xpath);

	List<Node> selectNodes(Node node, String xpath);

	Element rootElement();

	Node selectNode(String xpath);

	List<Node> selectNodes(String xpath);

	String attrValue(String xpath, String attrName);

	String nodeValue(String xpath);

	int nodeCount(String xpath);

}

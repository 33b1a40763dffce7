/*
 * Contract for building an XML document with dom4j: create a root, add elements, CDATA and
 * attributes, remove nodes by element or XPath, and save to a file.
 */
package com.nx.commons.lang.external.xml;

import java.io.File;

import org.dom4j.Element;

public interface XmlCreator {

	Element createRootElement(String rootNodeName);

	Element rootElement();

	Element addElement(Element parent, String nodeName);
	
	void addCDATA(Element parent, String text);

	Element addAttribute(Element element, String name, String value);

	Element remove(Element element);
	
	Element remove(String xpath);

	void save2File(File destinationFile);

}

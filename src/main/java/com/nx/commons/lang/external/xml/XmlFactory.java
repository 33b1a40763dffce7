/*
 * Builds an XmlParser from a file: a dom4j SAXReader reads the document, and the result is wrapped
 * in a DefaultXmlParser. Any failure, such as an unreadable file or malformed XML, surfaces as one
 * NxSystemException.
 */
package com.nx.commons.lang.external.xml;

import com.nx.commons.lang.external.xml.core.DefaultXmlParser;
import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.io.File;

import org.dom4j.io.SAXReader;

public class XmlFactory {

	private XmlFactory() {
	}

	/**
	 * Parses the file with external entities and DTDs off, as ConfigConst does.
	 */
	public static XmlParser parseXmlFile(File xmlFile) {
		try {
			SAXReader reader = new SAXReader();
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Stops the reader from loading a DTD named in the DOCTYPE.
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return new DefaultXmlParser(reader.read(xmlFile));
		} catch (Exception e) {
			// Exception is caught broadly, so a reader that rejects one of the feature names above
			// also ends here; the file is inserted into the message as {0}.
			throw new NxSystemException(NxCommonErrorCode.BUILD_XML_OBJECT_FAILED, e, "{0}", xmlFile);
		}
	}
}

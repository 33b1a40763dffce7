/*
 * Parses XML files with XmlFactory.parseXmlFile into an XmlParser and reads them by XPath, both
 * from the root and relative to a selected Node. A missing attribute or node gives an empty string
 * from the value readers and null from selectNode. The text of an external entity's file must not
 * appear in the document. A malformed file fails with an NxSystemException that carries
 * BUILD_XML_OBJECT_FAILED.
 */
package com.nx.commons.lang.external.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxSystemException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.dom4j.Node;
import org.junit.Test;

/**
 * XML files read by XPath.
 */
public class XmlFactoryTest {

	/**
	 * Writes the text as UTF-8 to a temp file that is deleted when the JVM exits.
	 */
	private static File write(String xml) throws Exception {
		File file = File.createTempFile("nx-xml", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void readsByXPath() throws Exception {
		XmlParser xml = XmlFactory.parseXmlFile(write("<configurations><configuration code=\"a\">"
				+ "<property id=\"1\">  one  </property><property id=\"2\">two</property></configuration></configurations>"));
		assertEquals("configurations", xml.rootElement().getName());
		assertEquals(2, xml.nodeCount("//property"));
		assertEquals("a", xml.attrValue("//configuration", "code"));
		// The value is trimmed: "  one  " reads as "one".
		assertEquals("one", xml.nodeValue("//property[@id='1']"));

		Node configuration = xml.selectNode("//configuration[@code='a']");
		// The relative path "property" is evaluated from the configuration node.
		List<Node> lstProperty = xml.selectNodes(configuration, "property");
		assertEquals("2", xml.attrValue(lstProperty.get(1), "id"));
		// A missing attribute reads as "", not null; a missing node does the same two lines below.
		assertEquals("", xml.attrValue(lstProperty.get(1), "missing"));
		assertEquals("two", xml.nodeValue(configuration, "property[@id='2']"));
		assertEquals("", xml.nodeValue(configuration, "missing"));
		assertNull(xml.selectNode("//missing"));
		assertEquals(2, xml.selectNodes("//configuration/property").size());
		assertEquals(xml.document().getRootElement(), xml.rootElement());
	}

	@Test
	public void externalEntitiesAreNotRead() throws Exception {
		File secret = write("top");
		// The entity points at a file holding "top"; that text must not end up in the element's
		// value.
		XmlParser xml = XmlFactory.parseXmlFile(write("<!DOCTYPE a [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]><a>&x;</a>"));
		assertFalse(xml.nodeValue("/a").contains("top"));
	}

	@Test
	public void brokenFileFails() throws Exception {
		try {
			// The unclosed element makes the file malformed.
			XmlFactory.parseXmlFile(write("<a>"));
			fail("a broken file must fail");
		} catch (NxSystemException e) {
			assertEquals(NxCommonErrorCode.BUILD_XML_OBJECT_FAILED, e.getCode());
		}
	}
}

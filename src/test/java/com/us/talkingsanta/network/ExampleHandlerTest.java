/*
 * Feeds hand-written XML through ExampleHandler with a namespace-aware parser, as the activity
 * does, wraps the entries in a main element, and checks the AdNetwork entries it builds.
 */
package com.us.talkingsanta.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ExampleHandlerTest {

	/**
	 * JUnit makes a new instance for each test, so each parse starts with a fresh handler.
	 */
	private final ExampleHandler handler = new ExampleHandler();

	private Vector<AdNetwork> parse(String entries) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new InputSource(new StringReader("<main>" + entries + "</main>")), handler);
		return handler.getAdNetworks();
	}

	@Test
	public void eachAdnetworkBecomesAnEntryWhereOnlyOneIsOn() throws Exception {
		AdNetwork ad = parse("<adnetwork name=\"a\"><banner visible=\"1\"/><wall visible=\"0\"/><pushNotification visible=\"2\"/>"
				+ "<customBanner visible=\"1\"/><link value=\"l\"/><img value=\"i\"/><img2 value=\"j\"/></adnetwork>").get(0);
		// Only visible 1 turns a flag on; 0 and 2 both read false, while customBanner keeps the
		// number.
		assertTrue(ad.getBanner());
		assertFalse(ad.getWall());
		assertFalse(ad.getPush());
		assertEquals(1, ad.getCustomBanner());
		assertEquals("j", ad.getImg2());
		String nl = System.getProperty("line.separator");
		// toString leaves out customBanner and img2.
		assertEquals("AdNetwork name = a" + nl + "banner = 1" + nl + "wall = 0" + nl + "pushNotification = 2" + nl + "link = l" + nl + "img = i" + nl, ad.toString());
	}

	@Test
	public void childrenComeInAnyOrderAndOneLeftOutKeepsTheEarlierEntrysValue() throws Exception {
		Vector<AdNetwork> ads = parse("<adnetwork name=\"a\"><img value=\"i\"/><wall visible=\"1\"/><link value=\"l\"/></adnetwork>"
				+ "<adnetwork name=\"b\"><banner visible=\"1\"/></adnetwork>");
		assertEquals(2, ads.size());
		assertEquals("l", ads.get(0).getLink());
		assertTrue(ads.get(0).getWall());
		assertEquals("b", ads.get(1).getName());
		// Entry b has no wall or img child yet reports a's values, so the handler carries values
		// from one entry into the next.
		assertTrue(ads.get(1).getWall());
		assertEquals("i", ads.get(1).getImg());
	}

	@Test
	public void aMissingVisibleAttributeStopsTheParse() throws Exception {
		try {
			// A wall with no visible attribute throws NumberFormatException out of the parse
			// before any entry is added; if the parse ends normally, the test fails.
			parse("<adnetwork name=\"a\"><wall/></adnetwork>");
		} catch (NumberFormatException expected) {
			assertTrue(handler.getAdNetworks().isEmpty());
			return;
		}
		throw new AssertionError("the parse went on");
	}
}

/*
 * Turns SAX parse events from an ad-network XML document into a list of AdNetwork objects. Opening
 * child tags store their visible or value attribute in temporary fields. The closing adnetwork tag
 * builds one AdNetwork from whatever those fields hold and appends it to the list that
 * getAdNetworks returns. The temporaries are not reset between entries, so a child tag missing
 * from a later adnetwork leaves the earlier entry's value in place. Text found inside a banner
 * element goes to the ParsedExampleDataSet returned by getParsedData.
 */
package com.us.talkingsanta.network;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ExampleHandler extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean in_main = false;

	// <adnetwork>
	private boolean in_AdNetwork = false;
	private String tmpAdNetwork;
	private int tmpCustomBanner;

	// <banner>
	private boolean in_banner = false;
	private int tmpBanner;

	// <wall>
	private int tmpWall;

	// <pushNotification>
	private int tmpPushNotification;

	private String tmpLink, tmpImg, tmpImg2;

	/**
	 * Lives as long as the handler. startDocument replaces only the data set and never clears this
	 * list, so parsing a second document with the same handler appends to the first document's
	 * entries.
	 */
	private Vector<AdNetwork> listOfAdNetworks = new Vector<AdNetwork>();

	private AdNetwork ad1;

	private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet();

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ParsedExampleDataSet getParsedData() {
		return this.myParsedExampleDataSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public void startDocument() throws SAXException {
		this.myParsedExampleDataSet = new ParsedExampleDataSet();
	}

	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
	}

	/**
	 * Gets be called on opening tags like:
	 * <tag>
	 * Can provide attribute(s), when xml was like:
	 * <tag attribute="attributeValue">
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		if (localName.equals("main")) {
			this.in_main = true;
		} else if (localName.equals("adnetwork")) {
			this.tmpAdNetwork = atts.getValue("name");
			this.in_AdNetwork = true;
		} else if (localName.equals("customBanner")) {
			// Integer.parseInt throws NumberFormatException when the visible attribute is absent
			// (null) or not a number, and that exception propagates out of the handler. The same
			// holds for banner, wall and pushNotification.
			this.tmpCustomBanner = Integer.parseInt(atts.getValue("visible"));

		} else if (localName.equals("banner")) {
			this.tmpBanner = Integer.parseInt(atts.getValue("visible"));
			this.in_banner = true;

		} else if (localName.equals("wall")) {
			this.tmpWall = Integer.parseInt(atts.getValue("visible"));

		} else if (localName.equals("pushNotification")) {
			this.tmpPushNotification = Integer.parseInt(atts.getValue("visible"));

		} else if (localName.equals("link")) {

			this.tmpLink = atts.getValue("value");

		} else if (localName.equals("img")) {

			this.tmpImg = atts.getValue("value");

		} else if (localName.equals("img2")) {
			
			this.tmpImg2 = atts.getValue("value");
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equals("main")) {
			this.in_main = false;
		} else if (localName.equals("adnetwork")) {
			this.in_AdNetwork = false;
			// Reads the temporaries as they stand when the tag closes, so the child tags must come
			// before the closing adnetwork tag.
			this.setAdNetwork(tmpAdNetwork, tmpBanner, tmpWall,
					tmpPushNotification, tmpLink, tmpImg, tmpCustomBanner, tmpImg2);

		} else if (localName.equals("banner")) {
			in_banner = false;

		} else if (localName.equals("tagwithnumber")) {

		}
	}

	/**
	 * Gets be called on the following structure:
	 * <tag>characters</tag>
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may split one element's text over several calls, and each chunk is passed on
		// separately.
		if (this.in_banner) {
			myParsedExampleDataSet.setExtractedString(new String(ch, start,
					length));

		}
	}

	public void setAdNetwork(String name, int banner, int wall,
			int pushNotification, String link, String img, int customBanner, String img2) {
		this.ad1 = new AdNetwork(name, banner, wall, pushNotification, link,
				img, customBanner, img2);
		this.listOfAdNetworks.add(ad1);
	}

	public Vector<AdNetwork> getAdNetworks() {
		return listOfAdNetworks;
	}
}

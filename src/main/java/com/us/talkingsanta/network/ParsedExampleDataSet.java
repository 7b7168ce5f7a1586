package com.us.talkingsanta.network;

/**
 * Keeps the text that ExampleHandler reads inside an element.
 */
public class ParsedExampleDataSet {

	private String extractedString = null;

	public void setExtractedString(String extractedString) {
		this.extractedString = extractedString;
	}
}

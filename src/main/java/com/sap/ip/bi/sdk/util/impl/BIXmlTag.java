/*
 * Builds an XML element in memory, with attributes, child elements or a text value, and renders it
 * as a string. Attribute names are kept in a list beside a map so they print in the order first
 * added. Each element carries its own quote, spacing, line-break and indentation settings. toXml
 * renders everything on one line, while toString puts each child on its own line, indented one
 * level deeper than its parent.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BIXmlTag {

	private final String	tagName;
	private final String	quoteSymbol;
	private final boolean	spacing;
	private final String	lineBreakSymbol;
	private final String	indentationSymbol;

	private List			attributesList	= null;
	private Map				attributesMap	= null;
	private List			tagsList		= null;
	private String			value			= null;

	public BIXmlTag(final String tagName){
		this.tagName = tagName;
		quoteSymbol = "\"";
		spacing = false;
		lineBreakSymbol = "\n";
		indentationSymbol = "  ";
	}

	public BIXmlTag(final String tagName, final String quoteSymbol, final boolean spacing,
			final String lineBreakSymbol, final String indentationSymbol){
		this.tagName = tagName;
		this.quoteSymbol = quoteSymbol;
		this.spacing = spacing;
		this.lineBreakSymbol = lineBreakSymbol;
		this.indentationSymbol = indentationSymbol;
	}

	/**
	 * A repeated key keeps its first position and takes the new value; e.g. adding a=1, b=2, a=3
	 * renders a="3" b="2".
	 */
	public void addAttribute(final String key, final String value) {
		this.assertAttributeContainerExists();
		if (!attributesMap.containsKey(key)) {
			attributesList.add(key);
		}
		attributesMap.put(key, value);
	}

	public void addTag(final BIXmlTag xmlTag) {
		this.assertTagContainerExists();
		tagsList.add(xmlTag);
	}

	/**
	 * Replaces any earlier value; the value is rendered only when the element has no children.
	 */
	public void addTagValue(final String tagValue) {
		this.value = tagValue;
	}

	public String toXml() {
		return render(false, 0);
	}

	public String toString() {
		return toString(0);
	}

	public String toString(final int indentation) {
		return render(true, indentation);
	}

	/**
	 * Children take precedence over the value, and with neither the element closes itself. E.g. a
	 * with x=1 holding child b with value v gives <a x="1"><b>v</b></a> unformatted, and formatted
	 * with default settings <a x="1">, a newline, two spaces and <b>v</b>, then a newline and
	 * </a>. Attribute values and text are appended as given.
	 */
	private String render(final boolean formatting, final int indentation) {
		final StringBuffer xml = new StringBuffer();
		this.createIndentations(formatting, indentation, xml);

		xml.append("<");
		xml.append(tagName);
		if (attributesList != null && attributesList.size() > 0) {
			for (final Iterator i = attributesList.iterator(); i.hasNext();) {
				final String key = (String) i.next();
				xml.append(" ");
				xml.append(key);
				xml.append(spacing ? " = " : "=");
				xml.append(quoteSymbol);
				xml.append((String) attributesMap.get(key));
				xml.append(quoteSymbol);
			}
		}
		if (tagsList != null && tagsList.size() > 0) {
			xml.append(">");
			for (final Iterator i = tagsList.iterator(); i.hasNext();) {
				if (formatting) {
					xml.append(lineBreakSymbol);
				}
				final BIXmlTag xmlTag = (BIXmlTag) i.next();
				if (formatting) {
					xml.append(xmlTag.render(true, indentation + 1));
				} else {
					xml.append(xmlTag.toXml());
				}
			}
			if (formatting) {
				xml.append(lineBreakSymbol);
			}
			// In formatted output the closing tag gets the same indentation as the opening tag.
			this.createIndentations(formatting, indentation, xml);
			xml.append("</");
			xml.append(tagName);
			xml.append(">");
		} else if (value != null) {
			xml.append(">");
			xml.append(value);
			xml.append("</");
			xml.append(tagName);
			xml.append(">");
		} else {
			xml.append("/>");
		}
		return xml.toString();
	}

	/**
	 * A zero or negative indentation adds nothing.
	 */
	private void createIndentations(final boolean formatting, final int indentation, final StringBuffer xml) {
		if (formatting && indentation > 0)
			for (int i = 0; i < indentation; i++) {
				xml.append(indentationSymbol);
			}
	}

	private void assertAttributeContainerExists() {
		if (attributesList == null) {
			attributesList = new ArrayList();
			attributesMap = new HashMap();
		}
	}

	private void assertTagContainerExists() {
		if (tagsList == null) {
			tagsList = new ArrayList();
		}
	}
}

/*
 * Reads an XML configuration through a namespace-aware SAX parser and records every element as a
 * flat sequence: a start entry when an element opens, and an end entry holding the start entry's
 * position when it closes. A stack of open positions pairs each end with its start. After parsing,
 * each start entry is given the position of its end. The sequence is then walked from its first
 * entry, handing each start entry to a step chosen by its element name, and parse returns the
 * instance stored on the root entry. The handler also keeps a map from the names given on new, ref
 * and get elements to their start entries.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses an XML configuration with SAX into a flat parse stack of start and end entries, then
 * walks that stack to build the object held by the root "configuration" element.
 */
public class BIXmlConfiguration {

	/**
	 * Guards the handler's debug output; while it is false, nothing is written to standard error.
	 */
	private final boolean	DEBUG	= false;

	/**
	 * Element model holding a local name and its own copy of the attributes keyed by local name,
	 * plus links to a start node and an end node.
	 */
	public static class Node {
		private final String	localName;
		private final Map		attributes;

		/**
		 * Both links default to this node, so a node that was never linked is its own start and
		 * end.
		 */
		private Node			startNode	= this;

		private Node			endNode		= this;

		public Node(final String localName, final Attributes attributes){
			this.localName = localName;
			this.attributes = new HashMap();
			// A null attribute set leaves the map empty rather than null, so getAttributes never
			// returns null.
			for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
				final String name = attributes.getLocalName(i);
				final String value = attributes.getValue(i);
				this.attributes.put(name, value);
			}
		};

		public Map getAttributes() {
			return this.attributes;
		}

		/**
		 * Renders e.g. param([name="x", type="y"]); the attribute order follows the HashMap and is
		 * not fixed.
		 */
		public String toString() {
			return this.localName + "(" + this.attributesToString().toString() + ")";
		}

		protected StringBuffer attributesToString() {
			if (this.attributes == null)
				return null;

			final StringBuffer buf = new StringBuffer().append("[");
			String sep = "";
			for (final Iterator i = this.attributes.keySet().iterator(); i.hasNext();) {
				final String localName = (String) i.next();
				buf.append(sep).append(localName).append("=\"")
						.append(this.attributes.get(localName)).append("\"");
				sep = ", ";
			}
			buf.append("]");

			return buf;
		}

		public Node getEndNode() {
			return endNode;
		}

		public String getLocalName() {
			return localName;
		}

		public Node getStartNode() {
			return startNode;
		}

		public void setEndNode(final Node node) {
			endNode = node;
		}

		public void setStartNode(final Node node) {
			startNode = node;
		}
	};

	/**
	 * The given attributes are discarded, so an end node always has an empty attribute map.
	 */
	public static class EndNode extends Node {
		public EndNode(final String localName, final Attributes attributes){
			super(localName, null);
		}
	};

	public static class ConfigurationNode extends Node {
		public ConfigurationNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class ParamNode extends Node {
		public ParamNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class StaticNode extends Node {
		public StaticNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class NewNode extends Node {
		public NewNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class ArgNode extends Node {
		public ArgNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class RefNode extends Node {
		public RefNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	public static class NullNode extends Node {
		public NullNode(final String localName, final Attributes attributes) {
			super(localName, attributes);
		}
	}

	/**
	 * Common base of the parse-stack entries, carrying only the element's local name.
	 */
	private abstract class BaseElement {
		private final String	localName;

		public BaseElement(final String localName) {
			this.localName = localName;
		}

		public String getLocalName() {
			return localName;
		}

		public abstract String toString();
	}

	/**
	 * Entry pushed when an element closes; startIndex is the position of the matching start entry
	 * in the parse stack.
	 */
	private class EndElement extends BaseElement {
		private final int	startIndex;

		public EndElement(final String localName, final int startIndex) {
			super(localName);
			this.startIndex = startIndex;
		}

		/**
		 * Renders e.g. "} param[1]" for an end whose start entry sits at position 1.
		 */
		public String toString() {
			return "} " + this.getLocalName() + "[" + this.startIndex + "]";
		}

		public int getStartIndex() {
			return startIndex;
		}
	};

	/**
	 * Entry pushed when an element opens; it later receives its end position, any text content and
	 * the instance built for it.
	 */
	private class StartElement extends BaseElement {

		private Attributes	attributes		= null;
		/**
		 * Copy of the attributes keyed by local name; later steps read this copy, since SAX lets
		 * the parser reuse the Attributes object once the callback returns.
		 */
		private Map			attrs			= new HashMap();
		private Object		configuredInstance	= null;
		private char[]		chars			= null;
		/**
		 * Stays -1 until updateEndElement finds the matching end entry.
		 */
		private int			endIndex		= -1;

		public StartElement(final String localName, final Attributes attributes) {
			super(localName);
			this.attributes = attributes;
			if (attributes != null) {
				for (int i = 0; i < attributes.getLength(); i++) {
					attrs.put(attributes.getLocalName(i), attributes.getValue(i));
				}
			}
		}

		public Map getAttributes() {
			return attrs;
		}

		public char[] getChars() {
			return chars;
		}

		public void setChars(final char[] chars) {
			this.chars = chars;
		}

		public void setEndIndex(final int endIndex) {
			this.endIndex = endIndex;
		}

		public int getEndIndex() {
			return endIndex;
		}

		public Object getConfiguredInstance() {
			return configuredInstance;
		}

		public void setConfiguredInstance(final Object object) {
			configuredInstance = object;
		}

		public String toString() {
			final StringBuffer buf = new StringBuffer();
			buf.append(this.getLocalName()).append("(").append(this.attributesToString()).append(", ")
					.append(this.charsToString()).append(") {");
			return buf.toString();
		}

		private StringBuffer charsToString() {
			if (chars == null)
				return null;
			return new StringBuffer().append("\"").append(chars).append("\"");
		}

		private StringBuffer attributesToString() {
			if (attrs == null)
				return null;
			final StringBuffer buf = new StringBuffer().append("[");
			String sep = "";
			for (final Iterator i = this.attrs.keySet().iterator(); i.hasNext();) {
				final String localName = (String) i.next();
				buf.append(sep).append(localName).append("=\"").append(this.attrs.get(localName)).append("\"");
				sep = ", ";
			}
			buf.append("]");
			return buf;
		}

	};

	/**
	 * Receives SAX events and turns them into the parse stack and the name mapping; parse creates
	 * a fresh instance for each document.
	 */
	private class ConfigContentHandler extends DefaultHandler {

		/**
		 * Maps a name attribute (or a value attribute for get) to the start entry that declared
		 * it; a repeated name replaces the earlier entry.
		 */
		private Map		mapping					= new HashMap();

		private Stack	parseStack				= new Stack();

		/**
		 * Local name of the element opened most recently, or null once any element has closed;
		 * characters relies on it to know the stack top is a start entry.
		 */
		private String	currentLocalName		= null;

		/**
		 * Positions of the start entries of elements still open, innermost on top.
		 */
		private Stack	index					= new Stack();

		public ConfigContentHandler(){

		}

		public void characters(final char[] ch, int start, final int length) throws SAXException {
			debug("characters([" + this.printChars(ch, start, length) + "]," + start + "," + length + ")");
			// Text after a closing tag arrives while currentLocalName is null and is dropped here,
			// which also keeps the cast below from meeting an end entry.
			if ((currentLocalName == null || ch == null) || length <= 0)
				return;
			// The text is copied because SAX may reuse the ch buffer; each call replaces any text
			// stored earlier on the same element, so text delivered in several chunks keeps only
			// the last chunk.
			final char[] chars = new char[length];
			System.arraycopy(ch, start, chars, 0, length);
			final StartElement el = (StartElement) parseStack.peek();
			if (el != null)
				el.setChars(chars);
		}

		public void endDocument() throws SAXException {
			debug("endDocument()");
			// Only lists the entries for debugging; nothing is built here.
			for (final Iterator iter = this.parseStack.iterator(); iter.hasNext();) {
				final BaseElement el = (BaseElement) iter.next();
				debug(el.toString());
			}
		}

		public void endElement(final String uri, final String localName, final String qName) throws SAXException {
			debug("endElement(" + uri + "," + localName + "," + qName + ")");
			// save end-element in parse-stack
			parseStack.push(new EndElement(localName, ((Integer) index.pop()).intValue()));
			currentLocalName = null;
		}

		/**
		 * DefaultHandler ignores recoverable errors, so parsing goes on after one.
		 */
		public void error(final SAXParseException ex) throws SAXException {
			debug("error(" + ex + ")");
			super.error(ex);
		}

		/**
		 * DefaultHandler rethrows the exception, which ends parsing and propagates out of parse.
		 */
		public void fatalError(final SAXParseException ex) throws SAXException {
			debug("fatalError(" + ex + ")");
			super.fatalError(ex);
		}

		public void startDocument() throws SAXException {
			debug("startDocument()");
			currentLocalName = null;
		}

		public void startElement(	final String uri,
									final String localName,
									final String qName,
									final Attributes attributes) throws SAXException {
			debug("startElement(" + uri + ", " + localName + ", " + qName + ", " + this.printAttrs(attributes) + ")");
			final StartElement el = new StartElement(localName, attributes);
			parseStack.push(el);
			// The new entry's position is the stack size minus one after the push; e.g. the root
			// gets 0 and its first child 1.
			index.push(new Integer(parseStack.size() - 1));
			store(localName, attributes, el);
			currentLocalName = localName;
		};

		public Stack getParseStack() {
			return parseStack;
		}

		public Map getMapping() {
			return mapping;
		}

		private void debug(final String arg) {
			if (DEBUG)
				System.err.println(arg);
		}

		/**
		 * Formats characters as quoted, comma-separated items, spelling tab, newline and carriage
		 * return as escapes, for debug output.
		 */
		private String printChars(final char[] chars, final int start, final int end) {
			if (chars == null)
				return null;
			final StringBuffer buf = new StringBuffer();
			String sep = "'";
			for (int i = start; i < chars.length && i < end; i++) {
				switch (chars[i]) {
				case '\t':
					buf.append(sep).append("\\t");
					break;
				case '\n':
					buf.append(sep).append("\\n");
					break;
				case '\r':
					buf.append(sep).append("\\r");
					break;
				default:
					buf.append(sep).append(chars[i]);
					break;
				}
				sep = "', '";
			}
			buf.append("'");
			return buf.toString();
		}

		private String printAttrs(final Attributes attrs) {
			if (attrs == null)
				return null;
			final StringBuffer buf = new StringBuffer().append("[");
			String sep = "";
			for (int i = 0; i < attrs.getLength(); i++) {
				buf.append(sep).append(attrs.getQName(i)).append("=\"").append(attrs.getValue(i)).append("\"");
				sep = ", ";
			}
			buf.append("]");
			return buf.toString();
		};

		/**
		 * Records new and ref elements under their name attribute and get elements under their
		 * value attribute; elements lacking that attribute are not recorded. getIndex and getValue
		 * look attributes up by qualified name, so a prefixed attribute such as p:name does not
		 * match.
		 */
		private void store(final String localName, final Attributes attributes, final StartElement element) {
			/*
			 * NEW, REF
			 */
			if ("new".equals(localName) || "ref".equals(localName)) {
				/*
				 * put attribute "name" into the global mapping as object
				 * reference
				 */
				if (attributes != null) {
					int idx = attributes.getIndex("name");
					if (idx >= 0) {
						mapping.put(attributes.getValue("name"), element);
					}
				}
			} else

				/*
				 * NEW, REF
				 */
				if ("new".equals(localName) || "ref".equals(localName)) {
					if (attributes != null) {
						int idx = attributes.getIndex("return");
						if (idx >= 0) {
							mapping.put(attributes.getValue("return"), element);
						}
					}
				} else

					/*
					 * GET
					 */
					if ("get".equals(localName)) {
						if (attributes != null) {
							int idx = attributes.getIndex("value");
							if (idx >= 0) {
								mapping.put(attributes.getValue("value"), element);
							}
						}
					}
		}

	}

	/**
	 * Parameters handed to the public constructor; the private constructor leaves this null.
	 */
	private Properties			params	= null;
	private ConfigContentHandler	ch		= null;
	private SAXParser			parser	= null;

	@SuppressWarnings("unused")
	private BIXmlConfiguration() throws ParserConfigurationException, SAXException{
		ch = new ConfigContentHandler();
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes SAX fill in localName for each element, and switching off
		// external general and parameter entities keeps such entity references from being loaded.
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser = factory.newSAXParser();
	}

	/**
	 * Same parser setup as the private constructor, plus the given parameters.
	 */
	public BIXmlConfiguration(Properties params) throws ParserConfigurationException, SAXException{
		this.params = params;
		ch = new ConfigContentHandler();
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser = factory.newSAXParser();
	};

	public Object parse(final InputStream stream) throws IOException, ParserConfigurationException, SAXException,
			ParseException {
		// A fresh handler and stack are used for every call, so each parse starts with no
		// entries.
		ch = new ConfigContentHandler();
		// Reads the whole stream; a fatal XML error raises SAXException here before any stack
		// processing.
		this.parser.parse(stream, ch);

		// Must run before the walk, which reads each start entry's end position; it also raises
		// ParseException when an end entry does not point at a start entry.
		this.updateEndElement();

		final Stack stack = getParseStack();
		final Map mapping = getMapping();
		int offset = 0;
		// Starts at the first entry, which for a well-formed document is the root start entry.
		this.parseStack(stack, mapping, offset);

		final Object node = stack.get(offset);
		Object config = null;
		// The result is accepted only if the root element is named "configuration". Any other root
		// raises a ParseException with offset 0.
		if (node instanceof StartElement && "configuration".equals(((StartElement) node).getLocalName())) {
			config = ((StartElement) node).getConfiguredInstance();
		} else {
			throw new ParseException("inconsistent parse-stack", 0);
		}
		return config;
	}

	private Map getMapping() {
		return ch.getMapping();
	};

	private Stack getParseStack() {
		return ch.getParseStack();
	}

	/**
	 * Scans the stack once in order, counting positions, and stores each end entry's position on
	 * the start entry it names. For <configuration><param/></configuration> the stack is
	 * configuration{, param{, } param[1], } configuration[0], so param gets end position 2 and
	 * configuration gets 3.
	 */
	private void updateEndElement() throws ParseException {
		final Stack stack = this.getParseStack();
		if (stack != null && stack.size() >= 0) {
			int index = -1;
			for (final Iterator i = stack.iterator(); i.hasNext();) {
				index++;
				final BaseElement element = (BaseElement) i.next();
				if (element instanceof EndElement) {
					final EndElement end = (EndElement) element;
					if (end.getStartIndex() < 0 || end.getStartIndex() >= stack.size())
						throw new ParseException("invalid start-index " + end.getStartIndex(), 0);
					final Object start = stack.get(end.getStartIndex());
					if (start instanceof StartElement) {
						((StartElement) start).setEndIndex(index);
					} else {
						throw new ParseException("invalid start-index " + end.getStartIndex(), 0);
					}
				}
			}
		}
	}

	/**
	 * Handles the entry at index by its kind: an end entry passes on to the next position, and a
	 * start entry goes to the step for its element name, with new and ref sharing one step. A
	 * configuration start returns at once, and an unknown name raises ParseException with index as
	 * its error offset. An index outside the stack also raises ParseException.
	 */
	private void parseStack(final Stack stack, final Map mapping, final int index) throws ParseException {
		if (stack == null || index < 0 || index >= stack.size())
			throw new ParseException("invalid index " + index, 0);

		final Object current = stack.elementAt(index);
		if (current instanceof EndElement) {
			// Stops when this end entry is the last on the stack.
			if (index + 1 >= stack.size()) {
				return;
			} else {
				// parse next element
				this.parseStack(stack, mapping, index + 1);
			}
		} else if (current instanceof StartElement) {

			final int endIndex = ((StartElement) current).getEndIndex();

			if ("configuration".equals(((StartElement) current).getLocalName())) {
				return;
			} else

				if ("param".equals(((StartElement) current).getLocalName())) {
					this.parseStackParam(stack, mapping, index);
				} else

					if ("static".equals(((StartElement) current).getLocalName())) {
						this.parseStackStatic(stack, mapping, index);
					} else

						if ("new".equals(((StartElement) current).getLocalName())) {
							this.parseStackNew(stack, mapping, index);
						} else

							if ("ref".equals(((StartElement) current).getLocalName())) {
								this.parseStackNew(stack, mapping, index);
							} else {
								throw new ParseException("unknown or unsupported element-type " + current, index);
							}
		}
		return;
	}

	/**
	 * Parse <param name="" type="" value=""/>-Element and create instance.
	 * 
	 * @param stack
	 * @param mapping
	 * @param index
	 */
	private void parseStackParam(final Stack stack, final Map mapping, final int index) {

		final StartElement start = (StartElement) stack.elementAt(index);

		final String name = (String) start.getAttributes().get("name");
		final String type = (String) start.getAttributes().get("type");
		final String value = (String) start.getAttributes().get("value");

		Object param = null;
		// With a type, the class is loaded and its public constructor taking one String is called
		// with value; e.g. type java.lang.Integer and value 42 gives the Integer 42. If there is
		// no such constructor, or loading or construction throws, the raw value string is kept,
		// which is null when the value attribute is absent.
		if (type != null) {
			try {
				final Class cls = Class.forName(type);
				final Constructor[] cons = cls.getConstructors();
				// A class can declare at most one public constructor with a single String
				// parameter, so the loop finds either that one or none.
				for (int i = 0; i < cons.length && param == null; i++) {
					final Constructor c = cons[i];
					final Class[] p = c.getParameterTypes();
					if (p != null && p.length == 1 && p[0].getName().equals("java.lang.String")) {
						param = c.newInstance(new Object[] {value});
					}
				}
				if (param == null)
					param = value;
			} catch (final Exception ex) {
				param = value;
			}
		} else
			param = value;
		// The result is kept on the start entry, where later steps can read it.
		start.setConfiguredInstance(param);
	}

	private void parseStackStatic(final Stack stack, final Map mapping, final int index) {

		final List params = new ArrayList();

		Object next;
		final StartElement start = (StartElement) stack.elementAt(index);

		int newIndex = index;
		// Scans forward from the static start entry and leaves the loop at the first end entry
		// named static.
		while (newIndex < stack.size()) {
			next = stack.elementAt(newIndex);
			newIndex++;
			if (next instanceof EndElement && "static".equals(((EndElement) next).getLocalName())) {
				// end of static element
				break;
			} else

				if (next instanceof StartElement) {
					if ("call".equals(((StartElement) next).getLocalName())) {
						;
					} else {
						;
					}
				} else {
					continue;
				}
		}
	}

	private void parseStackNew(final Stack stack, final Map mapping, final int index) {
		;
	};

	/**
	 * Parses a configuration found on the system class path with the parameterless constructor and
	 * prints the mapping and the parse stack to standard error; any exception is printed and not
	 * rethrown.
	 */
	public static void main(final String[] args) {
		try {
			final BIXmlConfiguration config = new BIXmlConfiguration();
			final InputStream stream = ClassLoader.getSystemResourceAsStream("com/sap/ip/bi/sdk/trialarea/util/xml/test.xml");
			config.parse(stream);
			System.err.println(config.getMapping());
			System.err.println(config.getParseStack());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}

	}
}

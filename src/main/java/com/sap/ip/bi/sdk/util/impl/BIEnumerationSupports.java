package com.sap.ip.bi.sdk.util.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for enumeration-like classes whose instances are identified by
 * a name.
 */
public class BIEnumerationSupports {

	/**
	 * A class wide map of names; a name contained in it may not be used
	 * for a new instance.
	 */
	protected static Map catalog = new HashMap();

	/**
	 * Returned by toString, which subclasses cannot override.
	 */
	protected final String name;

	/**
	 * Constructs an instance with a given name.
	 * 
	 * @throws RuntimeException if the name is already contained in the catalog
	 */
	protected BIEnumerationSupports(String name) {
		super();
		// Only checks the catalog; this constructor never adds the name, so uniqueness depends on
		// callers filling the catalog.
		if (catalog.containsKey(name)) {
			throw new RuntimeException("Internal implementation error in "
					+ this.getClass());
		}
		this.name = name;
	}

	/**
	 * Returns the name specified in the constructor.
	 * 
	 */
	public final String toString() {
		return this.name;
	}

}

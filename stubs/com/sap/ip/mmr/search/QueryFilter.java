// Stand-in for the metadata repository search API (com.sap.ip.mmr.search): one query filter.
package com.sap.ip.mmr.search;

/**
 * Restricts an attribute (e.g. "TABLE" or "CUBE_NAME") of the searched objects to a value, which
 * is a name pattern where <code>*</code> stands for any characters and <code>?</code> for one.
 */
public class QueryFilter {

	private final String attribute;
	private final String value;

	/**
	 * @param operator the comparison; the callers pass only 0, the pattern match, so it is not kept
	 */
	public QueryFilter(String attribute, int operator, String value) {
		this.attribute = attribute;
		this.value = value;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getValue() {
		return value;
	}
}

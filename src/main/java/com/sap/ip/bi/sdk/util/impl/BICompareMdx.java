package com.sap.ip.bi.sdk.util.impl;

/**
 * Helper class to compare MDX statements. Outside of brackets, tabs and carriage
 * returns are replaced by spaces and consecutive spaces are collapsed into one;
 * the parts inside brackets are left unchanged. Leading and trailing whitespace
 * is removed.
 * Example: The following two MDX expressions will be considered equal for the comparison 
 * purpose:
 * <code>select {} on columns, {[DDTXTDJIK].&amp;[452]} on rows</code>
 * and
 * <code>select {}   on columns, {[DDTXTDJIK].&amp;[452]}
 *       on rows</code>.
 */ 

public class BICompareMdx { 

	/**
	 * Utility class, no constructor.
	 */
	private BICompareMdx() {
	}
	
	/**
	 * Compares two mdx statements.
	 * 
	 * @param mdx0 first mdx statement
	 * @param mdx1 second mdx statement
	 * @return true if mdx statements are equal; false else
	 */	
	public static boolean compare(String mdx0, String mdx1) {
		String mdx0Transformed = transform(mdx0);
		String mdx1Transformed = transform(mdx1); 
		
		// Both inputs must be non-null; transform of null throws NullPointerException.
		if (mdx0Transformed.equals(mdx1Transformed)) {
			return true; 
		}
		return false; 
	}
	
	/**
	 * Transforms a mdx statement for compare purpose.
	 * Outside the bracket signs [], tabs and carriage returns are replaced by
	 * spaces and consecutive spaces are collapsed.
	 * 
	 * @param mdx the mdx statement to transform
	 * @return the transformed statement
	 */
	public static String transform(String mdx) {
		
		StringBuffer buf = new StringBuffer(mdx);
		boolean modify = true;
		final char space = ' ';
		final char tab = '\t';
		final char carriage = '\n';
		final char open = '[';
		final char close = ']';
		char old = 'A';
		// Only '\n' is handled; a '\r' is left in place and is not collapsed.
		for (int i = 0; i < buf.length(); i++) {
			char c = buf.charAt(i);
			
			// replace tab and carriage return by space char
			if ((modify == true) && ((c == tab) || (c == carriage))) { 
				buf.setCharAt(i, space);
				c = space;
			}
			else if (c == open) {
				// Brackets do not nest; the first ']' re-enables modification even inside an outer
				// '['.
				modify = false;
			}
			else if (c == close) {
				modify = true;
			}

			// remove repeated spaces not within brackets
			if ((modify == true) && (old == space) && (c == space)) {
				// Deleting shifts the next char into position i, so i is stepped back to read it
				// again.
				buf.deleteCharAt(i--);
			}
			old = c;
		}  
		// Trim also removes the single space that may remain at either end after collapsing.
		String temp = buf.toString().trim();
		return temp;  
	}
}

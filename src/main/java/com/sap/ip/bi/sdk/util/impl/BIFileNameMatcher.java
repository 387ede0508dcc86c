package com.sap.ip.bi.sdk.util.impl;

/**
 * The is a specialized <code>BIStringMactcher</code> for local file names.
 * It uses the asteriks and the question mark as wildcards. '?' represents
 * one arbitrary character, whereas '*' represents an arbitrary amount of
 * characters. The escape character is the backslash '\'.
 *
 */
public class BIFileNameMatcher extends BIStringMatcher {

	/**
	 * Creates a matcher
	 * 
	 * @param pattern  the match pattern
	 * @param caseSensitive  if set to false, perform a case insensitive 
	 *                       comparison.
	 */
	public BIFileNameMatcher(String pattern, boolean caseSensitive) {
		// Wildcards are '*' and '?', escape is '\\', matching the two static helpers below.
		super(pattern, BIStringMatcher.FILE_WILDCARDS, caseSensitive);
	}

	/**
	 *
	 * Checks if a pattern contains wildcards or an escape character.
	 * 
	 * @param pattern the pattern to check
	 * @return true if the pattern contains a wildcard - which is not
	 *         escaped - otherwise false
	 */
	public static boolean patternHasWildcards(String pattern) {
		// Same characters as FILE_WILDCARDS so the static checks agree with the matcher.
		return BIStringMatcher.patternHasWildcards(pattern, '*', '?', '\\');
	}

	/**
	 *
	 * Removes escape characters from a pattern.
	 * 
	 * @param pattern the pattern to remove escape characters from
	 * @return the pattern without escape character
	 */
	public static String unescapePattern(String pattern) {
		return BIStringMatcher.unescapePattern(pattern, '*', '?', '\\');
	}

}

package com.sap.ip.bi.sdk.util.impl;

import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Specialized string matcher, supports SQL and File wildcards.
 *
 */
public class BIStringMatcher {

    protected final String pattern;
    protected final boolean caseSensitive;
    protected final boolean patternHasWildcards;
    protected final String[] tokens; 
    
    protected static final boolean RETURN_DELIMS = true;
    
    protected static final char SQL_WILDCARD_MULTIPLE = '%';
    protected static final char SQL_WILDCARD_SINGLE   = '_';
    protected static final char SQL_WILDCARD_ESCAPE   = '\\';

    protected static final char FILE_WILDCARD_MULTIPLE = '*';
    protected static final char FILE_WILDCARD_SINGLE   = '?';
    protected static final char FILE_WILDCARD_ESCAPE   = '\\';
    
    protected static final char WILDCARD_MULTIPLE = FILE_WILDCARD_MULTIPLE;
    protected static final char WILDCARD_SINGLE   = FILE_WILDCARD_SINGLE;
    protected static final char WILDCARD_ESCAPE   = FILE_WILDCARD_ESCAPE;
    
    public static final boolean IGNORE_CASE = false;
    public static final boolean CASE_SENSITIVE = true;
    
    protected final char[] wildcard;
    protected final String wildcards;
    
    public static final char[] FILE_WILDCARDS = { 
        FILE_WILDCARD_MULTIPLE, 
        FILE_WILDCARD_SINGLE, 
        FILE_WILDCARD_ESCAPE };

    public static final String FILE_MATCH_ALL = String.valueOf(FILE_WILDCARD_MULTIPLE);

    public static final char[] SQL_WILDCARDS = { 
        SQL_WILDCARD_MULTIPLE, 
        SQL_WILDCARD_SINGLE, 
        SQL_WILDCARD_ESCAPE };

    public static final String SQL_MATCH_ALL = String.valueOf(SQL_WILDCARD_MULTIPLE);

    
    /**
     * Constructor.
     * @param pattern - pattern used for matching.
     * @param wildcard - array of wildcard characters. 0: multiple match (e.g. '%' in sql), 
     *                   1: single char match (e.g. '_' in sql), 2: escape character\.
     * @param caseSensitive - case sensitive pattern matching.
     * 
     */
    public BIStringMatcher(String pattern, char[] wildcard, boolean caseSensitive) {
        // A wildcard array that is not exactly three distinct characters falls back to the file
        // wildcards without reporting it. A null array throws NullPointerException.
        if (wildcard.length == 3
            && wildcard[ 0 ] != wildcard[ 1 ] 
            && wildcard[ 0 ] != wildcard[ 2 ] 
            && wildcard[ 1 ] != wildcard[ 2 ]) {
            this.wildcard = wildcard;
        } else {
            this.wildcard = new char[] { 
                FILE_WILDCARD_MULTIPLE, 
                FILE_WILDCARD_SINGLE, 
                FILE_WILDCARD_ESCAPE };
        }
        this.caseSensitive = caseSensitive;
        final StringBuffer buf = new StringBuffer();
        buf.append(this.wildcard[0]);
        buf.append(this.wildcard[1]);
        buf.append(this.wildcard[2]);
        this.wildcards = buf.toString();
        if (pattern == null) {
            this.pattern = null;
            this.patternHasWildcards = false;
            this.tokens = new String[0];
        } else {
            this.patternHasWildcards = patternHasWildcards(pattern,
                wildcard_multiple(),
                wildcard_single(),
                wildcard_escape());
            // A pattern without wildcards is stored unescaped, so "a\*b" later matches the literal
            // text "a*b" through equals.
            if (!this.patternHasWildcards) {
                pattern = unescapePattern(pattern,
                    wildcard_multiple(),
                    wildcard_single(),
                    wildcard_escape());
            }
            if (caseSensitive) {
                this.pattern = pattern;
            } else {
                // Lowercasing uses ENGLISH so the result does not depend on the default locale;
                // the text is lowered the same way in match().
                this.pattern = pattern.toLowerCase(java.util.Locale.ENGLISH);
            }
            this.tokens = getTokens();
        }
    }

    /**
     * Constructor with default File wildcard [ *, ?, \ ].
     * @param pattern - pattern used for matching.
     * @param caseSensitive - case sensitive pattern matching.
     */
    public BIStringMatcher(String pattern, boolean caseSensitive) {
        this(pattern,new char[] { 
            FILE_WILDCARD_MULTIPLE, 
            FILE_WILDCARD_SINGLE, 
            FILE_WILDCARD_ESCAPE },caseSensitive);
    }

    /**
     * Constructor with default File wildcard [ *, ?, \ ].
     * @param pattern - pattern used for matching.
     */
    public BIStringMatcher(String pattern) {
        this(pattern,new char[] { 
            FILE_WILDCARD_MULTIPLE, 
            FILE_WILDCARD_SINGLE, 
            FILE_WILDCARD_ESCAPE },IGNORE_CASE);
    }
    
    /**
     * get the wildcards.
     * @return wildcards.
     */
    public char[] getWildCards() {
        return this.wildcard;
    }
    
    /**
     * get the pattern of the Matcher.
     * @return pattern
     */
    public String getPattern() {
        return this.pattern;
    }
    
    /**
     * is Matching case sensitive ?
     * @return true caseSensitive.
     */
    public boolean isCaseSentive() {
        return this.caseSensitive;
    }
    
    /**
     * match the input string for the pattern.
     * @param text - string to match
     * @return true if matched
     */
    public boolean match(String text) {
        boolean matched = false;
        // A null pattern matches only null text, and null text matches no non-null pattern.
        if (text == null || pattern == null) {
            matched = pattern == text;
        } else if (!patternHasWildcards) {
            if (caseSensitive) {
                matched = text.equals(pattern);
            } else {
                matched = text.equalsIgnoreCase(pattern);
            }
        } else if (isMatchAll()) {
            matched = true;
        } else {
            if (caseSensitive) {
                matched = matchInternal(text,0);
            } else {
                matched = matchInternal(text.toLowerCase(Locale.ENGLISH),0);
            }
        }
        return matched;
    }

    /**
     * Matches text against tokens from tokenIndex onward. Every wildcard character is its own
     * one-character token, and literals are the runs between them.
     */
    private boolean matchInternal(String text, int tokenIndex) {
        if (text == null) {
            return false;
        }
        if (tokens.length <= tokenIndex) {
            return text.length() == 0;
        }
        String token = tokens[ tokenIndex ];
        if (token.length() == 1 && wildcard_escape() == token.charAt(0)) {
            if (tokens.length > tokenIndex + 1) {
                token = tokens[ ++tokenIndex ];
                // Escaped token: the text must start with the whole next token, whose first
                // character is taken literally.
                if (text.startsWith(token)) {
                    return matchInternal(text.substring(token.length()),tokenIndex+1);
                } else {
                    return false;
                }
            } else {
                // A trailing escape matches only a single escape character as text.
                if (text.length() == 1 && wildcard_escape() == text.charAt(0)) {
                   return true;
                } else {
                   return false;
                }
            }
        } else {
            if (token.length() == 1 && wildcard_multiple() == token.charAt(0)) {
                if (tokens.length > tokenIndex + 1) {
                    token = tokens[ ++tokenIndex ];
                    // Runs of multiple and single wildcards after a multiple: each single consumes
                    // one character. If the pattern ends here, anything left matches.
                    while ((token.length() == 1 
                                && wildcard_multiple() == token.charAt(0))
                            || (token.length() == 1 
                                && wildcard_single() == token.charAt(0))) {
                        if (token.length() == 1 
                                && wildcard_single() == token.charAt(0)) {
                            if (text.length() < 1) {
                                return false;
                            }
                            text = text.substring(1);
                        }
                        if (tokens.length <= tokenIndex + 1) {
                            return true;
                        }
                        token = tokens[ ++tokenIndex ];
                    }
                    // An escaped character after a multiple is searched for as a literal.
                    if (token.length() == 1 && wildcard_escape() == token.charAt(0) && tokens.length > tokenIndex + 1) {
                        token = tokens[ ++tokenIndex ];
                    }
                    int index = 0;
                    // Tries each occurrence of the literal as backtracking, so "%ab%c" matches
                    // "abxabyc".
                    while ((index = text.indexOf(token,index)) >= 0) {
                        if (tokens.length > tokenIndex + 1) {
                            if (matchInternal(
                                    text.substring(index+token.length()),
                                    tokenIndex+1)) {
                                return true;
                            }
                            // try the next occurrence of the token
                            index++;
                        } else {
                            // The literal is the last token and must end the text.
                            return text.endsWith(token);
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                if (token.length() == 1 && wildcard_single() == token.charAt(0)) {
                    // A single wildcard on the last character matches only if all remaining tokens
                    // are multiple wildcards.
                    if (text.length() == 1) {
                        if (tokens.length == tokenIndex + 1) {
                            return true;
                        }
                        for (int i = tokenIndex+1; i < tokens.length; i++) {
                            if (!(tokens[ i ].length() == 1 
                                    && wildcard_multiple() == tokens[ i ].charAt(0))) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        if (text.length() > 1) {
                            return matchInternal(text.substring(1),tokenIndex+1);
                        }
                        return false;
                    }
                } else {
                    if (text.indexOf(token) == 0) {
                        if (tokens.length > tokenIndex + 1) {
                            return matchInternal(
                                    text.substring(token.length()),
                                    tokenIndex+1);
                        }
                        // The last literal must consume the whole text.
                        return text.length() == token.length();
                    }
                    return false;
                }
            }
        }
    }
    
    /** @see java.lang.Object#toString() */
    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append('[');
        int index = 0;
        String sep = "";
        while (tokens.length > index) {
            out.append(sep);
            out.append('[');
            out.append(tokens[ index++ ]);
            out.append(']');
            sep = ", ";
        }
        out.append(']');
        out.append('[');
        out.append('\'');
        out.append(wildcard_multiple());
        out.append('\'');
        out.append(',');
        out.append('\'');
        out.append(wildcard_single());
        out.append('\'');
        out.append(',');
        out.append('\'');
        out.append(wildcard_escape());
        out.append('\'');
        out.append(']');
        return out.toString();
    }

    /**
     * The delimiters are returned as tokens, so "a%b_" becomes [a, %, b, _].
     */
    private String[] getTokens() {
        ArrayList<String> list = new ArrayList<String>();
        StringTokenizer token = new StringTokenizer(
                this.pattern, 
                this.wildcards, 
                RETURN_DELIMS);
        while (token.hasMoreElements()) {
            list.add(token.nextToken());
        }
        return list.toArray(new String[0]);
    }
   
    private char wildcard_multiple() {
        return wildcard[ 0 ];
    }
    
    private char wildcard_single() {
        return wildcard[ 1 ];
    }

    private char wildcard_escape() {
        return wildcard[ 2 ];
    }
    
    /**
     * Does the string contain any wildcards ? 
     * @param pattern - the string to check.
     * @param wildcards - the wildcards to use as multipleWildcard, singleWildcard, escape.
     * @return true if the string contains one (not escaped) wildcard.
     */
    public static boolean patternHasWildcards(String pattern, char[] wildcards) {
        assertWildCards(wildcards);
        return patternHasWildcards(pattern,wildcards[ 0 ],wildcards[ 1 ],wildcards[ 2 ]);
    }

    /**
     * Does the string contain any wildcards ? 
     * @param pattern - the string to check.
     * @param multipleWildcard - multiple match wildcard (e.g. * in File).
     * @param singleWildcard - single char match wildcard (e.g. ? in File).
     * @param escape - the escape character to escape wildcards inside a string.
     * @return true if the string contains one (not escaped) wildcard.
     */
    public static boolean patternHasWildcards(String pattern, 
    		char multipleWildcard, char singleWildcard, char escape) {
        assertWildcards(multipleWildcard,singleWildcard,escape);
        if (pattern == null) {
            return false;
        }
        char[] chars = pattern.toCharArray();
        boolean escaped = false;
        for (int i= 0; i < chars.length; i++) {
            // The character after an escape is never a wildcard, even if it is the escape itself.
            if (escaped) {
                escaped = false;
            } else {
                if (chars[ i ] == escape) {
                    escaped = true;
                } else {
                    if (chars[ i ] == multipleWildcard) {
                        return true;
                    } else if (chars[ i ] == singleWildcard) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unescape all escaped characters in a string.
     * @param pattern - the string to check.
     * @param multipleWildcard - multiple match wildcard (e.g. * in File).
     * @param singleWildcard - single char match wildcard (e.g. ? in File).
     * @param escape - the escape character to escape wildcards inside a string.
     * @return pattern with all escapes removed (\\ transforms into \, \? into ?, \* into * ,\other into other).
     */
    public static String unescapePattern(String pattern, 
            char multipleWildcard, char singleWildcard, char escape) {
        if (pattern == null) {
            return null;
        }
        // Unlike patternHasWildcards, null is returned before the wildcards are checked.
        assertWildcards(multipleWildcard,singleWildcard,escape);
        char[] chars = pattern.toCharArray();
        StringBuffer unescaped = new StringBuffer();
        boolean escaped = false;
        for (int i= 0; i < chars.length; i++) {
            if (escaped) {
                escaped = false;
                unescaped.append(chars[ i ]);
            } else {
                if (chars[ i ] == escape) {
                    escaped = true;
                } else {
                    unescaped.append(chars[ i ]);
                }
            }
        }
        return unescaped.toString();
    }

    private boolean isMatchAll() {
        return pattern != null 
        && pattern.length() == 1 
        && pattern.charAt(0) == wildcard_multiple();
    }
    
    protected static void assertWildCards(char[] wildcards) {
        if (wildcards != null && wildcards.length == 3) {
            assertWildcards(wildcards[ 0 ],wildcards[ 1 ],wildcards[ 2 ]);
            return;
        }
        // Also thrown when the array is null or its length is not three.
        throw new RuntimeException();
    }

    protected static void assertWildcards(char multipleWildcard, char singleWildcard, char escape) {
        if (multipleWildcard != singleWildcard
                && multipleWildcard != escape
                && singleWildcard != escape) {
            return;
        }
        throw new RuntimeException();
    }
}

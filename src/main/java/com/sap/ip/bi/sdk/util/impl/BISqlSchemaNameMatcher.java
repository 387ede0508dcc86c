package com.sap.ip.bi.sdk.util.impl;

/**
 * A convenience subclass of BIStringMatcher, specialized for SQL schemaName matching.
 * 
 */
public class BISqlSchemaNameMatcher extends BIStringMatcher {

    /**
     * Constructor.
     * @param pattern - schemaName pattern.
     * @param caseSensitive - case sensitive.
     */
    public BISqlSchemaNameMatcher(String pattern, boolean caseSensitive) {
        // Uses the SQL wildcards: % matches many characters, _ matches one, and \ is the escape.
        super(pattern, SQL_WILDCARDS,caseSensitive);
    }

    /**
     * Does the supplied string contain wildcards.
     * @param pattern - string to be checked
     * @return true if the string contains one of the 
     * SQL wildcards % or _ that is not escaped by \
     */    
    public static boolean patternHasWildcards(String pattern) {
        // For example, "A\_B" has no wildcard, but "A_B" does.
        return BIStringMatcher.patternHasWildcards(pattern,
                                        BIStringMatcher.SQL_WILDCARD_MULTIPLE, 
            BIStringMatcher.SQL_WILDCARD_SINGLE, 
            BIStringMatcher.SQL_WILDCARD_ESCAPE);
    }


    /**
     * removes each escape character \ and keeps the character following it. 
     * @param pattern - string to be processed.
     * @return pattern with escapes removed.
     */    
    public static String unescapePattern(String pattern) {
        return BIStringMatcher.unescapePattern(pattern, 
            BIStringMatcher.SQL_WILDCARD_MULTIPLE, 
            BIStringMatcher.SQL_WILDCARD_SINGLE, 
            BIStringMatcher.SQL_WILDCARD_ESCAPE);
    }
     
}

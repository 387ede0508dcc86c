/*
 * Fixed set of SQL comparison operators, each pairing a BISQLKeyword with the number of values it
 * takes. Every constructor call registers the instance in a static map keyed by the keyword text,
 * and get uses that map to look operators up by name.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;

import java.util.HashMap;
import java.util.Map;

/**
 * SQL comparison operators.
 */
public class BISQLComparisonOperator implements IBISQLComparisonOperator {

    // SQL comparison operator keyword
    private final BISQLKeyword keyword;

    // arg count, -1 means unspecified
    private final int argCount;

    // Hashmap to hold all the operators by string
    private static Map comparisons = new HashMap(); 
     /**
     * BISQLComparisonOperator constructor.
     * 
     * @param keyword
     *            The operator not null
     */
    private BISQLComparisonOperator(BISQLKeyword keyword, int argCount) {
        super();
        this.keyword = keyword;
        this.argCount = argCount;
        // Registration happens during static initialization of the constants below, so the map
        // field must stay declared above them. A second operator with the same keyword text would
        // replace the first entry.
        comparisons.put(keyword.toString(),this);
    }

    /**
     * Counts as set below: 0 for IS_NULL, 1 for the plain comparisons and LIKE, 2 for BETWEEN, and
     * -1 for IN.
     */
    public int argCount() {
        return argCount;
    }

    public String toString() {
        return keyword.toString();
    }

    public IBISQLKeyword getKeyword() {
        return keyword;
    }

    /**
     * Compare for equality on basis of the symbol.
     */
    public boolean equals(String value) {
        // An overload taking a String, not an override of equals(Object); the keyword decides the
        // match.
        return keyword != null && keyword.equals(value);
    }
    
    public static IBISQLComparisonOperator get(String function) {
        // Returns null for text that matches no registered operator.
        return (IBISQLComparisonOperator)comparisons.get(function);
    }

    
    /**
     * EQUALS
     */
    public static final BISQLComparisonOperator EQUALS = new BISQLComparisonOperator(
            BISQLKeyword.EQUALS, 1); 

    /**
     * NOT EQUAL
     */
    public static final BISQLComparisonOperator NOT_EQUALS = new BISQLComparisonOperator(
            BISQLKeyword.NOT_EQUALS, 1); 

    /**
     * LESS_EQUALS
     */
    public static final BISQLComparisonOperator LESS_EQUALS = new BISQLComparisonOperator(
            BISQLKeyword.LESS_EQUALS, 1); 

    /**
     * LESS_THAN
     */
    public static final BISQLComparisonOperator LESS_THAN = new BISQLComparisonOperator(
            BISQLKeyword.LESS_THAN, 1);

    /**
     * GREATER_EQUALS
     */
    public static final BISQLComparisonOperator GREATER_EQUALS = new BISQLComparisonOperator(
            BISQLKeyword.GREATER_EQUALS, 1); 

    /**
     * GREATER_THAN
     */
    public static final BISQLComparisonOperator GREATER_THAN = new BISQLComparisonOperator(
            BISQLKeyword.GREATER_THAN, 1);


    /**
     * IN
     */
    public static final BISQLComparisonOperator IN = new BISQLComparisonOperator(
            BISQLKeyword.IN, -1); 
    
    /**
     * LIKE
     */
    public static final BISQLComparisonOperator LIKE = new BISQLComparisonOperator(
            BISQLKeyword.LIKE, 1); 

    /**
     * BETWEEN
     */
    public static final BISQLComparisonOperator BETWEEN = new BISQLComparisonOperator(
            BISQLKeyword.BETWEEN, 2); 

    /**
     * IS_NULL
     */
    public static final BISQLComparisonOperator IS_NULL = new BISQLComparisonOperator(
            BISQLKeyword.IS_NULL, 0); 

}

/*
 * Fixed set of SQL aggregate functions, each wrapping a BISQLKeyword whose text is also its string
 * form. Every constructor call registers the new instance in a static map keyed by that text, so
 * get can find any of the five constants by name.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;

import java.util.HashMap;
import java.util.Map;

public class BISQLAggregateFunction implements IBISQLAggregateFunction {
    
    // SQL aggregation function keyword
    private final BISQLKeyword keyword;

    /**
     * Declared before the constants so that static initialization creates it before their
     * constructors add entries; declared below them, it would still be null during registration.
     */
    private static Map functions = new HashMap(); 
    /**
     * BISQLAggregateFunction constructor.
     * 
     * @param keyword
     *            The symbol
     */
    private BISQLAggregateFunction(BISQLKeyword keyword) {
        super();
        this.keyword = keyword;
        functions.put(keyword.toString(),this);
    }

    /**
     * Get the SQL symbol.
     * 
     * @return The symbol
     */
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
        // An overload taking a String, not an override of equals(Object); the comparison itself is
        // delegated to the keyword.
        return keyword != null && keyword.equals(value);
    }
    /**
     * Returns null for text that matches no registered function.
     */
    public static IBISQLAggregateFunction get(String function) {
        return (IBISQLAggregateFunction)functions.get(function);
    }


    /**
     * SUM
     */
    public static final BISQLAggregateFunction SUM =
        new BISQLAggregateFunction(BISQLKeyword.SUM);    
    /**
     * MIN
     */
    public static final BISQLAggregateFunction MIN =
        new BISQLAggregateFunction(BISQLKeyword.MIN);
    /**
     * MAX
     */
    public static final BISQLAggregateFunction MAX =
        new BISQLAggregateFunction(BISQLKeyword.MAX);
    /**
     * AVG
     */
    public static final BISQLAggregateFunction AVG =
        new BISQLAggregateFunction(BISQLKeyword.AVG);   
    /**
     * COUNT
     */
    public static final BISQLAggregateFunction COUNT =
        new BISQLAggregateFunction(BISQLKeyword.COUNT);     
}

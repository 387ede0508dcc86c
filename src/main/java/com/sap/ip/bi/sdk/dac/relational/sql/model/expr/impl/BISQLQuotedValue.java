/*
 * Wraps a value that is rendered as a single-quoted SQL string literal, for use as a scalar
 * expression. getExpression turns the value into text with toString, passes it through the private
 * escape helper and wraps the result in quotes. A null value is written as the bare keyword NULL
 * instead.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLQuotedValue;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * QuotedValue: 
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLQuotedValue  
 *
 */
public final class BISQLQuotedValue extends BISQLBaseObject implements IBISQLBaseObject, IBISQLQuotedValue, IBISQLScalarExpr {

    private Object quoted = null;
    
    /**
     * Constructor.
     */
    public BISQLQuotedValue(DatabaseMetaData meta) throws BISQLException { 
        super(meta);
        this.quoted = null;
    } 

    /**
     * Constructor.
     * 
     * @param quoted
     */
    public BISQLQuotedValue(DatabaseMetaData meta, Object quoted) throws BISQLException {    
        super(meta);
        this.quoted = quoted;
    }  

    /**
     * setQuoted.
     * 
     */
    public void setQuoted(Object quoted) {
        this.quoted = quoted;
    }
    
    /**
     * getQuoted.
     */
    public Object getQuoted() {
        return this.quoted;
    }     
    
    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // The quote and escape characters are fixed here and passed to the helper, so both are
        // doubled the same way on every call.
        final char quote = '\'';
        final char escape = '\\';
        StringBuffer sql = new StringBuffer();
        if (this.quoted == null) {
            sql.append("NULL");
        } else {
            // Worked example: the value it's becomes 'it''s', and a\b becomes 'a\\b'.
            sql.append(quote).append(escape(this.quoted.toString(), quote, escape)).append(quote);
        }
        return sql;
    }
        
    /**
     * Doubles every escape and quote character so the value stays inside the literal.
     */
    private StringBuffer escape(String value, char quote, char escape) {
        if (value == null) {
            return null;
        }
        char[] data = value.toCharArray();
        StringBuffer buf = new StringBuffer();
        
        // Each input character is copied once; a quote or backslash is preceded by a second copy
        // of itself, so the output grows by one character per such occurrence.
        for (int i = 0; i < data.length; i++) {
            if (data[i] == escape) {
                buf.append(escape);
            } else if (data[i] == quote) {
                buf.append(quote);
            }
            buf.append(data[i]);
        }
        return buf;
    }

}

/*
 * Builds the text of a LIKE test from a value operand, a pattern operand and an optional escape
 * clause. Operands arrive through either constructor or the setters and are not checked until
 * getExpression. That method rejects a missing value or pattern but treats a missing escape as
 * simply absent. Each call builds a new buffer from the current operands, so the same object can
 * be rendered again after a setter changes it.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLEscape;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLLikeCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLSimpleCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * LikeCond: 
 * RowConstructor LIKE RowConstructor [Escape];
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLLikeCond
 * @see IBISQLSimpleCond 
 *
 */
public final class BISQLLikeCond extends BISQLBaseObject implements IBISQLBaseObject, IBISQLLikeCond, IBISQLSimpleCond {

    /**
     * column value
     */
    private IBISQLRowConstructor column = null;
    
    /**
     * pattern value
     */
    private IBISQLRowConstructor pattern = null;
    
    /**
     * escape
     */
    private IBISQLEscape escape = null;
    
    /**
     * minimum number of escape clauses
     */
    private static final int escape_min = 0;
    
    /**
     * maximum number of escape clauses
     */
    private static final int escape_max = 1;
    
    /**
     * Constructor.
     * 
     * @param column
     * @param pattern
     */
    public BISQLLikeCond(DatabaseMetaData meta, IBISQLRowConstructor column, IBISQLRowConstructor pattern) throws BISQLException { 
        super(meta);
        
        this.column = column;
        this.pattern = pattern;
    } 

    /**
     * Constructor.
     * 
     * @param column
     * @param pattern
     * @param escape
     */
    public BISQLLikeCond(DatabaseMetaData meta, IBISQLRowConstructor column, IBISQLRowConstructor pattern, IBISQLEscape escape) throws BISQLException {    
        // Use this form to attach an escape clause up front; the three-argument constructor leaves
        // it null, and setEscape can add or remove it later.
        super(meta);
        this.column = column;
        this.pattern = pattern;        
        this.escape = escape;
    }  
    
    /**
      * setcolumn.
      */
    public void setcolumn(IBISQLRowConstructor column) {
        this.column = column;
    }
     
    /**
      * getcolumn.
      */
    public IBISQLRowConstructor getcolumn() {
        return this.column;
    }

    /**
      * setpattern.
      */
    public void setpattern(IBISQLRowConstructor pattern) {
        this.pattern = pattern;
    }
     
    /**
      * getpattern.
      */
    public IBISQLRowConstructor getpattern() {
        return this.pattern;
    }
    
    /**
      * setEscape.
      */
    public void setEscape(IBISQLEscape escape) {
        // Passing null removes the escape clause from later renderings.
        this.escape = escape;
    }
     
    /**
      * getEscape.
      */
    public IBISQLEscape getEscape() {
        return this.escape;
    }    
 
    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // The value and the pattern are both required and are reported together under one message
        // argument; the escape clause may be null.
        if (this.column == null || this.pattern == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                                    "sdk.dac.rel.query_3002",
                                    new Object[]{"column/pattern"});
        }
        StringBuffer sql = new StringBuffer();
        // The pattern is rendered through its own getExpression, so if it wraps a BISQLQuotedValue
        // it arrives already quoted and escaped.
        sql.append(this.column).append(" LIKE ").append(this.pattern.getExpression().toString());
        // At most one escape clause is emitted, which matches escape_min 0 and escape_max 1,
        // after a space.
        if (this.escape != null) {
            // Whatever text the escape object renders is appended after one separating space.
            sql.append(' ').append(this.escape.getExpression().toString());
        }
        return sql;
    }   
}

/*
 * Renders the less-or-equal comparison operator, or its negation, as a short SQL fragment with a
 * space on each side, so callers can place it straight between two operands. A single flag, set by
 * a constructor or setNot and read back by getNot, picks the form each time getExpression is
 * called.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLLessEqualsOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * LessEqualsOperator: 
 *  <= 
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLLessEqualsOperator
 * @see IBISQLComparisonOperator  
 *
 */
public final class BISQLLessEqualsOperator extends BISQLBaseObject implements IBISQLBaseObject, IBISQLLessEqualsOperator, IBISQLComparisonOperator {
    
    /**
     * whether this object is a NotLessEqualsOperator 
     */
    private boolean not = false;
    
    /**
     * Constructor.
     */
    public BISQLLessEqualsOperator(DatabaseMetaData meta) throws BISQLException { 
        super(meta);
        this.not = false;
    } 
    
    /**
     * Constructor.
     * 
     * @param not
     */
    public BISQLLessEqualsOperator(DatabaseMetaData meta, boolean not) throws BISQLException {    
        super(meta);
        this.not = not;
    }  

    /**
     * setNot.
     * 
     */
    public void setNot(boolean not) {
        this.not = not;
    }
    
    /**
     * getNot.
     */
    public boolean getNot() {
        return this.not;
    }    
    
    
    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // Negation is written as the complementary operator rather than with NOT: with not true
        // the fragment is " > ", so a <= 5 negated reads a > 5.
        if (!this.not)
            return new StringBuffer(" <= ");
        else 
            return new StringBuffer(" > ");
    }

    
}

/*
 * Renders the less-than comparison operator, or its negation, as a fragment padded with one space
 * on each side for placing between two operands. The not flag, fixed by the constructor and
 * changeable through setNot, is read on each call to getExpression, so the last setting wins.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLLessThanOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * LessThanOperator: 
 *  < 
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLLessThanOperator
 * @see IBISQLComparisonOperator  
 *
 */
public final class BISQLLessThanOperator extends BISQLBaseObject implements IBISQLBaseObject, IBISQLLessThanOperator, IBISQLComparisonOperator {

    /**
     * whether this object is a NotLessThanOperator 
     */
    private boolean not = false;

    /**
     * Constructor.
     */
    public BISQLLessThanOperator(DatabaseMetaData meta) throws BISQLException { 
        super(meta);
        // The one-argument constructor always starts in the plain, non-negated form.
        this.not = false;
    } 
    
    /**
     * Constructor.
     * 
     * @param not
     */
    public BISQLLessThanOperator(DatabaseMetaData meta, boolean not) throws BISQLException {    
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
        // Negation becomes the complementary operator instead of a NOT prefix: not true yields "
        // >= ", so x < 10 negated reads x >= 10.
        if (!this.not)
            return new StringBuffer(" < ");
        else 
            return new StringBuffer(" >= ");
    }  

}

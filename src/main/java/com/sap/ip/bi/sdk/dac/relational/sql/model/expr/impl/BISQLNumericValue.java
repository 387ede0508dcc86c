/*
 * Wraps a single numeric literal, held as any Object, and renders it as SQL text; it implements
 * the scalar expression interface so a row constructor can wrap it. The value can be given at
 * construction or through setNumeric and is read only when getExpression runs.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLNumericValue;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * NumericValue: 
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLNumericValue  
 *
 */
public final class BISQLNumericValue extends BISQLBaseObject implements IBISQLBaseObject, IBISQLNumericValue, IBISQLScalarExpr {

    private Object numeric = null;

    /**
     * Constructor.
     */
    public BISQLNumericValue(DatabaseMetaData meta) throws BISQLException { 
        super(meta);
        // Starts with no value, which renders as NULL until setNumeric is called.
        this.numeric = null;
    } 

    /**
     * Constructor.
     * 
     * @param numeric
     */
    public BISQLNumericValue(DatabaseMetaData meta, Object numeric) throws BISQLException {    
        super(meta);
        this.numeric = numeric;
    }  

    /**
     * setNumeric.
     * 
     */
    public void setNumeric(Object numeric) {
        this.numeric = numeric;
    }
    
    /**
     * getNumeric.
     */
    public Object getNumeric() {
        return this.numeric;
    } 
    
    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        StringBuffer sql = new StringBuffer();
        // A null value becomes the SQL keyword NULL; anything else is written as its toString()
        // text with no quoting, e.g. an Integer 42 gives 42 and a BigDecimal 1.50 gives 1.50.
        if (this.numeric == null) {
            sql.append("NULL");
        } else {
            sql.append(this.numeric.toString());
        }
        return sql;
    }
}

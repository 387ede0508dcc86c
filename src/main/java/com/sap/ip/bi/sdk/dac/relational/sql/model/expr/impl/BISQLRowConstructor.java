/*
 * Wraps a single scalar expression so it can serve as a row constructor operand, as in the LIKE,
 * IN and IS NULL conditions. It adds no text of its own: getExpression checks that an expression
 * is set and then hands back exactly what that expression renders.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * RowConstructor: 
 * ScalarExpr;
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLRowConstructor  
 *
 */
public final class BISQLRowConstructor extends BISQLBaseObject implements IBISQLBaseObject, IBISQLRowConstructor {

    /**
     * ScalarExpr
     */
    private IBISQLScalarExpr scalarExpr = null;
    
    /**
     * Constructor.
     */
    private BISQLRowConstructor(DatabaseMetaData meta) throws BISQLException { 
        // Private, so a row constructor can only be built from outside with its scalar expression
        // supplied.
        super(meta);
    }
    
    /**
     * Constructor.
     * 
     * @param scalarExpr
     */
    public BISQLRowConstructor(DatabaseMetaData meta, IBISQLScalarExpr scalarExpr) throws BISQLException {    
        super(meta);
        this.scalarExpr = scalarExpr;
    }  

    /**
      * setScalarExpr.
      */
    public void setScalarExpr(IBISQLScalarExpr scalarExpr) {
        this.scalarExpr = scalarExpr;
    }
     
    /**
      * getScalarExpr.
      */
    public IBISQLScalarExpr getScalarExpr() {
        return this.scalarExpr;
    }

    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // A missing expression is reported under the scalarExpr argument instead of producing
        // empty text.
        if (this.scalarExpr == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                                    "sdk.dac.rel.query_3002",
                                    new Object[]{"scalarExpr"});
        }
        // The buffer from the scalar expression is returned as is, not copied, so a caller
        // appending to the result writes into that buffer.
        StringBuffer sql = this.scalarExpr.getExpression();
        return sql;
    }

}

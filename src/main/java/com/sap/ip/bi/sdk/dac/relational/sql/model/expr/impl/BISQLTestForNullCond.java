/*
 * Builds an IS NULL test on one row constructor operand. The operand is set through the public
 * constructor or setRowConstructor. getExpression renders the operand and adds the null test after
 * it, and fails if no operand has been set. No negated form is offered here; the output always
 * ends in IS NULL.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLSimpleCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLTestForNullCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * TestForNullCond: 
 * RowConstructor NULLOp;
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLTestForNullCond
 * @see IBISQLSimpleCond  
 *
 */
public final class BISQLTestForNullCond extends BISQLBaseObject implements IBISQLBaseObject, IBISQLTestForNullCond, IBISQLSimpleCond {

    /**
     * IBISQLRowConstructor
     */
    private IBISQLRowConstructor rowConstructor = null;
    
    /**
     * Constructor.
     */
    private BISQLTestForNullCond(DatabaseMetaData meta) throws BISQLException { 
        // Private, so callers outside this class must supply the operand through the two-argument
        // constructor.
        super(meta);
    }

    /**
     * Constructor.
     * 
     * @param rowConstructor
     */
    public BISQLTestForNullCond(DatabaseMetaData meta, IBISQLRowConstructor rowConstructor) throws BISQLException {    
        super(meta);
        this.rowConstructor = rowConstructor;
    }  
    
    /**
      * setRowConstructor.
      */
    public void setRowConstructor(IBISQLRowConstructor rowConstructor) {
        this.rowConstructor = rowConstructor;
    }
     
    /**
      * getRowConstructor.
      */
    public IBISQLRowConstructor getRowConstructor() {
        return this.rowConstructor;
    }
    
    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // Without an operand there is nothing to test, so rendering stops with an exception naming
        // rowConstructor.
        if (this.rowConstructor == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                                    "sdk.dac.rel.query_3002",
                                    new Object[]{"rowConstructor"});
        }
        StringBuffer sql = this.rowConstructor.getExpression();
        // The suffix goes onto the buffer the operand returned; for a row constructor over a
        // numeric value 7 the result is 7 IS NULL.
        sql.append(" IS NULL");
        return sql;
    }

}

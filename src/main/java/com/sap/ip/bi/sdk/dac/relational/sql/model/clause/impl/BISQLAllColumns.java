/*
 * Renders the star select item of a SQL query, optionally qualified by a range variable.
 * getExpression yields "*" when no range variable is set, or the range variable's expression
 * followed by ".*". The range variable can be given at construction or replaced through the
 * setter, and it is read only when the expression is built.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAllColumns;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectItem;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLRangeVar;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

public final class BISQLAllColumns extends BISQLBaseObject implements IBISQLBaseObject, IBISQLAllColumns, IBISQLSelectItem {


    /**
     * See <code>rangeVar</code> definition.
     */
     private IBISQLRangeVar rangeVar = null;
     /**
      * Bounds 0 and 1 match getExpression, which accepts a missing range variable and uses at most
      * one.
      */
     private static final int rangeVar_min = 0;
     private static final int rangeVar_max = 1;
    
    public BISQLAllColumns(DatabaseMetaData meta) throws BISQLException {
    	super(meta);
    }

    public BISQLAllColumns(DatabaseMetaData meta, IBISQLRangeVar rangeVar) throws BISQLException {
    	super(meta);
       this.rangeVar = rangeVar;
    }

    /**
     * See <code>rangeVar</code> definition.
     * @param rangeVar See <code>rangeVar</code>.
     */
    public void setRangeVar(IBISQLRangeVar rangeVar) {
       this.rangeVar = rangeVar;
    }
    /**
     * See <code>rangeVar</code> definition.
     * @return See <code>rangeVar</code> definition. 
     */
    public IBISQLRangeVar getRangeVar() {
       return rangeVar;
    }

    
    public StringBuffer getExpression() throws BISQLException {

        StringBuffer sql = new StringBuffer();       
        
        if (rangeVar != null) {
            // For a range variable whose expression is T1 the result is T1.*. Any BISQLException
            // from that call propagates.
            sql.append(rangeVar.getExpression().toString()).append('.');
        }
        sql.append('*');
                
        return sql;
    }

}

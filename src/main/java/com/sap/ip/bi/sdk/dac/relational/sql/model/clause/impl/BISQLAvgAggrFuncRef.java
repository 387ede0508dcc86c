/*
 * Builds the SQL text of an AVG aggregate over one column reference. The reference can be set at
 * construction or later through the setter. getExpression reads it only when called and wraps its
 * expression in AVG(...), so the reference must be set by then.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAvgAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

public final class BISQLAvgAggrFuncRef extends BISQLBaseObject implements IBISQLBaseObject, IBISQLAvgAggrFuncRef, IBISQLAggrFuncRef {

    private IBISQLColumnRef columnRef = null;

	/**
	 * Private, so callers outside this class must pass a column reference argument, though it may
	 * still be null.
	 */
	private BISQLAvgAggrFuncRef(DatabaseMetaData meta) throws BISQLException {
	   super(meta);
	}

	public BISQLAvgAggrFuncRef(DatabaseMetaData meta, IBISQLColumnRef columnRef) throws BISQLException {
	   super(meta);
	   this.columnRef = columnRef;
	}

	/**
	 * See <code>columnRef</code> definition.
	 * @param columnRef See <code>columnRef</code>.
	 */
	public void setColumnRef(IBISQLColumnRef columnRef) {
	   this.columnRef = columnRef;
	}
	/**
	 * See <code>columnRef</code> definition.
	 * @return See <code>columnRef</code> definition. 
	 */
	public IBISQLColumnRef getColumnRef() {
	   return columnRef;
	}

	
    /* (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAggrFuncRef#getExpression()
     */
    public StringBuffer getExpression() throws BISQLException {

        StringBuffer sql = new StringBuffer();       
        
        // A missing column reference is reported as a BISQLException naming "columnRef" rather
        // than producing AVG().
        if (columnRef == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                    "sdk.dac.rel.query_3002", new Object[]{"columnRef"});
        }

        sql.append("AVG").append('(');
        // For a column reference rendering as T.PRICE the result is AVG(T.PRICE).
        sql.append(columnRef.getExpression().toString());
        sql.append(')');
                
        return sql;
    }

}

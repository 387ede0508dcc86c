/*
 * Builds the SQL text of a COUNT aggregate over one column reference. The reference can be given
 * at construction or set later, and getExpression reads it only when called, wrapping the column's
 * own expression in COUNT(...).
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLCountAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

public final class BISQLCountAggrFuncRef extends BISQLBaseObject implements IBISQLBaseObject, IBISQLCountAggrFuncRef, IBISQLAggrFuncRef {

    private IBISQLColumnRef columnRef = null;

	/**
	 * Private, so code outside this class always supplies a column reference argument, which may
	 * still be null.
	 */
	private BISQLCountAggrFuncRef(DatabaseMetaData meta) throws BISQLException {
	   super(meta);
	}

	public BISQLCountAggrFuncRef(DatabaseMetaData meta, IBISQLColumnRef columnRef) throws BISQLException {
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
        
        // A null reference raises a BISQLException naming "columnRef" instead of emitting COUNT().
        if (columnRef == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                    "sdk.dac.rel.query_3002", new Object[]{"columnRef"});
        }

        sql.append("COUNT").append('(');
        // For a column reference rendering as T.ID the result is COUNT(T.ID). COUNT(*) is not
        // produced here.
        sql.append(columnRef.getExpression().toString());
        sql.append(')');
                
        return sql;
    }

	
}

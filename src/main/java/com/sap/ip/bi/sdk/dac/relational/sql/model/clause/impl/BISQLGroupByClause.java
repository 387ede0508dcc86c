/*
 * Builds a SQL GROUP BY clause from an ordered list of column references. References are appended
 * with addColumnRef, which returns the clause for chaining, or supplied as a whole list at
 * construction. getExpression requires at least one and joins their expressions after GROUP BY.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLGroupByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BISQLGroupByClause extends BISQLBaseObject implements IBISQLBaseObject, IBISQLGroupByClause {

	/**
	 * See <code>columnRef</code> definition.
	 */
	 private List columnRef = new ArrayList();
	 /**
	  * getExpression requires at least this many column references, and it does not check the
	  * upper bound.
	  */
	 private static final int columnRef_min = 1;
	 private static final int columnRef_max = -1;

	public BISQLGroupByClause(DatabaseMetaData meta) throws BISQLException {
	   super(meta);
	}
	public BISQLGroupByClause(DatabaseMetaData meta, List columnRef) throws BISQLException {
	   super(meta);
	   // Keeps the caller's list itself, so later additions here also appear in that list.
	   this.columnRef = columnRef;
	}

	/**
	 * see <code>columnRef</code> definition.
	 * @see #getColumnRef()
	 * @param columnRef See <code>columnRef</code> definition.
	 */
	public com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLGroupByClause addColumnRef(com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef columnRef) {
		this.columnRef.add(columnRef);
	   return this;
	}
	/**
	 * See <code>columnRef</code> definition.
	 * @return See columnRef definition. 
	 */
	public java.util.List getColumnRef() {
	   // Returns the live list, so changes to it alter the next expression.
	   return columnRef;
	}

    public StringBuffer getExpression() throws BISQLException {

        // A null list reports null as the count and an empty one reports 0, both in a
        // BISQLException.
        if ((columnRef == null) || (columnRef.size() < columnRef_min)) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                    "sdk.dac.rel.query_3003", new Object[]{"columnRef", columnRef != null ? new Integer(columnRef.size()):null});
        }
        
    	StringBuffer sql = new StringBuffer("GROUP BY ");       
        String sep = "";
    	for (Iterator i = columnRef.iterator(); i.hasNext(); ) {
            IBISQLColumnRef element = (IBISQLColumnRef)i.next();
            // Elements must be IBISQLColumnRef or the cast fails. References T.A and T.B yield
            // GROUP BY T.A, T.B.
            sql.append(sep).append(element.getExpression().toString());
            sep = ", ";
        }
            
        return sql;
    }

}

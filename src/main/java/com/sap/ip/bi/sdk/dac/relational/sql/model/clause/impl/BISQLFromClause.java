/*
 * Builds a SQL FROM clause from an ordered list of table references. References are appended with
 * addTableRef, which returns the clause for chaining, or supplied as a whole list at construction.
 * getExpression then checks that at least one is present and joins their expressions after FROM.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLFromClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLTableRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BISQLFromClause extends BISQLBaseObject implements IBISQLBaseObject, IBISQLFromClause {

	/**
	 * See <code>tableRef</code> definition.
	 */
	 private List tableRef = new ArrayList();
	 /**
	  * getExpression requires at least this many references, and it does not check the upper
	  * bound.
	  */
	 private static final int tableRef_min = 1;
	 private static final int tableRef_max = -1;

	public BISQLFromClause(DatabaseMetaData meta) throws BISQLException {
	   super(meta);
	}
	public BISQLFromClause(DatabaseMetaData meta, List tableRef) throws BISQLException {
	   super(meta);
	   // Keeps the caller's list itself, so adding through this clause also changes that list.
	   this.tableRef = tableRef;
	}

	/**
	 * see <code>tableRef</code> definition.
	 * @see #getTableRef()
	 * @param tableRef See <code>tableRef</code> definition.
	 */
	public com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLFromClause addTableRef(com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLTableRef tableRef) {
		this.tableRef.add(tableRef);
	   return this;
	}
	/**
	 * See <code>tableRef</code> definition.
	 * @return See tableRef definition. 
	 */
	public java.util.List getTableRef() {
	   // Returns the live list, so changes to it alter the next expression.
	   return tableRef;
	}

    public StringBuffer getExpression() throws BISQLException {

        // A null list reports null as the count and an empty one reports 0, both in a
        // BISQLException.
        if ((tableRef == null) || (tableRef.size() < tableRef_min)) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                    "sdk.dac.rel.query_3003", new Object[]{"tableRef", tableRef != null ? new Integer(tableRef.size()):null});
        }
        
    	StringBuffer sql = new StringBuffer("FROM ");       
        String sep = "";
    	for (Iterator i = tableRef.iterator(); i.hasNext(); ) {
            IBISQLTableRef element = (IBISQLTableRef)i.next();
            // Elements must be IBISQLTableRef or the cast fails. Two references A and B yield FROM
            // A, B.
            sql.append(sep).append(element.getExpression().toString());
            sep = ", ";
        }
            
        return sql;
    }

}

/*
 * Builds the SQL text that names one column, optionally qualified. getExpression joins the
 * quantifier's expression and the column's expression with a dot. The column is required and the
 * quantifier optional; both can be replaced through setters, and their current values are read
 * each time the expression is built.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumnQuantifier;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

public final class BISQLColumnRef extends BISQLBaseObject implements IBISQLBaseObject, IBISQLColumnRef, IBISQLScalarExpr {


	/**
	 * See <code>columnQuantifier</code> definition.
	 */
	 private IBISQLColumnQuantifier columnQuantifier = null;
	 /**
	  * Bounds 0 and 1 match getExpression, which lets the quantifier be absent and prefixes at
	  * most one.
	  */
	 private static final int columnQuantifier_min = 0;
	 private static final int columnQuantifier_max = 1;
	/**
	 * See <code>column</code> definition.
	 */
	 private IBISQLColumn column = null;
	
	/**
	 * Leaves the quantifier null, so the column renders unqualified.
	 */
	public BISQLColumnRef(DatabaseMetaData meta, IBISQLColumn column) throws BISQLException {
		super(meta);
	   this.column = column;
	}

	public BISQLColumnRef(DatabaseMetaData meta, IBISQLColumnQuantifier columnQuantifier, IBISQLColumn column) throws BISQLException {
	   super(meta);
	   this.columnQuantifier = columnQuantifier;
	   this.column = column;
	}

	/**
	 * See <code>columnQuantifier</code> definition.
	 * @param columnQuantifier See <code>columnQuantifier</code>.
	 */
	public void setColumnQuantifier(IBISQLColumnQuantifier columnQuantifier) {
	   this.columnQuantifier = columnQuantifier;
	}
	/**
	 * See <code>columnQuantifier</code> definition.
	 * @return See <code>columnQuantifier</code> definition. 
	 */
	public IBISQLColumnQuantifier getColumnQuantifier() {
	   return columnQuantifier;
	}
	/**
	 * See <code>column</code> definition.
	 * @param column See <code>column</code>.
	 */
	public void setColumn(IBISQLColumn column) {
	   this.column = column;
	}
	/**
	 * See <code>column</code> definition.
	 * @return See <code>column</code> definition. 
	 */
	public IBISQLColumn getColumn() {
	   return column;
	}


    public StringBuffer getExpression() throws BISQLException {

        // Checked before anything is built: a null column raises a BISQLException naming "column".
        if (column  == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                    "sdk.dac.rel.query_3002", new Object[]{"column"});
        }
    
    	StringBuffer sql = new StringBuffer();       
	
        if (columnQuantifier != null) {
            // With quantifier T and column PRICE the result is T.PRICE, and without a quantifier
            // it is PRICE alone.
            sql.append(columnQuantifier.getExpression().toString()).append('.');
        }
        // Exceptions from either nested getExpression call propagate unchanged.
        sql.append(column.getExpression().toString());
            
        return sql;
    }
}

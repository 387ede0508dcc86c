/*
 * Holds the two operands of an IN test against a subquery, a row constructor and a single-row
 * select, and renders them as SQL text. Operands come in through the public constructor or the
 * setters and may be replaced at any time. Nothing is checked until getExpression, which fails if
 * either operand is still null and otherwise asks each operand for its own text. The result is
 * built fresh on every call, so later changes to the operands show up in the next rendering.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLSingleRowSelect;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLInCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLInCondSubSelect;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 *
 * InCondSubSelect: 
 * RowConstructor IN SingleRowSelect;
 *
 * @see BISQLBaseObject
 * @see IBISQLBaseObject
 * @see IBISQLInCondSubSelect
 * @see IBISQLInCond  
 *
 */
public final class BISQLInCondSubSelect extends BISQLBaseObject implements IBISQLBaseObject, IBISQLInCondSubSelect, IBISQLInCond {

    /**
     * RowConstructor
     */
    private IBISQLRowConstructor column = null;
    
    /**
     * SingleRowSelect
     */
    private IBISQLSingleRowSelect singleRowSelect = null;
    
    /**
     * Constructor.
     */
    private BISQLInCondSubSelect(DatabaseMetaData meta) throws BISQLException { 
        // Private, so other classes can only build this condition through the constructor that
        // takes both operands.
        super(meta);
    }

    /**
     * Constructor.
     * 
     * @param column
     * @param singleRowSelect
     */
    public BISQLInCondSubSelect(DatabaseMetaData meta, IBISQLRowConstructor column, IBISQLSingleRowSelect singleRowSelect) throws BISQLException {
        // Either operand may be null here; the check is deferred to getExpression.
        super(meta);
        this.column = column;
        this.singleRowSelect = singleRowSelect;
    }
    
    /**
      * setcolumn.
      */
    public void setcolumn(IBISQLRowConstructor column) {
        this.column = column;
    }
     
    /**
      * getcolumn.
      */
    public IBISQLRowConstructor getcolumn() {
        return column;
    }
    
    /**
      * setSingleRowSelect.
      */
    public void setSingleRowSelect(IBISQLSingleRowSelect singleRowSelect) {
        this.singleRowSelect = singleRowSelect;
    }
     
    /**
      * getSingleRowSelect.
      */
    public IBISQLSingleRowSelect getSingleRowSelect() {
        return singleRowSelect;
    }    

    /**
      * Return the SQL statement expression.
      */
    public StringBuffer getExpression() throws BISQLException {
        // Both operands are required, and the exception names them together, so its message does
        // not tell which one was missing.
        if (this.column == null || this.singleRowSelect == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), 
                                    "sdk.dac.rel.query_3002",
                                    new Object[]{"column/singleRowSelect"});
        }
        StringBuffer sql = new StringBuffer();
        // The operands are joined with " IN " in the order column, then subselect; the subselect
        // is put in parentheses, as it renders none itself.
        sql.append(this.column.getExpression().toString()).append(" IN (").append(this.singleRowSelect.getExpression().toString()).append(')');
        return sql;
    }    

}

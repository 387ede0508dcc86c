/*
 * Holds the clause objects of one SQL query and joins their text into a single statement. Select
 * and from clauses are required, while where, group by, having and order by are optional and left
 * out when null. The constructors and setters only store references, so clauses can be supplied at
 * build time or swapped in later. getExpression asks each present clause for its own text and
 * joins the pieces in order with single spaces. The database metadata goes only to the base class.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLSingleRowSelect;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLFromClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLGroupByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLHavingClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLWhereClause;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * <p>
 * SQL single row select statement data structure class.
 * </p>
 */
public final class BISQLSingleRowSelect extends BISQLBaseObject implements
        IBISQLBaseObject, IBISQLSingleRowSelect {

    private IBISQLSelectClause selectClause = null;

    private IBISQLFromClause fromClause = null;

    private IBISQLWhereClause whereClause = null;

    /**
     * The 0 and 1 bounds pair with each optional clause field, where null stands for zero
     * occurrences.
     */
    private static final int whereClause_min = 0;

    private static final int whereClause_max = 1;

    private IBISQLGroupByClause groupByClause = null;

    private static final int groupByClause_min = 0;

    private static final int groupByClause_max = 1;

    private IBISQLOrderByClause orderByClause = null;

    private static final int orderByClause_min = 0;

    private static final int orderByClause_max = 1;

    private IBISQLHavingClause havingClause = null;

    private static final int havingClause_min = 0;

    private static final int havingClause_max = 1;

    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param selectClause
     *            SQL select clause
     * @param fromClause
     *            SQL from clause
     * @throws BISQLException
     */
    public
    BISQLSingleRowSelect(DatabaseMetaData meta, IBISQLSelectClause selectClause,
            IBISQLFromClause fromClause) throws BISQLException {
        // Every optional clause stays null here, so the statement holds only select and from text
        // until a setter adds more.
        super(meta);
        
        this.selectClause = selectClause;
        this.fromClause = fromClause;
    }

    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param selectClause
     *            SQL select clause
     * @param fromClause
     *            SQL from clause
     * @param whereClause
     *            SQL where clause
     * @param groupByClause
     *            SQL group by clause
     * @param orderByClause
     *            SQL order by clause
     * @param havingClause
     *            SQL having clause
     * @throws BISQLException
     */
    public
    BISQLSingleRowSelect(DatabaseMetaData meta, IBISQLSelectClause selectClause,
                    IBISQLFromClause fromClause, IBISQLWhereClause whereClause,
                    IBISQLGroupByClause groupByClause,
                    IBISQLOrderByClause orderByClause, IBISQLHavingClause havingClause)
                    throws BISQLException
    {
        // The parameters arrive as where, group by, order by, having, but getExpression emits
        // having before order by, so a caller matching argument order to output order would be
        // misled.
        super(meta);
        
        this.selectClause = selectClause;
        this.fromClause = fromClause;
        this.whereClause = whereClause;
        this.groupByClause = groupByClause;
        this.orderByClause = orderByClause;
        this.havingClause = havingClause;
    }

    /**
     * A null select or from clause is accepted here but makes getExpression throw later.
     */
    public void setSelectClause(IBISQLSelectClause selectClause) {
        this.selectClause = selectClause;
    }

    public IBISQLSelectClause getSelectClause() {
        return selectClause;
    }

    public void setFromClause(IBISQLFromClause fromClause) {
        this.fromClause = fromClause;
    }

    public IBISQLFromClause getFromClause() {
        return fromClause;
    }

    /**
     * Passing null to this or the other optional-clause setters drops that clause from the
     * generated text.
     */
    public void setWhereClause(IBISQLWhereClause whereClause) {
        this.whereClause = whereClause;
    }

    public IBISQLWhereClause getWhereClause() {
        return whereClause;
    }

    public void setGroupByClause(IBISQLGroupByClause groupByClause) {
        this.groupByClause = groupByClause;
    }

    public IBISQLGroupByClause getGroupByClause() {
        return groupByClause;
    }

    public void setOrderByClause(IBISQLOrderByClause orderByClause) {
        this.orderByClause = orderByClause;
    }

    public IBISQLOrderByClause getOrderByClause() {
        return orderByClause;
    }

    public void setHavingClause(IBISQLHavingClause havingClause) {
        this.havingClause = havingClause;
    }

    public IBISQLHavingClause getHavingClause() {
        return havingClause;
    }

    @Override
    public StringBuffer getExpression() throws BISQLException {

        // Both required clauses are checked at once, and the single error names them together, so
        // the message does not say which one was missing.
        if (selectClause == null || fromClause == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002",
                    new Object[] { "selectClause/fromClause" });
        } else {
            // Other clauses are appended to the buffer the select clause returns instead of a
            // fresh one. For example, select text S, from text F and having text H with no other
            // clauses give "S F H".
            StringBuffer sql = selectClause.getExpression();
            sql.append(' ').append(fromClause.getExpression().toString());
            // Where, group by, having and order by are optional and appended in exactly this
            // sequence, the order SQL requires.
            if (whereClause != null) {
                sql.append(' ').append(whereClause.getExpression().toString());
            }
            if (groupByClause != null) {
                sql.append(' ').append(
                        groupByClause.getExpression().toString());
            }
            if (havingClause != null) {
                sql.append(' ').append(
                        havingClause.getExpression().toString());
            }
            if (orderByClause != null) {
                sql.append(' ').append(
                        orderByClause.getExpression().toString());
            }
            // The returned buffer has no trailing space or terminator, so callers can append
            // further text directly.
            return sql;
        }
    }

}

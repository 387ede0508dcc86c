package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondExpr;

/**
 * The HAVING clause with its condition.
 */
public interface IBISQLHavingClause extends IBISQLBaseObject {
	public void setCondExpr(IBISQLCondExpr condExpr);

	public IBISQLCondExpr getCondExpr();
}

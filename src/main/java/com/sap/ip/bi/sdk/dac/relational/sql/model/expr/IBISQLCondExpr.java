package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import java.util.List;

/**
 * A condition: condition terms joined with OR.
 */
public interface IBISQLCondExpr extends IBISQLCondPrimary {
	public IBISQLCondExpr addCondTerm(IBISQLCondTerm condTerm);

	public List getCondTerm();
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumnQuantifier;

/**
 * A column, optionally qualified by a table or range variable.
 */
public interface IBISQLColumnRef extends IBISQLScalarExpr {
	public void setColumnQuantifier(IBISQLColumnQuantifier columnQuantifier);

	public IBISQLColumnQuantifier getColumnQuantifier();

	public void setColumn(IBISQLColumn column);

	public IBISQLColumn getColumn();
}

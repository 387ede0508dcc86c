package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;

/**
 * A literal written in single quotes.
 */
public interface IBISQLQuotedValue extends IBISQLScalarExpr {
}

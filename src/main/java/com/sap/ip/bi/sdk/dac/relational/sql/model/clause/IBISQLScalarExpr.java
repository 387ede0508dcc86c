package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;

/**
 * A scalar value expression; it can stand wherever a row constructor is expected.
 */
public interface IBISQLScalarExpr extends IBISQLRowConstructor {
}

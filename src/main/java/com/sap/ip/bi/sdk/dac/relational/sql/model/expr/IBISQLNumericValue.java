package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;

/**
 * A numeric literal, written unquoted.
 */
public interface IBISQLNumericValue extends IBISQLScalarExpr {
}

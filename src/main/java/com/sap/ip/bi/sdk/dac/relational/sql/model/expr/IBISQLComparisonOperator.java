package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A comparison operator; when negated it renders its complement.
 */
public interface IBISQLComparisonOperator extends IBISQLBaseObject {
}

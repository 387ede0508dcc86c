package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * An operand of a condition.
 */
public interface IBISQLRowConstructor extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A condition that can be tested: a simple condition or a parenthesised condition expression.
 */
public interface IBISQLCondPrimary extends IBISQLBaseObject {
}

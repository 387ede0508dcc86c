package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A condition test, optionally negated with NOT.
 */
public interface IBISQLCondFactor extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * Condition factors joined with AND.
 */
public interface IBISQLCondTerm extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The ESCAPE character of a LIKE predicate.
 */
public interface IBISQLEscape extends IBISQLBaseObject {
}

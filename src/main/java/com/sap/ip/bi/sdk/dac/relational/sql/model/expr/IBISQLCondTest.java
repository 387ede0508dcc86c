package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A condition primary, optionally tested with IS NULL.
 */
public interface IBISQLCondTest extends IBISQLBaseObject {
}

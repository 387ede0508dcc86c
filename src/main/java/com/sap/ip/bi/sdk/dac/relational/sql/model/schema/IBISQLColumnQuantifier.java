package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * What qualifies a column reference: a table or a range variable.
 */
public interface IBISQLColumnQuantifier extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A range variable (table alias).
 */
public interface IBISQLRangeVar extends IBISQLBaseObject {
}

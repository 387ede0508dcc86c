package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A column name.
 */
public interface IBISQLColumn extends IBISQLBaseObject {
}

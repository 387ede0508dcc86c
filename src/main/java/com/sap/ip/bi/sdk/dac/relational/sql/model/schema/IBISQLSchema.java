package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A schema name with an optional catalog.
 */
public interface IBISQLSchema extends IBISQLBaseObject {
}

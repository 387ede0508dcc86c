package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A table name with an optional schema.
 */
public interface IBISQLTable extends IBISQLBaseObject {
}

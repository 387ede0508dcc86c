package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A catalog name.
 */
public interface IBISQLCatalog extends IBISQLBaseObject {
}

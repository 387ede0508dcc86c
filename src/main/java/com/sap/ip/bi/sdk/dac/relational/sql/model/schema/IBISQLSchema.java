package com.sap.ip.bi.sdk.dac.relational.sql.model.schema;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A schema name with an optional catalog.
 */
public interface IBISQLSchema extends IBISQLBaseObject {
	public void setCatalog(IBISQLCatalog catalog);

	public IBISQLCatalog getCatalog();

	public void setSchema(String schema);

	public String getSchema();
}

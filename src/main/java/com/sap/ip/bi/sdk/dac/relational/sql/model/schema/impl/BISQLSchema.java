package com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLCatalog;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLSchema;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * 
 * <p>
 * SQL schema data structure class.
 * </p>
 */
public final class BISQLSchema extends BISQLBaseObject implements IBISQLBaseObject,
        IBISQLSchema {

    /**
     * Catalog name object, could be <code>null</code>.
     */
    private IBISQLCatalog catalog = null;

    private static final int catalog_min = 0;
    private static final int catalog_max = 1;

    /**
     * Schema name.
     */
    private String schema = "";
    
    /**
     * Constructor. Creates an empty schema object.
     * 
     * @param meta
     *            Database meta data
     * @throws BISQLException 
     */
    public BISQLSchema(DatabaseMetaData meta) throws BISQLException {
        super(meta);
        
        // Starts with an empty name and no catalog; getExpression then returns an empty buffer.
        schema = "";
    }
    
    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param catalog
     *            The catalog of the schema, may be <code>null</code>.
     * @param schema
     *            The name of the schema.
     * @throws BISQLException
     */
    public BISQLSchema(DatabaseMetaData meta, IBISQLCatalog catalog, String schema) throws BISQLException {
        super(meta);
        
        // The catalog may be null, which drops the qualifier and the dot from the expression.
        this.catalog = catalog;
        this.schema = schema;
    }

    public void setCatalog(IBISQLCatalog catalog) {
        this.catalog = catalog;
    }

    public IBISQLCatalog getCatalog() {
        return this.catalog;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getSchema() {
        return this.schema;
    }
    
    /**
     * Produces "catalog.schema" when a catalog is set and just "schema" otherwise. The schema name
     * is checked for null first, so a missing schema throws before any catalog text is written.
     */
    @Override
    public StringBuffer getExpression() throws BISQLException {
        if (schema == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002", new Object[] { "schema" });
        }
        StringBuffer sql = new StringBuffer();
        if (catalog != null) {
            // The catalog is appended as an object, so its text comes from its string form rather
            // than from its getExpression call.
            sql.append(catalog).append('.');
        }
        sql.append(schema);
        return sql;
    }

}

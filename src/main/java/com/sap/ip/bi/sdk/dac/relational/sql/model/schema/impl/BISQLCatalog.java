package com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLCatalog;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * 
 * <p>
 * SQL catalog data structure class.
 * </p>
 */
public final class BISQLCatalog extends BISQLBaseObject implements IBISQLBaseObject,
        IBISQLCatalog {

    /**
     * Catalog name.
     */
    private String catalog = "";
    
    /**
     * Constructor. Creates an empty catalog object.
     * 
     * @param meta
     *            Database meta data
     * @throws BISQLException
     */
    public BISQLCatalog(DatabaseMetaData meta) throws BISQLException {
        super(meta);
        
        // Starts with an empty name rather than null, so getExpression succeeds on a default
        // catalog.
        catalog = "";
    }
    
    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param catalog
     *            The name of the catalog.
     * @throws BISQLException
     */
    public BISQLCatalog(DatabaseMetaData meta, String catalog) throws BISQLException {
        super(meta);
        // A null name is stored as given and only reported later, when getExpression is called.
        this.catalog = catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getCatalog() {
        return this.catalog;
    }

    /**
     * Returns the catalog name as a new buffer. An empty name is accepted and yields an empty
     * expression; only null is rejected.
     */
    @Override
    public StringBuffer getExpression() throws BISQLException {
        if (catalog == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002", new Object[] { "catalog" });
        }
        return new StringBuffer(catalog);
    }

}

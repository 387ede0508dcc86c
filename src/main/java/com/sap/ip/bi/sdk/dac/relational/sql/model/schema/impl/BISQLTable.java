/*
 * Produces a table reference for SQL text, optionally qualified by a schema object. getExpression
 * rejects a missing table name and otherwise prefixes the schema's own expression and a dot when a
 * schema is set.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumnQuantifier;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLSchema;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLTable;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * <p>
 * SQL table data structure class.
 * </p>
 */
public final class BISQLTable extends BISQLBaseObject implements
        IBISQLBaseObject, IBISQLTable, IBISQLColumnQuantifier {

    /**
     * Null means the table name is emitted without qualification.
     */
    private IBISQLSchema schema = null;
    
    private static final int schema_min = 0;
    private static final int schema_max = 1;

    private String table = null;

    /**
     * Constructor. Creates a table object without schema.
     * 
     * @param meta
     *            Database meta data
     * @param table
     *            SQL table name
     * @throws BISQLException 
     */
    public BISQLTable(DatabaseMetaData meta, String table) throws BISQLException {
        // The schema stays null here, so the expression is the bare table name.
        super(meta);
        this.table = table;
    }

    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param schema
     *            SQL schema name
     * @param table
     *            SQL table name
     * @throws BISQLException
     */
    public BISQLTable(DatabaseMetaData meta, IBISQLSchema schema, String table)
            throws BISQLException {
        super(meta);
        
        this.schema = schema;
        this.table = table;
    }

    public void setSchema(IBISQLSchema schema) {
        this.schema = schema;
    }

    public IBISQLSchema getSchema() {
        return this.schema;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getTable() {
        return this.table;
    }

    @Override
    public StringBuffer getExpression() throws BISQLException {
        // Only null is rejected; the schema is not checked, because it is optional.
        if (table == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002", new Object[] { "table" });
        }
        StringBuffer sql = new StringBuffer();
        // The schema's expression may itself carry a catalog prefix. For schema text "S" and table
        // "T" the result is "S.T", and without a schema it is "T".
        if (schema != null) {
            sql.append(schema.getExpression().toString()).append('.');
        }
        sql.append(table);
        return sql;
    }

}

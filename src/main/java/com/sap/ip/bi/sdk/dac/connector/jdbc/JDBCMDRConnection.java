/*
 * Caches the relational metadata of one JDBC database in a MetaStore, read lazily from
 * DatabaseMetaData. Catalogs, schemas and tables are each loaded once for the whole database, in
 * that order, because each assert first calls the one before it. Columns are loaded per table on
 * first request. The per-object asserts, except the one for columns, ignore their argument and
 * load everything of their kind. assertFindTable then filters the cached tables in memory.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.MetaStore;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.CatalogObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.ColumnObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.GenericSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BIStringMatcher;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Loads catalogs, schemas, tables and columns from java.sql.DatabaseMetaData into the MetaStore
 * when they are first asked for.
 */
public class JDBCMDRConnection extends RelationalMDRConnection {

    /**
     * Filled only through the assert methods and addSchema.
     */
    private final MetaStore store = new MetaStore();
    private final DatabaseMetaData meta;
    /**
     * Set only after a full pass; an SQLException leaves the flag false, so the next call queries
     * again, while rows added before the failure stay in the store.
     */
    private boolean catalogsLoaded = false;
    private boolean schemasLoaded = false;
    private boolean tablesLoaded = false;
    /**
     * Holds the TableObject.toString() keys of tables whose columns were read or are being read.
     */
    private final Set columnsLoaded = new HashSet();

    /**
     * meta is queried lazily, on later calls, so its connection must still be open then.
     */
    public JDBCMDRConnection(IBIConnectionInfo connectionInfo, DatabaseMetaData meta) throws BIResourceException {
        super(connectionInfo);
        this.meta = meta;
    }

    public MetaStore getMetaStore() {
        return store;
    }

    /**
     * Catalogs and schemas, the frame every table hangs in.
     */
    public void assertMetaDataLoaded() throws BIResourceException {
        // Also loads catalogs, through assertSchemasLoaded, but neither tables nor columns.
        assertSchemasLoaded();
    }

    public void assertCatalogsLoaded() throws BIResourceException {
        try {
            if (!catalogsLoaded) {
                ResultSet rs = meta.getCatalogs();
                while (rs.next())
                    store.addCatalog(new CatalogObject(rs.getString("TABLE_CAT")));
                rs.close();
                catalogsLoaded = true;
            }
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000", e);
        }
    }

    public void assertSchemasLoaded() throws BIResourceException {
        assertCatalogsLoaded();
        try {
            if (!schemasLoaded) {
                // getSchemas names the catalog column TABLE_CATALOG, not TABLE_CAT. addSchema also
                // adds catalogs that getCatalogs did not list, null included.
                ResultSet rs = meta.getSchemas();
                while (rs.next())
                    addSchema(rs.getString("TABLE_CATALOG"), rs.getString("TABLE_SCHEM"));
                rs.close();
                schemasLoaded = true;
            }
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000", e);
        }
    }

    /**
     * The catalog is ignored, because all schemas of the database are loaded at once.
     */
    public void assertSchemasLoaded(CatalogObject catalogObj) throws BIResourceException {
        assertSchemasLoaded();
    }

    public void assertTablesLoaded() throws BIResourceException {
        assertSchemasLoaded();
        try {
            if (!tablesLoaded) {
                // Null catalog and schema, % as the name pattern and null types ask for every
                // table in one call.
                ResultSet rs = meta.getTables(null, null, "%", null);
                while (rs.next()) {
                    // Goes through addSchema so that tables attach to the stored SchemaObject,
                    // even where getSchemas did not list their schema.
                    SchemaObject schema = addSchema(rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"));
                    TableObject table = new TableObject(schema, rs.getString("TABLE_NAME"), typeName(rs.getString("TABLE_TYPE")));
                    table.setDescription(rs.getString("REMARKS"));
                    store.addTable(table);
                }
                rs.close();
                tablesLoaded = true;
            }
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000", e);
        }
    }

    /**
     * The schema is ignored, because all tables are loaded at once.
     */
    public void assertTablesLoaded(SchemaObject schemaObj) throws BIResourceException {
        assertTablesLoaded();
    }

    public void assertColumnsLoaded(TableObject tableObj) throws BIResourceException {
        try {
            // add returns false for a table already listed, so each table's columns are read at
            // most once.
            if (columnsLoaded.add(tableObj.toString())) {
                // The catalog matches exactly, but schema and table names are patterns here, so
                // they are escaped. With escape \ the table MY_T becomes MY\_T and no longer
                // matches MYXT.
                ResultSet rs = meta.getColumns(tableObj.getCatalogName(), escape(tableObj.getSchemaName()),
                    escape(tableObj.getTableName()), "%");
                while (rs.next()) {
                    ColumnObject column = new ColumnObject(tableObj, rs.getString("COLUMN_NAME"));
                    column.setDataType((short) rs.getInt("DATA_TYPE"));
                    column.setTypeName(rs.getString("TYPE_NAME"));
                    column.setColumnSize(rs.getInt("COLUMN_SIZE"));
                    // getInt gives 0 where the driver reports SQL NULL, for example DECIMAL_DIGITS
                    // of a text column.
                    column.setDecimalDigits(rs.getInt("DECIMAL_DIGITS"));
                    column.setNumPrecRadix(rs.getInt("NUM_PREC_RADIX"));
                    column.setNullable(rs.getInt("NULLABLE"));
                    column.setCharOctetLength(rs.getInt("CHAR_OCTET_LENGTH"));
                    column.setDescription(rs.getString("REMARKS"));
                    store.addColumn(column);
                }
                rs.close();
            }
        } catch (SQLException e) {
            // Unlisting the table lets the next call retry; columns added before the failure stay
            // in the store.
            columnsLoaded.remove(tableObj.toString());
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000", e);
        }
    }

    public void assertTableColumnAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException {
        // Other schema objects have no columns and are ignored.
        if (schemaObj instanceof TableObject)
            assertColumnsLoaded((TableObject) schemaObj);
    }

    public void assertCatalogSchemaAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException {
        // The object is ignored, because all catalogs and schemas are loaded.
        assertSchemasLoaded();
    }

    public void assertSchemaTableAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException {
        // The object is ignored, because all tables are loaded.
        assertTablesLoaded();
    }

    /**
     * The tables of the named catalog whose schema and table names match the patterns
     * (<code>*</code> any text, <code>?</code> one character, case ignored) and whose type is one
     * of the given types; a null name, pattern or type array restricts nothing.
     */
    public List assertFindTable(String catalog, String schemaPattern, String tableNamePattern, TableType[] type)
        throws BIResourceException {
        // Loads every table first, since filtering runs over the whole cache.
        assertTablesLoaded();
        BIStringMatcher schema = new BIStringMatcher(schemaPattern);
        BIStringMatcher table = new BIStringMatcher(tableNamePattern);
        List types = type == null ? null : Arrays.asList(type);
        List found = new ArrayList();
        for (Iterator i = store.getTable().values().iterator(); i.hasNext(); ) {
            TableObject t = (TableObject) i.next();
            // The catalog is compared exactly and case-sensitively, unlike the patterns. A table
            // with a null catalog matches only when catalog is null. For example, null catalog,
            // schema and type with the table pattern ORD* scans every cached table and keeps those
            // the matcher accepts.
            if ((catalog == null || catalog.equals(t.getCatalogName()))
                && (schemaPattern == null || schema.match(t.getSchemaName()))
                && (tableNamePattern == null || table.match(t.getTableName()))
                && (types == null || types.contains(t.getType())))
                found.add(t);
        }
        return found;
    }

    /**
     * The table types the database knows, by name.
     */
    public List getTableTypes() throws BIResourceException {
        // Queried on each call, not cached.
        try {
            List types = new ArrayList();
            ResultSet rs = meta.getTableTypes();
            while (rs.next())
                types.add(typeName(rs.getString("TABLE_TYPE")));
            rs.close();
            return types;
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000", e);
        }
    }

    /**
     * Adds the schema, and its catalog, unless they are known.
     */
    private SchemaObject addSchema(String catalogName, String schemaName) {
        // The contains checks keep one catalog and one schema per name.
        CatalogObject catalog = new CatalogObject(catalogName);
        if (!store.containsCatalog(catalog))
            store.addCatalog(catalog);
        SchemaObject schema = new SchemaObject(catalogName, schemaName);
        if (!store.containsSchema(schema))
            store.addSchema(schema);
        // Returns the stored instance, not the new one, so tables of one schema share one
        // SchemaObject; the key is SchemaObject.toString().
        return (SchemaObject) store.getSchema().get(schema.toString());
    }

    /**
     * The TableType name of a driver's table type: the SQL standard name BASE TABLE is TABLE.
     */
    private static String typeName(String type) {
        // For example, BASE TABLE becomes the name of TableType.TABLE, while VIEW passes
        // unchanged.
        return "BASE TABLE".equals(type) ? TableType.TABLE.toString() : type;
    }

    /**
     * Escapes the search pattern characters of a name.
     */
    private String escape(String name) throws SQLException {
        // A null or empty escape string leaves names as they are.
        String esc = meta.getSearchStringEscape();
        // The escape itself is doubled first, so the escapes added for _ and % are not doubled
        // again: with \, A\B_C becomes A\\B\_C.
        return name == null || esc == null || esc.length() == 0 ? name
            : name.replace(esc, esc + esc).replace("_", esc + "_").replace("%", esc + "%");
    }
}

/*
 * Presents OLAP cube metadata as relational metadata held in a MetaStore, which is filled lazily
 * from record sets that subclasses supply. Each cube becomes a view-type table whose schema and
 * table name are both the cube name. Each non-measure dimension becomes a VARCHAR column, and each
 * measure becomes a column typed from its OLE DB data type. Catalogs, schemas and tables come in
 * one pass from the catalog record set. Columns come per table, or all at once, from the
 * dimension, level and measure record sets. Every other assert method runs assertCatalogsLoaded
 * first, directly or through assertTableColumnAssocLoaded, so column loading and table lookups see
 * the cube tables already stored.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.MetaStore;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalPersistenceMetaData;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.CatalogObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.ColumnObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.GenericSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BISqlOdboType;
import com.sap.ip.bi.sdk.util.impl.BISqlSchemaNameMatcher;
import com.sap.ip.bi.sdk.util.impl.BISqlTypeName;
import com.sap.ip.bi.sdk.util.impl.BIStringMatcher;

import java.sql.DatabaseMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class OlapMDRConnectionRelational extends RelationalMDRConnection implements RelationalPersistenceMetaData
{

    /**
     * Cache of catalogs, schemas, tables, columns and tagged values; the assert methods check it
     * before querying, and getMetaStore hands out this same instance.
     */
    protected MetaStore metaStore = new MetaStore();

    private DatabaseMetaData jdbcMeta = null;

    /**
     * Only its presence is checked, by assertMetaDataLoaded; while it is null every load fails
     * with rel_3000.
     */
    protected CommonConnection connection = null; // NOPMD 

    protected static final TableType TABLE_TYPE_VIEW = TableType.VIEW;

    /**
     * Tagged-value key put on each loaded column; MEASURE or DIMENSION tells which record set
     * produced the column.
     */
    protected static final String OLAP_TYPE = "OLAP_TYPE";

    protected static final String OLAP_TYPE_MEASURE = "MEASURE";

    protected static final String OLAP_TYPE_DIMENSION = "DIMENSION";

    /**
     * Dimension rows whose DIMENSION_TYPE equals this value are taken as the measures dimension:
     * they yield no column, and their unique name is tagged onto the measure columns instead.
     */
    protected final short DIMTYPE_MEASURE = 2;

    public OlapMDRConnectionRelational(CommonConnection connection, IBIConnectionInfo connectionInfo) throws BIResourceException
    {
        super(connectionInfo);

        this.connection = connection;
    }

    @Override
    public void assertMetaDataLoaded()throws BIResourceException
    {
        if(connection == null)
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3000"); 
    }

    @Override
    public void assertCatalogsLoaded()throws BIResourceException
    {
        assertMetaDataLoaded();
        // The pass runs only while the store holds no catalogs; once one is stored, later calls
        // return without querying.
        if(metaStore.getCatalog().isEmpty())
        {
            RemappedRecordSet catalogs = getCatalogRecordSet();
            
            // Cursor pattern used throughout: position on the first row, read the current row
            // while hasNext is true, then advance.
            catalogs.first();
            while(catalogs.hasNext())
            {
                // The cube name serves as both schema and table name, so each cube becomes its own
                // schema holding one table; the catalog and schema objects are derived from that
                // table.
                TableObject table = tableObjectFromCube(catalogs);
                TableObject newTable = new TableObject(catalogs.getString("CATALOG_NAME"),
                                                        catalogs.getString("SCHEMA_NAME"),
                                                        catalogs.getString("CUBE_NAME"),
                                                        TABLE_TYPE_VIEW);
                CatalogObject catalog = new CatalogObject(table.getCatalogName()); // NOPMD
                SchemaObject schema = new SchemaObject(table.getCatalogName(), table.getSchemaName()); // NOPMD

                // Several cubes can share a catalog, so the contains checks keep each catalog,
                // schema and table stored once.
                if(!metaStore.containsCatalog(catalog))
                    metaStore.addCatalog(catalog);

                if(!metaStore.containsSchema(schema))
                    metaStore.addSchema(schema);

                if(!metaStore.containsTable(table))
                    metaStore.addTable(table);
                
                catalogs.next();
            }
        }
    }

    /**
     * Rows must carry CATALOG_NAME, SCHEMA_NAME and CUBE_NAME, one row per cube.
     */
    protected abstract RemappedRecordSet getCatalogRecordSet()
	throws BIResourceException;

    /**
     * Schemas and tables are stored by the same pass as catalogs, so these methods only trigger it
     * and ignore their arguments.
     */
    @Override
    public void assertSchemasLoaded()throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public void assertSchemasLoaded(CatalogObject catalog) throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public void assertTablesLoaded()throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public void assertTablesLoaded(SchemaObject schema) throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public void assertColumnsLoaded(TableObject table)throws BIResourceException
    {
        assertTableColumnAssocLoaded(table);
    }

    @Override
    public void assertTableColumnAssocLoaded(GenericSchemaObject obj)throws BIResourceException
    {
        assertCatalogsLoaded();

        String catalogName = null;
        String schemaName = null;
        String tableName = null;
        String columnNamePattern = null;


        // A column target resolves to its stored table; if that table already has columns nothing
        // is loaded, otherwise the names narrow the record-set queries to that cube.
        if(obj!=null)
        {
            if(obj instanceof ColumnObject)
            {
                TableObject tableObj = metaStore.getTable((ColumnObject) obj);

                if(!metaStore.getColumn(tableObj).isEmpty())
                    return;

                catalogName = ((ColumnObject) obj).getCatalogName();
                schemaName = ((ColumnObject) obj).getSchemaName();
                tableName = ((ColumnObject) obj).getTableName();
                columnNamePattern = ((ColumnObject) obj).getColumnName();
            }
            else
            {
                // Any target other than a column or a table is rejected with rel_1021.
                if(obj instanceof TableObject)
                {
                    if(!metaStore.getColumn((TableObject)obj).isEmpty())
                        return;

                    catalogName = ((TableObject) obj).getCatalogName();
                    schemaName = ((TableObject) obj).getSchemaName();
                    tableName = ((TableObject) obj).getTableName();
                }
                else
                    throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1021"); // NOPMD
            }
        }
        else
        {
            // With no target, loading happens in one pass while the store holds no columns at all.
            // Otherwise each stored table without stored columns is loaded on its own.
            if(!metaStore.getColumn().isEmpty())
            {
                // Each recursive call returns early for a table that already has columns, so only
                // tables still lacking them are queried.
                for(Iterator i = metaStore.getTable().values().iterator(); i.hasNext();)
                    assertTableColumnAssocLoaded((TableObject) i.next());
                return;
            }
        }
        
        // The names are null for a full load, or name one cube; the dimension, level and measure
        // record sets all use the same filter.
        RemappedRecordSet dimensions = getDimensionRecordSet(catalogName, schemaName, tableName);

        RemappedRecordSet levels =
            getLevelRecordSet(catalogName, schemaName, tableName);
        
        //map each hierarchy to its last level
        Properties levelNames = new Properties();
        String prevLvlUnam = "";
        levels.first();        
        String prevHryUnam,hryUnam;
        
        // Seeding with the first row's hierarchy keeps that row from counting as a hierarchy
        // change.
        prevHryUnam = levels.getString("HIERARCHY_UNIQUE_NAME");
        while(levels.hasNext())
        {
            hryUnam = levels.getString("HIERARCHY_UNIQUE_NAME");

            String lvlUnam = levels.getString("LEVEL_UNIQUE_NAME"); 
            // On a change of hierarchy (case ignored), the level read just before is the previous
            // hierarchy's last one. Rows H1/L1, H1/L2, H2/M1 give H1 to L2 and H2 to M1.
            if(!hryUnam.equalsIgnoreCase(prevHryUnam))
            {
                levelNames.put(prevHryUnam, prevLvlUnam);
            }
            prevHryUnam = hryUnam;
            prevLvlUnam = lvlUnam;
            levels.next();
        }
        // The final hierarchy is never followed by a change, so it is stored after the loop.
        levelNames.put(prevHryUnam, prevLvlUnam);

        //create a list column for each dimension
        String measuresDimUNam="";
        dimensions.first();
        while(dimensions.hasNext())
        {
            // Dimension columns use the cube as schema and table name, matching
            // tableObjectFromCube, and are all typed as VARCHAR strings of size 100.
            ColumnObject column = new ColumnObject(dimensions.getString("CATALOG_NAME"),
                                                    dimensions.getString("CUBE_NAME"),
                                                    dimensions.getString("CUBE_NAME"),
                                                    dimensions.getString("DIMENSION_NAME"));
            column.setDataType((short)Types.VARCHAR);
            column.setDescription(dimensions.getString("DESCRIPTION"));
            column.setTypeName("String");
            column.setColumnSize(100);
            // The measures dimension gets no column; its unique name is kept for the measure loop
            // below, the last such row winning.
            if(dimensions.getShort("DIMENSION_TYPE") != DIMTYPE_MEASURE){
            metaStore.addColumn(column);
            metaStore.putTaggedValue(column,OLAP_TYPE, OLAP_TYPE_DIMENSION);
            // The level tag is the last level of the dimension's default hierarchy from the map
            // above; a hierarchy absent from the map yields null.
            metaStore.putTaggedValue(column,"LEVEL_UNIQUE_NAME",levelNames.getProperty(dimensions.getString("DEFAULT_HIERARCHY")));
            metaStore.putTaggedValue(column,"DIMENSION_UNIQUE_NAME",dimensions.getString("DIMENSION_UNIQUE_NAME"));}
            else
                measuresDimUNam = dimensions.getString("DIMENSION_UNIQUE_NAME");
            dimensions.next();
        }

        RemappedRecordSet measures = getMeasureRecordSet(catalogName,
            schemaName, tableName);

        measures.first();
        while(measures.hasNext())
        {
            ColumnObject column = new ColumnObject(measures.getString("CATALOG_NAME"),
                                                    measures.getString("CUBE_NAME"),
                                                    measures.getString("CUBE_NAME"),
                                                    measures.getString("MEASURE_NAME"));
            column.setDescription(measures.getString("DESCRIPTION"));
            // Scale becomes decimal digits and precision the column size; DATA_TYPE, an OLE DB
            // code, is turned into a java.sql.Types code, and the type name is taken from that
            // code.
            column.setDecimalDigits(measures.getInt("NUMERIC_SCALE"));
            int datatype = measures.getInt("DATA_TYPE"); // NOPMD, not really
            int sqlType = BISqlOdboType.getSqlTypeFromOleDB(datatype);
            column.setDataType((short)sqlType);
            column.setTypeName(BISqlTypeName.getSqlTypeName(sqlType));
            column.setColumnSize(measures.getInt("NUMERIC_PRECISION"));
            metaStore.addColumn(column);
            metaStore.putTaggedValue(column,OLAP_TYPE, OLAP_TYPE_MEASURE);
            metaStore.putTaggedValue(column,"MEASURE_UNIQUE_NAME",measures.getString("MEASURE_UNIQUE_NAME"));
            // Each measure carries the measures dimension's unique name, which is why dimensions
            // are read before measures.
            metaStore.putTaggedValue(column,"DIMENSION_UNIQUE_NAME",measuresDimUNam);
            measures.next();
        }
    }

    /**
     * Rows need CATALOG_NAME, CUBE_NAME, DIMENSION_NAME, DESCRIPTION, DIMENSION_TYPE,
     * DEFAULT_HIERARCHY and DIMENSION_UNIQUE_NAME.
     */
    protected abstract RemappedRecordSet getDimensionRecordSet(String catalogName,
        String schemaName, String tableName)
	throws BIResourceException;

    /**
     * Rows need HIERARCHY_UNIQUE_NAME and LEVEL_UNIQUE_NAME, grouped by hierarchy, with the level
     * wanted for the tag last in each group.
     */
    protected abstract RemappedRecordSet getLevelRecordSet(String catalogName,
        String schemaName, String tableName)
	throws BIResourceException;

    /**
     * Rows need CATALOG_NAME, CUBE_NAME, MEASURE_NAME, DESCRIPTION, NUMERIC_SCALE,
     * NUMERIC_PRECISION, DATA_TYPE and MEASURE_UNIQUE_NAME.
     */
    protected abstract RemappedRecordSet getMeasureRecordSet(String catalogName,
        String schemaName, String tableName) throws BIResourceException;

    @Override
    public void assertCatalogSchemaAssocLoaded(GenericSchemaObject obj)throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public void assertSchemaTableAssocLoaded(GenericSchemaObject obj)throws BIResourceException
    {
        assertCatalogsLoaded();
    }

    @Override
    public List assertFindTable(String catalog, String schemaPattern, String tableNamePattern, TableType[] type)throws BIResourceException
    {
        assertCatalogsLoaded();
        List matchingTables = new ArrayList();
        try
        {
        // The source query receives the pattern from preprocessTableNamePattern, and the raw
        // pattern is then applied here to each returned CUBE_NAME.
        BISqlSchemaNameMatcher matchTableName = new BISqlSchemaNameMatcher(tableNamePattern, false);
        RemappedRecordSet tables = getTableRecordSet(catalog, schemaPattern,
                                                        preprocessTableNamePattern(tableNamePattern),type);
        tables.first();
        while(tables.hasNext())
        {
            TableObject table = tableObjectFromCube(tables);
            if(matchTableName(matchTableName, tables.getString("CUBE_NAME")))
            {
                // Matches are returned as the instances already in the store, looked up by the
                // table's string form; a cube the catalog pass did not store raises rel_2000.
                if(metaStore.containsTable(table))
                    matchingTables.add((TableObject)metaStore.getTable().get(table.toString()));
                else
                    throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_2000");
            }
            tables.next();
        }
        return matchingTables;
        }
        catch(Exception ex)
        {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3000", ex);
        }
    }

    protected abstract RemappedRecordSet getTableRecordSet(String catalog, String schemaPattern,
        String tableNamePattern, TableType[] tableTypes)
	throws BIResourceException;


    protected boolean matchTableName(BIStringMatcher matcher, String tableName)
    {
        return matcher.match(tableName);
    }

    /**
     * By default no pattern goes to getTableRecordSet, so filtering rests wholly on
     * matchTableName; subclasses can return a pattern their source accepts.
     */
    protected String preprocessTableNamePattern(String tableNamePattern)
    {
        return null;
    }

    @Override
    public MetaStore getMetaStore()
    {
        return this.metaStore;
    }

    /**
     * Builds the key used for store lookups: the catalog, then the cube name as both schema and
     * table, typed as a view.
     */
    private TableObject tableObjectFromCube(RemappedRecordSet rs)throws BIResourceException
    {
        TableObject table = new TableObject(rs.getString("CATALOG_NAME"),
                rs.getString("CUBE_NAME"),
                rs.getString("CUBE_NAME"),
                TABLE_TYPE_VIEW);

        return table;
    }

    /**
     * Cursor over rows read by column label. Loops here call first, then read the current row and
     * call next while hasNext is true, so hasNext must report whether a current row exists.
     */
    public interface RemappedRecordSet
    {

        public boolean hasNext() throws BIResourceException;

        public void first() throws BIResourceException;

        public void next() throws BIResourceException;

        public int getInt(String columnlabel) throws BIResourceException;

        public String getString(String columnlabel) throws BIResourceException;

        public short getShort(String columnlabel) throws BIResourceException;
    }

}

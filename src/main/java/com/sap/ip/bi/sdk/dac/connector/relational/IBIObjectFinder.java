package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

/**
* This interface defines supported object finders for Relational metadata.
* <p>
* It offers several finder methods taking simple Strings or CWM Objects as parameter. 
* <p>
* A number of different <code>findTable</code> methods are provided depending on the kind of metadata you need. 
* 
*/


public interface IBIObjectFinder { 

    /**
     *  The qualified name of the relational table type.
     */
    public static final String[] QUALIFIED_TABLE_NAME = RelationalObjectFinder.QUALIFIED_TABLE_NAME;
    
    // Relational object finder strings
    
    /**
    *   Used to specify search by Catalog
    */
    public static final String CATALOG = "CATALOG"; 

    /**
    *   Used to specify search by Schema
    */
    public static final String SCHEMA = "SCHEMA";

    /**
    *   Used to specify search by Table
    */
    public static final String TABLE = "TABLE";

    /**
    *   Used to specify search by Table Type
    */
    public static final String TABLE_TYPE = "TABLE_TYPE";


    /**
     * Find Tables.
     * @param catalog The name of the catalog whose <i>tables</i> are retrieved.
     * @param schema The name of the schema whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @param tableTypes The types of table to restrict the search to. This may not be supported by 
     * the connector.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final String catalog, final String schema, final String table,
            final TableType[] tableTypes) throws BIResourceException;

    /**
     * Find Tables.
     * @param catalog The name of the catalog whose <i>tables</i> are retrieved.
     * @param schema The name of the schema whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @param tableTypes The types of table to restrict the search to. This may not be supported by 
     * the connector.
     * @param skipColumns if True then no columns are gathered. If false then columns are gathered where available. 
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final String catalog, final String schema, final String table,
            final TableType[] tableTypes, boolean skipColumns) throws BIResourceException;

    /**
     * Find Tables.
     * @param catalog The name of the catalog whose <i>tables</i> are retrieved.
     * @param schema The name of the schema whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final String catalog, final String schema, final String table)
            throws BIResourceException;

    /**
     * Find Tables. 
     * @param catalog a {@link Catalog} object whose <i>tables</i> are retrieved.
     * @param schema The name of the schema whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @param tableTypes The types of table to restrict the search to. This may not be supported by 
     * the connector.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final Catalog catalog, final String schema, final String table,
            final TableType[] tableTypes) throws BIResourceException;

    /**
     * Find Tables. 
     * @param catalog a {@link Catalog} object whose <i>tables</i> are retrieved.
     * @param schema The name of the schema whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final Catalog catalog, final String schema, final String table)
            throws BIResourceException;


    /**
     * Find Tables. 
     * @param schema a {@link Schema} object whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @param tableTypes The types of table to restrict the search to. This may not be supported by 
     * the connector.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final Schema schema, final String table, final TableType[] tableTypes)
            throws BIResourceException;

    /**
     * Find Tables. 
     * @param schema a {@link Schema} object whose <i>tables</i> are retrieved.
     * @param table The name of the table to be retrieved.
     * @return A list of the tables found.
     * @exception BIResourceException If the search fails.
     */
    public List findTable(final Schema schema, final String table)
            throws BIResourceException;

}

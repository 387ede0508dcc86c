/*
 * Declares lookups of relational table meta objects by catalog, schema and table name. The
 * overloads take either plain names or Catalog and Schema meta objects, may be narrowed by an
 * array of table types, and each returns a List of matches.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

public interface IBIRelationalObjectFinder
{
    /**
     * This is the only overload with an ignoreCases flag, which decides whether name matching
     * depends on letter case.
     */
    List findTable(String catalog, String schema, String table, TableType[] tableType, boolean ignoreCases) throws BIResourceException;

    List findTable(String catalog, String schema, String table, TableType[] tableType) throws BIResourceException;

    List findTable(String catalog, String schema, String table) throws BIResourceException;

    List findTable(Catalog catalog, String schema, String table, TableType[] tableType) throws BIResourceException;

    List findTable(Catalog catalog, String schema, String table) throws BIResourceException;

    List findTable(Schema schema, String table, TableType[] tableType) throws BIResourceException;

    List findTable(Schema schema, String table) throws BIResourceException;

}

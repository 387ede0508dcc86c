package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.search.IQueryFilters;

import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

/**
 * The persistence a relational connection works on: the metadata it reads as M1 instances
 * (catalogs, schemas, tables), the current catalog and schema, and the table query of the object
 * finder.
 */
public interface RelationalConnectionPersistence {

	public void connect() throws BIResourceException;

	public List getCatalog() throws BIResourceException;
	public Catalog getCurrentCatalog() throws BIResourceException;
	public void setCurrentCatalog(Catalog current) throws BIResourceException;

	public List getSchema() throws BIResourceException;
	public Schema getCurrentSchema() throws BIResourceException;
	public void setCurrentSchema(Schema current) throws BIResourceException;

	public List getTable() throws BIResourceException;
	public List getTableTypes() throws BIResourceException;

	/**
	 * Returns the Table instances matching the filters (TABLE, SCHEMA, CATALOG, TABLE_TYPE), or
	 * null when none match.
	 */
	public List query(String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList);
}

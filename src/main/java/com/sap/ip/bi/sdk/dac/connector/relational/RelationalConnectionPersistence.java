package com.sap.ip.bi.sdk.dac.connector.relational;

/**
 * The persistence a relational connection works on: the metadata it reads as M1 instances
 * (catalogs, schemas, tables), the current catalog and schema, and the table query of the object
 * finder.
 */
public interface RelationalConnectionPersistence {
}

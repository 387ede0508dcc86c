package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.CatalogObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.GenericSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * The metadata side of a relational persistence: the MetaStore of schema objects, the hooks that
 * fill it before it is read, and the creation of the M1 instances from its schema objects.
 */
public interface RelationalPersistenceMetaData {

	public ModelElement createM1Instance(GenericSchemaObject meta, Class instance, boolean autoCommit, boolean withoutDetails) throws BIResourceException;
	public void submitM1Instance() throws BIResourceException;

	public void assertMetaDataLoaded() throws BIResourceException;
	public void assertCatalogsLoaded() throws BIResourceException;
	public void assertSchemasLoaded() throws BIResourceException;
	public void assertSchemasLoaded(CatalogObject catalogObj) throws BIResourceException;
	public void assertTablesLoaded() throws BIResourceException;
	public void assertTablesLoaded(SchemaObject schemaObj) throws BIResourceException;
	public void assertColumnsLoaded(TableObject tableObj) throws BIResourceException;
	public void assertTableColumnAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException;
	public void assertCatalogSchemaAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException;
	public void assertSchemaTableAssocLoaded(GenericSchemaObject schemaObj) throws BIResourceException;
	public List assertFindTable(String catalog, String schema, String tableNamePattern, TableType[] type) throws BIResourceException;
	public MetaStore getMetaStore();
}

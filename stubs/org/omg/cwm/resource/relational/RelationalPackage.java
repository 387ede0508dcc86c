// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.RelationalPackage (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefPackage;

/**
 * The Relational package.
 */
public interface RelationalPackage extends RefPackage {

	CatalogClass getCatalog();

	SchemaClass getSchema();

	TableClass getTable();

	ColumnClass getColumn();

	SqlsimpleTypeClass getSqlsimpleType();
}

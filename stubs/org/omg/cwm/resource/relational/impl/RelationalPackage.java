// Stand-in for the CWM 1.1 package implementation org.omg.cwm.resource.relational.impl.RelationalPackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.resource.relational.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.objectmodel.core.impl.CorePackage;
import org.omg.cwm.resource.relational.CatalogClass;
import org.omg.cwm.resource.relational.ColumnClass;
import org.omg.cwm.resource.relational.SchemaClass;
import org.omg.cwm.resource.relational.SqlsimpleTypeClass;
import org.omg.cwm.resource.relational.TableClass;

/**
 * Implementation of the RelationalPackage package interface.
 */
public class RelationalPackage extends RefPackageBase implements org.omg.cwm.resource.relational.RelationalPackage {

	public RelationalPackage() {
		refAddNestedPackage("Core", new CorePackage());
	}

	public CatalogClass getCatalog() {
		return (CatalogClass) refClassProxy(CatalogClass.class);
	}

	public SchemaClass getSchema() {
		return (SchemaClass) refClassProxy(SchemaClass.class);
	}

	public TableClass getTable() {
		return (TableClass) refClassProxy(TableClass.class);
	}

	public ColumnClass getColumn() {
		return (ColumnClass) refClassProxy(ColumnClass.class);
	}

	public SqlsimpleTypeClass getSqlsimpleType() {
		return (SqlsimpleTypeClass) refClassProxy(SqlsimpleTypeClass.class);
	}
}

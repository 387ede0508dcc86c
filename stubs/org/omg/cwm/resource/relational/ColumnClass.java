// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.ColumnClass (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.resource.relational.enumerations.NullableType;

/**
 * Class proxy of Column.
 */
public interface ColumnClass extends RefClass {

	Column createColumn(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, Object initialValue, Integer precision, Integer scale, NullableType isNullable, Integer length, String collationName, String characterSetName);
}

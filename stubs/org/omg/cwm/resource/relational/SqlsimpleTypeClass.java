// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.SqlsimpleTypeClass (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of SqlsimpleType.
 */
public interface SqlsimpleTypeClass extends RefClass {

	SqlsimpleType createSqlsimpleType(String name, VisibilityKind visibility, boolean isAbstract, Integer typeNumber, Integer characterMaximumLength, Integer characterOctetLength, Integer numericPrecision, Integer numericPrecisionRadix, Integer numericScale, Integer dateTimePrecision);
}

// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.TableClass (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of Table.
 */
public interface TableClass extends RefClass {

	Table createTable(String name, VisibilityKind visibility, boolean isAbstract, boolean isTemporary, String temporaryScope, boolean isSystem);
}

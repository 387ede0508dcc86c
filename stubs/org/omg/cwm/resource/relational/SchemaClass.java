// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.SchemaClass (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of Schema.
 */
public interface SchemaClass extends RefClass {

	Schema createSchema(String name, VisibilityKind visibility);
}

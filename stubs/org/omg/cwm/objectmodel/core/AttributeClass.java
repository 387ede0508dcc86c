// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.AttributeClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Attribute.
 */
public interface AttributeClass extends RefClass {

	Attribute createAttribute();

	Attribute createAttribute(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, Object initialValue);
}

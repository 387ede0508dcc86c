// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.CubeDimensionAssociationClass (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of CubeDimensionAssociation.
 */
public interface CubeDimensionAssociationClass extends RefClass {

	CubeDimensionAssociation createCubeDimensionAssociation(String name, VisibilityKind visibility, boolean isAbstract);
}

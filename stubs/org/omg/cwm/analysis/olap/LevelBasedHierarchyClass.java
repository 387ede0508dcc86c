// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.LevelBasedHierarchyClass (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of LevelBasedHierarchy.
 */
public interface LevelBasedHierarchyClass extends RefClass {

	LevelBasedHierarchy createLevelBasedHierarchy(String name, VisibilityKind visibility, boolean isAbstract);
}

// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.OlapPackage (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import javax.jmi.reflect.RefPackage;

/**
 * The Olap package.
 */
public interface OlapPackage extends RefPackage {

	SchemaClass getSchema();

	DimensionClass getDimension();

	CubeDimensionAssociationClass getCubeDimensionAssociation();

	LevelBasedHierarchyClass getLevelBasedHierarchy();

	LevelClass getLevel();

	HierarchyLevelAssociationClass getHierarchyLevelAssociation();

	MeasureClass getMeasure();
}

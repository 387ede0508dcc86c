// Stand-in for the CWM 1.1 package implementation org.omg.cwm.analysis.olap.impl.OlapPackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.analysis.olap.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.CubeDimensionAssociationClass;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.DimensionClass;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociationClass;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.LevelBasedHierarchyClass;
import org.omg.cwm.analysis.olap.LevelClass;
import org.omg.cwm.analysis.olap.MeasureClass;
import org.omg.cwm.analysis.olap.SchemaClass;
import org.omg.cwm.objectmodel.core.impl.CorePackage;

/**
 * Implementation of the OlapPackage package interface.
 */
public class OlapPackage extends RefPackageBase implements org.omg.cwm.analysis.olap.OlapPackage {

	static {
		refAddReference(Cube.class, "cubeDimensionAssociation", CubeDimensionAssociation.class, "cube", true);
		refAddReference(Dimension.class, "cubeDimensionAssociation", CubeDimensionAssociation.class, "dimension", false);
		refAddReference(Dimension.class, "hierarchy", Hierarchy.class, "dimension", true);
		refAddReference(Dimension.class, "memberSelection", Level.class, "dimension", true);
		refAddReference(LevelBasedHierarchy.class, "hierarchyLevelAssociation", HierarchyLevelAssociation.class, "levelBasedHierarchy", true);
		refAddReference(Level.class, "hierarchyLevelAssociation", HierarchyLevelAssociation.class, "currentLevel", false);
	}

	public OlapPackage() {
		// Only Core is nested here, so refPackage gives null for any other name, unlike the CWM
		// 1.1 Olap package, which also clusters further packages.
		refAddNestedPackage("Core", new CorePackage());
	}

	public SchemaClass getSchema() {
		return (SchemaClass) refClassProxy(SchemaClass.class);
	}

	public DimensionClass getDimension() {
		return (DimensionClass) refClassProxy(DimensionClass.class);
	}

	public CubeDimensionAssociationClass getCubeDimensionAssociation() {
		return (CubeDimensionAssociationClass) refClassProxy(CubeDimensionAssociationClass.class);
	}

	public LevelBasedHierarchyClass getLevelBasedHierarchy() {
		return (LevelBasedHierarchyClass) refClassProxy(LevelBasedHierarchyClass.class);
	}

	public LevelClass getLevel() {
		return (LevelClass) refClassProxy(LevelClass.class);
	}

	public HierarchyLevelAssociationClass getHierarchyLevelAssociation() {
		return (HierarchyLevelAssociationClass) refClassProxy(HierarchyLevelAssociationClass.class);
	}

	public MeasureClass getMeasure() {
		return (MeasureClass) refClassProxy(MeasureClass.class);
	}
}

/*
 * Class proxy that creates hierarchy values for SAP variables.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of {@link IBISapHierarchyValue}.
 */
public interface IBISapHierarchyValueClass extends RefClass {

	IBISapHierarchyValue createIBISapHierarchyValue();

	/**
	 * Sets name, visibility and the hierarchy in one call; the no-argument form takes none of
	 * them, so the hierarchy is set afterwards through setHierarchy.
	 */
	IBISapHierarchyValue createIBISapHierarchyValue(String name, VisibilityKind visibility, Hierarchy hierarchy);
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * All members of a hierarchy.
 */
public interface IBIHierarchyMembers extends IBIMemberSelection {

	/**
	 * Hierarchy whose members are all selected.
	 */
	Hierarchy getHierarchy();

	void setHierarchy(Hierarchy hierarchy);
}

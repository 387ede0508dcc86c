package com.sap.ip.bi.sdk.dac.olap.query.var;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * Hierarchy value of a SAP variable.
 */
public interface IBISapHierarchyValue extends IBISapVariableValue {

	/**
	 * The value itself is a CWM OLAP hierarchy, not a member or a number.
	 */
	Hierarchy getHierarchy();

	void setHierarchy(Hierarchy hierarchy);
}

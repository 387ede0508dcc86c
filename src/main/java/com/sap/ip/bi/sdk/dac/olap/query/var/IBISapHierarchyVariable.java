package com.sap.ip.bi.sdk.dac.olap.query.var;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * SAP variable whose value is a hierarchy.
 */
public interface IBISapHierarchyVariable extends IBISapVariable {

	/**
	 * A single hierarchy, unlike the low and high defaults of member variables.
	 */
	Hierarchy getDefaultValue();
}

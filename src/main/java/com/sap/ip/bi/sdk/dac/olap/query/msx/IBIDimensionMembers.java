package com.sap.ip.bi.sdk.dac.olap.query.msx;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * All members of a dimension.
 */
public interface IBIDimensionMembers extends IBIMemberSelection {

	/**
	 * Dimension whose members are all selected.
	 */
	Dimension getDimension();

	void setDimension(Dimension dimension);
}

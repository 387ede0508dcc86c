package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Member of a dimension; its attribute values are slots.
 */
public interface IBIMember extends org.omg.cwm.objectmodel.instance.Object, IBIIdentifiable {

	/**
	 * Read-only here: this interface has no setter for the dimension.
	 */
	Dimension getDimension();
}

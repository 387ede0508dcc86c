/*
 * Declares the builders of a query over a cube and of its axes.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Cube;

/**
 * Creates queries, axes and axis dimensions.
 */
public interface IBIMainFactory {

	public IBIQuery createQuery(Cube cube) throws BIOlapQueryException;

	/**
	 * The three flags and the result position type are all given when the axis is made, and this
	 * is the only builder here that declares no checked exception.
	 */
	public IBIAxis createAxis(boolean suppressing, boolean distinct, boolean hierarchized, IBIResultPositionType positionType);
}

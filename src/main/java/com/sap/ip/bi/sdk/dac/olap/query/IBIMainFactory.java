package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;

/**
 * Creates queries, axes and axis dimensions.
 */
public interface IBIMainFactory {

	public IBIQuery createQuery(Cube cube) throws BIOlapQueryException;

	public IBIAxis createAxis(boolean suppressing, boolean distinct, boolean hierarchized, IBIResultPositionType positionType);

	public IBIAxisDimension createAxisDimension(Dimension dimension, boolean distinct, boolean hierarchized, IBIResultSuppressionType resultSuppression)
			throws BIOlapQueryException;
}

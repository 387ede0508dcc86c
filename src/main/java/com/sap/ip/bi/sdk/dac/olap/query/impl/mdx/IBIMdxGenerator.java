package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx;

import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

/**
 * Turns a query into MDX and completes the data set the MDX returns.
 */
public interface IBIMdxGenerator {

	public String getMdxExpression() throws BIOlapQueryException;

	/**
	 * Takes the data set the MDX returned and gives back the completed one.
	 */
	public IBIDataSet doPostProcessing(IBIDataSet dataSet) throws BIOlapQueryException;
}

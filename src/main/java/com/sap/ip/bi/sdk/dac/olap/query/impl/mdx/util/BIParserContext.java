package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;

/**
 * Where the parsers currently are in the query.
 */
public final class BIParserContext {

	/**
	 * One context per parse: plain public fields, with no synchronization.
	 */
	public IBIAxis currentAxis;

	public IBIAxisDimension currentAxisDimension;
}

/*
 * Adds subtotal information to a query result. parse asks BITotalsIndexesGenerator for the totals
 * lists of the data set, builds separate totals data sets and a position calculator through
 * BITotalsDataSet, and wraps the original data set together with them in a BIDataSetWithTotals.
 * When there are no totals beyond the grand total, or no totals data set is built, the data set is
 * returned unchanged.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsDataSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsIndexesGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals.BIDataSetWithTotals;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.List;

public class BITotalsParser {

	private static final Category	category	= BILoggingSetup.QUERY.getCategory();
	private static final Location	location	= Location.getLocation(BIQueryParser.class);
	private static final BITrace	trace		= new BITrace(location);
	private static final BIOlapQueryExceptionAssure	assure	= new BIOlapQueryExceptionAssure(BITotalsParser.class, BILoggingSetup.QUERY.getCategory());

	/*******************************************************************************************************************/
	protected BITotalsParser () {
		/* empty */
	}

	/*******************************************************************************************************************/
	public IBIDataSet parse (final IBIDataSet dataSet, final BIParserInfo parserInfo) throws BIOlapQueryException {
		final String methodName = "parse(BIParserInfo)";
		trace.enter(methodName, new Object[]{parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, parserInfo);
	
			// The result starts as the input, so every path that does not build totals hands back
			// the original data set.
			IBIDataSet resultDataSet = dataSet;
			try {
				// Each entry of totals is indexed per axis, as the test below and the top/bottom
				// loop index axes 0 and 1.
				final List[] totals = BITotalsIndexesGenerator.getTotalsList(dataSet, parserInfo);
				
				// Example: a single list of size 1 fails both tests and the data set is returned
				// as is, while a second list of size 3 passes.
				if ( (totals.length>=1 && totals[0].size()>1) || (totals.length>=2 && totals[1].size()>1) ) { //There is at least one total besides the grandTotal
					
					final int[][] newAxesTuples = BITotalsIndexesGenerator.getAxesTuplesIndexes(totals, dataSet);
					final IBIDataSet[] totalsDataSet = BITotalsDataSet.getTotalsDataSet(dataSet, totals, newAxesTuples, parserInfo);
					printOriginalDataSet(dataSet);
					printTotalsDataSet(totalsDataSet);
					
					if ( totalsDataSet != null ) { // totals definition makes sense
						
						BITotalsDataSet.TotalsPositionCalculator positionCalculator = BITotalsDataSet.getTotalsPositionCalculator(dataSet, totals, newAxesTuples);
						boolean[] trueTopFalseBottomBoolean = new boolean[2];
						// Only the first two axes are read. Flags for axes the query does not have
						// keep the Java default false (bottom), so a one-axis query gets false at
						// index 1.
						for (int i=0; i<2 && i<parserInfo.query.getAxis().size(); ++i) {						
							trueTopFalseBottomBoolean[i] = ((IBIAxis)parserInfo.query.getAxis().get(i)).getResultPosition() == IBIResultPositionTypeEnum.TOP ? true : false;
						}				
						IBITotalsInfo totalsInfo = new BITotalsInfo(totals, newAxesTuples, positionCalculator, dataSet, totalsDataSet, trueTopFalseBottomBoolean);
						// The cast to the implementation data set type throws ClassCastException
						// for other implementations, and the catch below turns that into a
						// BIOlapQueryException.
						resultDataSet = new BIDataSetWithTotals(BIConnectionInfo.DEFAULT, (com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet)dataSet, totalsInfo, true);
						
						printIndexCalculationTrace(totals, newAxesTuples, positionCalculator);
					}
				}
				
				return resultDataSet;
				
			} catch (Exception e) {
				throw new BIOlapQueryException(parserInfo.locale, e);
			} 
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
	
	private void printTotalsDataSet(IBIDataSet[] results) throws Exception {
		
				
	}
	
	/*******************************************************************************************************************/
	private void printOriginalDataSet(IBIDataSet results) throws Exception {
		
		
	}
	
	/*******************************************************************************************************************/
	private void printIndexCalculationTrace(List[] totals, int[][] axesTuples, BITotalsDataSet.TotalsPositionCalculator calc) {
		
	}
}

/*
 * Converts a tuple set into an MDX set. It hands the tuple set's expression list to the tuple set
 * expression parser, then wraps the result in Distinct and Hierarchize as the tuple set's flags
 * request.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class BITupleSetParser {

	private static final Category	category	= BILoggingSetup.QUERY.getCategory();
	private static final Location	location	= Location.getLocation(BITupleSetParser.class);
	private static final BITrace	trace		= new BITrace(location);
	private static final BIOlapQueryExceptionAssure	assure	= new BIOlapQueryExceptionAssure(BITupleSetParser.class, BILoggingSetup.QUERY.getCategory());

	/*******************************************************************************************************************/
	protected BITupleSetParser () {
		/* empty */
	}

	/*******************************************************************************************************************/
	public IBIMdxSet parse (final IBITupleSet tupleSet, final IBIMdxSet baseSet, final BIParserInfo parserInfo) throws BIOlapQueryException {
		final String methodName = "parse(IBITupleSet, IBIMdxSet, BIParserInfo)";
		trace.enter(methodName, new Object[]{tupleSet, baseSet, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, tupleSet, BIAssure.IGNORE, parserInfo);
	
			// The base set is passed through, so the expressions are folded onto it.
			IBIMdxSet mdxSet = parserInfo.parserFactory.getTupleSetExpressionParser().parse(tupleSet.getTupleSetExpression(), baseSet, parserInfo);
	
			// Distinct is applied before Hierarchize, so with both flags set the result is
			// Hierarchize(Distinct(set)), the nesting that getMemberFromSet in BISlicerParser
			// peels in the same order.
			if (tupleSet.isDistinct()) {
				mdxSet = parserInfo.mdxFactory.createSvxDistinct(mdxSet);
			}
	
			// Hierarchize wraps whatever the previous step returned, including any Distinct
			// wrapper.
			if (tupleSet.isHierarchized()) {
				mdxSet = parserInfo.mdxFactory.createSvxHierarchize(mdxSet);
			}
			return mdxSet;
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
}

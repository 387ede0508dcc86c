/*
 * Turns an ordered list of tuple set expressions into one MDX set by folding them onto a base set.
 * Each active expression is parsed against the set produced so far, and the result is then
 * combined with that set according to the expression's join type. The work is done by two
 * sub-parsers taken from parserInfo.parserFactory. The set expression parser builds the set for
 * one expression, and the join type parser merges that set with the running set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrill;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSelection;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Iterator;
import java.util.List;

public class BITupleSetExpressionParser {

	private static final Category	category	= BILoggingSetup.QUERY.getCategory();
	private static final Location	location	= Location.getLocation(BITupleSetExpressionParser.class);
	private static final BITrace	trace		= new BITrace(location);
	private static final BIOlapQueryExceptionAssure	assure	= new BIOlapQueryExceptionAssure(BITupleSetExpressionParser.class, BILoggingSetup.QUERY.getCategory());

	/*******************************************************************************************************************/
	protected BITupleSetExpressionParser () {
		/* empty */
	}

	/*******************************************************************************************************************/
	public IBIMdxSet parse (final List tupleSetExpressions, final IBIMdxSet baseSet, final BIParserInfo parserInfo) throws BIOlapQueryException {
		final String methodName = "parse(List, IBIMdxSet, BIParserInfo)";
		trace.enter(methodName, new Object[]{tupleSetExpressions, baseSet, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, tupleSetExpressions, BIAssure.IGNORE, parserInfo);
	
			// This holds the running result of the fold. With an empty list, or only inactive
			// expressions, the base set is returned unchanged.
			IBIMdxSet setToReturn = baseSet;
	
			for (Iterator i = tupleSetExpressions.iterator(); i.hasNext();) {
				final IBITupleSetExpression tupleSetExpression = (IBITupleSetExpression)i.next();
				
				// Inactive expressions are skipped without changing the running set.
				if ( !tupleSetExpression.isActive() ) {
					continue;
				}

				// Example: for [e1 active, e2 inactive, e3 active] the result is
				// parseTupleSetExpression(e3, parseTupleSetExpression(e1, baseSet)), so the list
				// order decides the result.
				setToReturn = parseTupleSetExpression(tupleSetExpression, setToReturn, parserInfo);
			}
	
			return setToReturn;
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
	/**
	 * Parses the specified IBI tuple set expression and returns the
	 * corresponding MDX set
	 *
	 * @param tupleSetExpression
	 *            IBITupleSetExpression, the IBI expression to be parsed
	 * @param baseSet
	 *            IBIMdxSet, MDX base set to which join types are applied
	 * @param parserInfo
	 *            BIParserInfo
	 * @return IBIMdxSet, the corresponding MDX set
	 * @exception BIOlapQueryException
	 */
	protected IBIMdxSet parseTupleSetExpression (final IBITupleSetExpression tupleSetExpression, final IBIMdxSet baseSet, final BIParserInfo parserInfo) throws BIOlapQueryException {
		final String methodName = "parseTupleSetExpression(IBITupleSetExpression, IBIMdxSet, BIParserInfo)";
		trace.enter(methodName, new Object[]{tupleSetExpression, baseSet, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, tupleSetExpression, BIAssure.IGNORE, parserInfo);
	
			IBIJoinType joinType = null;
			IBIMdxSet mdxParsedTupleSetExpression = null;
	
			// Tuple selections and composite expressions carry their own join type, while a drill
			// and any other expression type both use INITIAL.
			if (tupleSetExpression instanceof IBITupleSelection) {
				final IBITupleSelection tupleSelection = (IBITupleSelection)tupleSetExpression;
				joinType = tupleSelection.getJoinType();
	
			}
			else if (tupleSetExpression instanceof IBIDrill) {
				joinType = IBIJoinTypeEnum.INITIAL;
	
			}
			else if (tupleSetExpression instanceof IBICompositeTupleSetExpression) {
				final IBICompositeTupleSetExpression compositeTupleSetExpression = (IBICompositeTupleSetExpression)tupleSetExpression;
				joinType = compositeTupleSetExpression.getJoinType();
			}
			else {
				joinType = IBIJoinTypeEnum.INITIAL;
			}
	
			// The running base set is passed here as well as to the join step, so the expression
			// is parsed in relation to that set before being merged with it.
			mdxParsedTupleSetExpression = parserInfo.parserFactory.getSetExpressionParser().parse(tupleSetExpression, baseSet, parserInfo);
	
			// The join type parser receives both the running base set and the freshly parsed set
			// and returns the combined set, which becomes the base for the next expression.
			mdxParsedTupleSetExpression = parserInfo.parserFactory.getJoinTypeParser().parse(joinType, baseSet, mdxParsedTupleSetExpression, parserInfo);
	
			return mdxParsedTupleSetExpression;
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
}

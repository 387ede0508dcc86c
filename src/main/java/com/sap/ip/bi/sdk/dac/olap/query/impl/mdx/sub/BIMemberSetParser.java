/*
 * Turns one member set into an MDX set. Its expressions are parsed into a set, and then, unless
 * the dimension is the measure dimension, Distinct and Hierarchize are wrapped around it as the
 * member set's flags ask.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class BIMemberSetParser {
    private static final Category category = BILoggingSetup.QUERY.getCategory();
    private static final Location location = Location.getLocation(BIMemberSetParser.class);
    private static final BITrace trace = new BITrace(location);
    private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
            BIMemberSetParser.class, BILoggingSetup.QUERY.getCategory());

    protected BIMemberSetParser() {}

    public IBIMdxSet parse(IBIMemberSet memberSet, BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(IBIMemberSet, BIParserInfo)";
        trace.enter(method, new Object[] {memberSet, info});
        try {
            assure.notNull(method, info.locale, memberSet, info);

            // Delegates through the parser factory, so the expression parser works with the axis
            // dimension the caller placed in info.context.
            IBIMdxSet returnSet = info.parserFactory.getMemberSetExpressionParser().parse(
                memberSet.getMemberSetExpression(), info);

            // Measure dimensions skip both wrappers even when the flags are set. With both flags
            // the result nests as Hierarchize(Distinct(set)), since Distinct is applied first.
            if (!memberSet.getAxisDimension().getDimension().isMeasure()) {
                if (memberSet.isDistinct()) {
                    returnSet = info.mdxFactory.createSvxDistinct(returnSet);
                }
                if (memberSet.isHierarchized()) {
                    returnSet = info.mdxFactory.createSvxHierarchize(returnSet);
                }
            }

            return returnSet;
        } finally {
            trace.exit();
        }
    }

}

/*
 * Builds the MDX set for one axis dimension by folding its list of member set expressions from
 * left to right. When BIStepAnalyzer says member selection is needed, a starting set of the
 * dimension's members is created first; otherwise the fold starts from null. Each active
 * expression is parsed by the set expression parser against the current set and then merged with
 * it by the join type parser. The merged set becomes the base for the next expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIStepAnalyzer;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSelection;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression;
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

public class BIMemberSetExpressionParser {
    private static final Category category = BILoggingSetup.QUERY.getCategory();
    private static final Location location = Location.getLocation(BIMemberSetExpressionParser.class);
    private static final BITrace trace = new BITrace(location);
    private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
            BIMemberSetExpressionParser.class, BILoggingSetup.QUERY.getCategory());

    protected BIMemberSetExpressionParser() {}

    public IBIMdxSet parse(List memberSetExpressions, BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(List, BIParserInfo)";
        trace.enter(method, new Object[] {memberSetExpressions, info});
        try {
            assure.notNull(method, info.locale, memberSetExpressions, info);

            IBIMdxSet returnSet = null;

            // Reads info.context.currentAxisDimension, so the caller must have set it to the
            // dimension being parsed, as BIAxisParser does before calling the member set parser.
            if (BIStepAnalyzer.memberSelectionNeeded(memberSetExpressions, info)) {
                returnSet = info.mdxFactory.createSvxDimHierMembers(
                    info.mdxFactory.createDimensionById(
                        BIUniqueName.getUniqueName(info.context.currentAxisDimension.getDimension(), info)));
            }

            // Inactive expressions are skipped and leave the running set untouched; if none is
            // active and no starting set was made, null is returned.
            for (Iterator i = memberSetExpressions.iterator(); i.hasNext();) {
                IBIMemberSetExpression memberSetExpression = (IBIMemberSetExpression) i.next();
                if (!memberSetExpression.isActive()) {
                    continue;
                }

                returnSet = parseMemberSetExpression(memberSetExpression, returnSet, info);
            }

            return returnSet;
        } finally {
            trace.exit();
        }
    }

    /**
     * Picks the join type from the kind of expression. Selections, filters and composite
     * expressions carry their own, while drills and any other kind use INITIAL, which makes the
     * parsed set replace the base set whenever both exist.
     */
    protected IBIMdxSet parseMemberSetExpression(IBIMemberSetExpression memberSetExpression,
            IBIMdxSet baseSet, BIParserInfo info) throws BIOlapQueryException {
        String method = "parseMemberSetExpression(IBIMemberSetExpression, IBIMdxSet, BIParserInfo)";
        trace.enter(method, new Object[] {memberSetExpression, baseSet, info});
        try {
            assure.notNull(method, info.locale, memberSetExpression, BIAssure.IGNORE, info);

            IBIJoinType joinType = null;
            IBIMdxSet returnSet = null;

            if (memberSetExpression instanceof IBIMemberSelection) {
                joinType = ((IBIMemberSelection) memberSetExpression).getJoinType();
            } else if (memberSetExpression instanceof IBIFilter) {
                joinType = ((IBIFilter) memberSetExpression).getJoinType();
            } else if (memberSetExpression instanceof IBIDrill) {
                joinType = IBIJoinTypeEnum.INITIAL;
            } else if (memberSetExpression instanceof IBICompositeMemberSetExpression) {
                joinType = ((IBICompositeMemberSetExpression) memberSetExpression).getJoinType();
            } else {
                joinType = IBIJoinTypeEnum.INITIAL;
            }

            // The set expression parser also receives baseSet, so the expression is parsed against
            // the old base first, and its result is then joined with that same base.
            returnSet = info.parserFactory.getSetExpressionParser().parse(memberSetExpression, baseSet,
                info);
            returnSet = info.parserFactory.getJoinTypeParser().parse(joinType, baseSet,
                returnSet, info);

            return returnSet;
        } finally {
            trace.exit();
        }
    }
}

/*
 * Combines the set built so far on an axis dimension with a newly parsed set according to a join
 * type. Null operands are settled before the join type is looked at: two nulls give a new empty
 * set-of-sets, and one null gives the other set unchanged. Only when both sets exist does the join
 * type choose between append, except, generate, keep-new-only, intersect or union.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetBySetc;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class BIJoinTypeParser {
    private static final Category category = BILoggingSetup.QUERY.getCategory();
    private static final Location location = Location.getLocation(BIJoinTypeParser.class);
    private static final BITrace trace = new BITrace(location);
    private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
            BIJoinTypeParser.class, BILoggingSetup.QUERY.getCategory());

    protected BIJoinTypeParser() {}

    public IBIMdxSet parse(IBIJoinType joinType, IBIMdxSet baseSet, IBIMdxSet newSet,
            BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(IBIJoinType, IBIMdxSet, IBIMdxSet, BIParserInfo)";
        trace.enter(method, new Object[] {joinType, baseSet, newSet, info });
        try {
            // Only joinType and info are null-checked; the two sets may be null and are handled
            // below.
            assure.notNull(method, info.locale, joinType, BIAssure.IGNORE, BIAssure.IGNORE, info);

            IBIMdxSet returnSet = null;

            if (baseSet == null && newSet == null) {
                returnSet = info.mdxFactory.createSetBySetc();
            } else if (baseSet == null && newSet != null) {
                returnSet = newSet;
            } else if (baseSet != null && newSet == null) {
                returnSet = baseSet;
            } else if (joinType == IBIJoinTypeEnum.APPEND) {
                // APPEND onto an existing set-of-sets adds the new set to baseSet in place and
                // returns that same object, so the caller's base set changes. Otherwise a new
                // set-of-sets holds both, base first.
                if (baseSet instanceof IBIMdxSetBySetc) {
                    ((IBIMdxSetBySetc) baseSet).addSet(newSet);
                    returnSet = baseSet;
                } else {
                    IBIMdxSetBySetc setBySetc = info.mdxFactory.createSetBySetc();
                    setBySetc.addSet(baseSet);
                    setBySetc.addSet(newSet);
                    returnSet = setBySetc;
                }
            } else if (joinType == IBIJoinTypeEnum.EXCEPT) {
                returnSet = info.mdxFactory.createSvxExcept(baseSet, newSet, false);
            } else if (joinType == IBIJoinTypeEnum.GENERATE) {
                returnSet = info.mdxFactory.createSvxGenerate(baseSet, newSet, true);
            } else if (joinType == IBIJoinTypeEnum.INITIAL) {
                returnSet = newSet;
            } else if (joinType == IBIJoinTypeEnum.INTERSECT) {
                returnSet = info.mdxFactory.createSvxIntersect(baseSet, newSet, false);
            } else if (joinType == IBIJoinTypeEnum.UNION) {
                returnSet = info.mdxFactory.createSvxUnion(baseSet, newSet, false);
            } else {
                throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_1012",
                    new Object[] {joinType });
            }

            return returnSet;
        } finally {
            trace.exit();
        }
    }
}

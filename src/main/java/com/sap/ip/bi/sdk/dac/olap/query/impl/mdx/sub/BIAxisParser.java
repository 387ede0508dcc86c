/*
 * Builds the MDX axis specification for one query axis from four parts: an axis name derived from
 * the axis index, dimension properties from the selected attributes, the non-empty flag, and the
 * axis set. The set comes from parsing each axis dimension's member set and cross-joining the
 * results. When the axis has tuple set expressions, that set is then passed through the tuple set
 * parser. Each method writes the axis or axis dimension it is working on into info.context before
 * calling sub-parsers, so they run with that one as current.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxDimProps;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.objectmodel.core.Attribute;

public class BIAxisParser {
    private static final Category category = BILoggingSetup.QUERY.getCategory();
    private static final Location location = Location.getLocation(BIAxisParser.class);
    private static final BITrace trace = new BITrace(location);
    private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
            BIAxisParser.class, BILoggingSetup.QUERY.getCategory());

    protected BIAxisParser() {}

    public IBIMdxAxisSpecification parse(IBIAxis axis, int axisIndex, BIParserInfo info)
            throws BIOlapQueryException {
        String method = "parse(IBIAxis, int, BIParserInfo)";
        trace.enter(method, new Object[] {axis, new Integer(axisIndex), info});
        try {
            // BIAssure.IGNORE takes the position of axisIndex, so only axis and info are checked
            // for null.
            assure.notNull(method, info.locale, axis, BIAssure.IGNORE, info);

            info.context.currentAxis = axis;

            // An axis with neither axis dimensions nor tuple set expressions yields null instead
            // of a specification; either one alone is enough to build it.
            if (axis.getAxisDimension().size() <= 0
                && axis.getTupleSet().getTupleSetExpression().size() <= 0) {
                return null;
            }

            IBIMdxAxisSpecification axisSpecification = info.mdxFactory.createAxisSpecification();

            axisSpecification.setAxisName(BIMdxModelUtilities.getAxisName(axisIndex,
                info.mdxFactory));
            axisSpecification.setDimProps(getDimProps(axis, info));
            axisSpecification.setNonEmpty(axis.isSupressingEmptyTuples());
            axisSpecification.setSet(getAxisSpecificationSet(axis, info));

            return axisSpecification;
        } finally {
            trace.exit();
        }
    }

    /**
     * Collects one property per selected attribute, across all axis dimensions, into a single
     * IBIMdxDimProps. That object is created on the first dimension with a non-empty selection,
     * and the result is null when no dimension has selected attributes.
     */
    protected IBIMdxDimProps getDimProps(IBIAxis axis, BIParserInfo info) throws BIOlapQueryException {
        String method = "getDimProps(IBIAxis, BIParserInfo)";
        trace.enter(method, new Object[] {axis, info});
        try {
            assure.notNull(method, info.locale, axis, info);

            IBIMdxDimProps dimProps = null;
            for (Iterator i = axis.getAxisDimension().iterator(); i.hasNext();) {
                IBIAxisDimension axisDimension = (IBIAxisDimension) i.next();

                info.context.currentAxisDimension = axisDimension;

                Collection selectedAttributes = axisDimension.getSelectedAttribute();

                if (selectedAttributes != null && selectedAttributes.size() > 0 && dimProps == null) {
                    dimProps = info.mdxFactory.createDimProps();
                }

                for (Iterator j = selectedAttributes.iterator(); j.hasNext();) {
                    dimProps.addProperty(info.parserFactory.getMetadataParser().parse(
                        (Attribute) j.next(), info));
                }
            }

            return dimProps;
        } finally {
            trace.exit();
        }
    }

    /**
     * Returns null for an axis with no dimensions and no tuple set expressions. With dimensions
     * only, it returns the cross-joined member sets. With tuple set expressions, it returns
     * whatever the tuple set parser makes of that set, which may be null.
     */
    protected IBIMdxSet getAxisSpecificationSet(IBIAxis axis, BIParserInfo info)
            throws BIOlapQueryException {
        String method = "getAxisSpecificationSet(IBIAxis, BIParserInfo)";
        trace.enter(method, new Object[] {axis, info });
        try {
            assure.notNull(method, info.locale, axis, info);

            IBIMdxSet returnSet = null;
            int size = axis.getAxisDimension().size();

            if (size >= 1) {
                List axisDimensions = null;
                // With several dimensions the list is copied in reverse, because the loop below
                // puts each later set on the left of the cross join. For dimensions A, B, C the
                // list becomes C, B, A and the result is CrossJoin(A, CrossJoin(B, C)), so the
                // original order reads left to right.
                if (size > 1) {
                    axisDimensions = new ArrayList();
                    for (Iterator i = axis.getAxisDimension().iterator(); i.hasNext();) {
                        axisDimensions.add(0, i.next());
                    }
                } else {
                    axisDimensions = axis.getAxisDimension();
                }

                int loopCount = 0;
                for (Iterator iterator = axisDimensions.iterator(); iterator.hasNext();) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) iterator.next();

                    info.context.currentAxisDimension = axisDimension;
                    IBIMdxSet newSet = info.parserFactory.getMemberSetParser().parse(
                        axisDimension.getMemberSet(), info);
                    // The first set from the list becomes the seed, and every following one is
                    // joined in front of the accumulated set.
                    if (loopCount == 0) {
                        returnSet = newSet;
                    } else {
                        returnSet = info.mdxFactory.createSvxCrossJoin(newSet, returnSet);
                    }
                    loopCount++;
                }
            }

            if (axis.getTupleSet().getTupleSetExpression().size() >= 1) {
                returnSet = info.parserFactory.getTupleSetParser().parse(axis.getTupleSet(), returnSet, info);
            }

            return returnSet;
        } finally {
            trace.exit();
        }
    }

}

/*
 * Turns an attribute reference from the query input into an MDX property-value expression for the
 * dimension currently being placed on an axis. The dimension comes from
 * info.context.currentAxisDimension. The property is either one of three fixed member properties
 * or the parsed attribute. A numeric flag is read from the attribute's DATA_TYPE tagged value. All
 * three are passed to info.mdxFactory to build the result, and parsing is done by the metadata
 * parser of info.parserFactory.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap;

import com.sap.ip.bi.sdk.dac.connector.olap.odbo.BIOdboDbTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByMsOlapPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIInputReferenceParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIName;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BITaggedValues;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class BIMsOlapInputReferenceParser extends BIInputReferenceParser {

    private static final Category category = BILoggingSetup.QUERY.getCategory();

    private static final Location location = Location.getLocation(BIMsOlapInputReferenceParser.class);

    private static final BITrace trace = new BITrace(location);

    private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(BIMsOlapInputReferenceParser.class,
        BILoggingSetup.QUERY.getCategory());

    /**
     * Protected so that instances come from a parser factory; BIMsOlapParserFactory creates one
     * lazily and caches it.
     */
    protected BIMsOlapInputReferenceParser() {
        super();
    }

    @Override
    public IBIMdxValueExpression parseAttributeReference(IBIAttributeReference attributeReference, BIParserInfo info)
        throws BIOlapQueryException {
        final String method = "parseAttributeReference(IBIAttributeReference, BIParserInfo)";
        trace.enter(method, new Object [] { attributeReference, info});
        try {
            // Rejects a null attribute reference or info through the assure helper before any
            // parsing starts.
            assure.notNull(method, info.locale, attributeReference, info);

            IBIMdxDimension mdxDimension = info.parserFactory.getMetadataParser().parse(
                info.context.currentAxisDimension.getDimension(), info);

            BIUniqueName.getUniqueName(info.context.currentAxisDimension.getDimension(), info);

            IBIMdxProperty mdxProperty = null;
            String propertyName = BIName.getName(attributeReference.getAttribute(), info);
            // The three standard member columns are matched ignoring case and mapped to
            // user-defined properties by short id, e.g. member_caption becomes CAPTION; any other
            // attribute name goes through the metadata parser.
            if (propertyName.equalsIgnoreCase("MEMBER_CAPTION")) {
                mdxProperty = info.mdxFactory.createUserDefinedPropertyById("CAPTION");
            } else if (propertyName.equalsIgnoreCase("MEMBER_NAME")) {
                mdxProperty = info.mdxFactory.createUserDefinedPropertyById("NAME");
            } else if (propertyName.equalsIgnoreCase("MEMBER_UNIQUE_NAME")) {
                mdxProperty = info.mdxFactory.createUserDefinedPropertyById("UNIQUE_NAME");
            } else {
                mdxProperty = info.parserFactory.getMetadataParser()
                    .parse(attributeReference.getAttribute(), info);
            }
            // Defaults to non-numeric: an empty DATA_TYPE tag leaves it false, and the catch below
            // swallows every exception, so a non-integer value or any failed lookup also leaves it
            // false.
            boolean result = false;
            try {
                String datatypeId = BITaggedValues.getTaggedValue(attributeReference.getAttribute(), "DATA_TYPE", info);
                if (datatypeId.length() >= 1) {
                    int type = Integer.parseInt(datatypeId);
                    result = BIOdboDbTypeEnum.getConstant(type).isNumeric();
                }
            } catch (Exception e) {
                // do not need to handle
            }
            IBIMdxValueExpressionPrimaryByMsOlapPropVal mdxValueExpressionPrimaryByMsOlapPropVal = info.mdxFactory
                .createValueExpressionPrimaryByMsOlapPropVal(mdxDimension, mdxProperty, result);

            return mdxValueExpressionPrimaryByMsOlapPropVal;
        } finally {
            // Runs on every exit path, including thrown exceptions, so the trace.enter above is
            // always matched.
            trace.exit();
        }
    }

}

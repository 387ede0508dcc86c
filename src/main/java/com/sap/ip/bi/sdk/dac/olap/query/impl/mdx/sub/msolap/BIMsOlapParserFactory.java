/*
 * Supplies the MS OLAP variant of the MDX parser factory, which replaces only the input reference
 * parser.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIInputReferenceParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;

public final class BIMsOlapParserFactory extends BIParserFactory {
    private static BIParserFactory factory = null;

    private BIMsOlapParserFactory() {
        super();
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BIParserFactory getInstance() {
        if (factory == null) {
            factory = new BIMsOlapParserFactory();
        }
        return factory;
    }

    @Override
    public BIInputReferenceParser getInputReferenceParser() {
        // Cached in the inherited field, so one parser object serves every caller of this factory.
        if (inputReferenceParser == null) {
            inputReferenceParser = new BIMsOlapInputReferenceParser();
        }
        return inputReferenceParser;
    }

}

package com.sap.ip.bi.sdk.dac.olap.query;

/**
 * All query object factories in one.
 */
public interface IBIAllFactory extends IBIMetadataFactory, IBIMainFactory, IBIVarFactory, IBITupleSetFactory, IBIMemberSetFactory,
		IBIMemberFactory, IBIInputFactory {
}

package com.sap.ip.bi.sdk.dac.olap.query;

/**
 * Gives the factories that create the objects of an OLAP query.
 */
public interface IBIQueryFactory {

	/**
	 * Each getter gives one factory, and each factory creates one kind of query object.
	 */
	public IBIMetadataFactory getMetadataFactory();

	public IBIMainFactory getMainFactory();

	public IBIVarFactory getVarFactory();

	public IBITupleSetFactory getTupleSetFactory();

	public IBIMemberSetFactory getMemberSetFactory();

	public IBIMemberFactory getMemberFactory();

	public IBIInputFactory getInputFactory();

	public IBIAllFactory getAllFactory();
}

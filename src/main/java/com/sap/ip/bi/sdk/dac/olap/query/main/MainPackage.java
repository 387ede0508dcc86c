package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the queries, axes, axis dimensions, member and tuple sets.
 */
public interface MainPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "main"};

	/**
	 * Getters for the five class proxies of this package. Create queries, axes and their parts
	 * through them.
	 */
	IBIQueryClass getIBIQuery();

	IBIAxisClass getIBIAxis();

	IBIAxisDimensionClass getIBIAxisDimension();

	IBIMemberSetClass getIBIMemberSet();

	IBITupleSetClass getIBITupleSet();
}

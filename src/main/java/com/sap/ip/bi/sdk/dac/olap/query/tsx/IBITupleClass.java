package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBITuple}.
 */
public interface IBITupleClass extends RefClass {

	/**
	 * Creates a new tuple through this class proxy.
	 */
	IBITuple createIBITuple();
}

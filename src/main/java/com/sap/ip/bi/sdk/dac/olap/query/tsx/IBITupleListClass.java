package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBITupleList}.
 */
public interface IBITupleListClass extends RefClass {

	/**
	 * Creates a new tuple list through this class proxy.
	 */
	IBITupleList createIBITupleList();
}

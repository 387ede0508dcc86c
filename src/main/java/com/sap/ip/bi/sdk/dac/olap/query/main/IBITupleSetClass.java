package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBITupleSet}.
 */
public interface IBITupleSetClass extends RefClass {

	/**
	 * Obtain this proxy from MainPackage.getIBITupleSet() and create tuple sets through it.
	 */
	IBITupleSet createIBITupleSet();
}

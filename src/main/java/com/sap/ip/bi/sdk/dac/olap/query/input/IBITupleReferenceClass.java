package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBITupleReference}.
 */
public interface IBITupleReferenceClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBITupleReference() and create references through it.
	 */
	IBITupleReference createIBITupleReference();
}

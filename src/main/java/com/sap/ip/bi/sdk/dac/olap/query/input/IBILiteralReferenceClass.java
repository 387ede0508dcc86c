package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILiteralReference}.
 */
public interface IBILiteralReferenceClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBILiteralReference() and create literals through it.
	 */
	IBILiteralReference createIBILiteralReference();
}

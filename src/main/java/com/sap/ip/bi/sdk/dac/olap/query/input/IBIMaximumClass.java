package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMaximum}.
 */
public interface IBIMaximumClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIMaximum() and create maxima through it.
	 */
	IBIMaximum createIBIMaximum();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBISubtraction}.
 */
public interface IBISubtractionClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBISubtraction() and create differences through it.
	 */
	IBISubtraction createIBISubtraction();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMultiplication}.
 */
public interface IBIMultiplicationClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIMultiplication() and create products through it.
	 */
	IBIMultiplication createIBIMultiplication();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIVariance}.
 */
public interface IBIVarianceClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIVariance() and create variances through it.
	 */
	IBIVariance createIBIVariance();
}

package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAxisDimension}.
 */
public interface IBIAxisDimensionClass extends RefClass {

	/**
	 * Obtain this proxy from MainPackage.getIBIAxisDimension() and create axis dimensions through
	 * it.
	 */
	IBIAxisDimension createIBIAxisDimension();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAddition}.
 */
public interface IBIAdditionClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIAddition() and create additions through it.
	 */
	IBIAddition createIBIAddition();
}

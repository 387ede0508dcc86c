package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAttributeReference}.
 */
public interface IBIAttributeReferenceClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIAttributeReference() and create references through
	 * it.
	 */
	IBIAttributeReference createIBIAttributeReference();
}

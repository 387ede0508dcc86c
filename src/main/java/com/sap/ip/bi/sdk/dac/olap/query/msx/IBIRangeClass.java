package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIRange}.
 */
public interface IBIRangeClass extends RefClass {

	/**
	 * Creates a new range selection through this class proxy.
	 */
	IBIRange createIBIRange();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBISort}.
 */
public interface IBISortClass extends RefClass {

	/**
	 * Creates a new sort through this class proxy.
	 */
	IBISort createIBISort();
}

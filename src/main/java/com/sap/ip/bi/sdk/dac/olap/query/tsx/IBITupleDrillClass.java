package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBITupleDrill}.
 */
public interface IBITupleDrillClass extends RefClass {

	/**
	 * Creates a new tuple drill through this class proxy.
	 */
	IBITupleDrill createIBITupleDrill();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILevelDrill}.
 */
public interface IBILevelDrillClass extends RefClass {

	/**
	 * Creates a new level drill through this class proxy.
	 */
	IBILevelDrill createIBILevelDrill();
}

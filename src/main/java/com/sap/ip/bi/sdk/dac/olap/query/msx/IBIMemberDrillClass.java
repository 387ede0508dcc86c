package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMemberDrill}.
 */
public interface IBIMemberDrillClass extends RefClass {

	/**
	 * Creates a new member drill through this class proxy.
	 */
	IBIMemberDrill createIBIMemberDrill();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIDescendantsLevel}.
 */
public interface IBIDescendantsLevelClass extends RefClass {

	/**
	 * Creates a new descendants level selection through this class proxy.
	 */
	IBIDescendantsLevel createIBIDescendantsLevel();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIChildren}.
 */
public interface IBIChildrenClass extends RefClass {

	/**
	 * Creates a new children selection through this class proxy.
	 */
	IBIChildren createIBIChildren();
}

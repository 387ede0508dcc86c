package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICousin}.
 */
public interface IBICousinClass extends RefClass {

	/**
	 * Creates a new cousin expression through this class proxy.
	 */
	IBICousin createIBICousin();
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMember}.
 */
public interface IBIMemberClass extends RefClass {

	/**
	 * Creates a new plain member through this class proxy.
	 */
	IBIMember createIBIMember();
}

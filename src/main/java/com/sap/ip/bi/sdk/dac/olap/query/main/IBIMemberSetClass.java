package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMemberSet}.
 */
public interface IBIMemberSetClass extends RefClass {

	/**
	 * Obtain this proxy from MainPackage.getIBIMemberSet() and create member sets through it.
	 */
	IBIMemberSet createIBIMemberSet();
}

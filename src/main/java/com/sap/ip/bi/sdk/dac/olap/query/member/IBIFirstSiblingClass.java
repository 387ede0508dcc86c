package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIFirstSibling}.
 */
public interface IBIFirstSiblingClass extends RefClass {

	/**
	 * Creates a new first sibling expression through this class proxy.
	 */
	IBIFirstSibling createIBIFirstSibling();
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILastSibling}.
 */
public interface IBILastSiblingClass extends RefClass {

	/**
	 * Creates a new last sibling expression through this class proxy.
	 */
	IBILastSibling createIBILastSibling();
}

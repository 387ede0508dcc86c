package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAncestor}.
 */
public interface IBIAncestorClass extends RefClass {

	/**
	 * Creates ancestor expressions; set the level on each one afterwards.
	 */
	IBIAncestor createIBIAncestor();
}

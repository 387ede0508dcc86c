package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILead}.
 */
public interface IBILeadClass extends RefClass {

	/**
	 * Creates a new lead expression through this class proxy.
	 */
	IBILead createIBILead();
}

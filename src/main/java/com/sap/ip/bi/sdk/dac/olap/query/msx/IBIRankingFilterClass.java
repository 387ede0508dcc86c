package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIRankingFilter}.
 */
public interface IBIRankingFilterClass extends RefClass {

	/**
	 * Creates a new ranking filter through this class proxy.
	 */
	IBIRankingFilter createIBIRankingFilter();
}

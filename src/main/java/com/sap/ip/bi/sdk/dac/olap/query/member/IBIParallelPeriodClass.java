package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIParallelPeriod}.
 */
public interface IBIParallelPeriodClass extends RefClass {

	/**
	 * Creates a new parallel period expression through this class proxy.
	 */
	IBIParallelPeriod createIBIParallelPeriod();
}

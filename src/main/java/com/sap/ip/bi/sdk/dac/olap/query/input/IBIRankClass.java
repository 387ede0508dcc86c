package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIRank}.
 */
public interface IBIRankClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIRank() and create ranks through it.
	 */
	IBIRank createIBIRank();
}

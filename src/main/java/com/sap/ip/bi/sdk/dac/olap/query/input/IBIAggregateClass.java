package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAggregate}.
 */
public interface IBIAggregateClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIAggregate() and create aggregates through it.
	 */
	IBIAggregate createIBIAggregate();
}

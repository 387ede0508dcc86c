package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

import javax.jmi.reflect.RefAssociation;

/**
 * Links a query to the container of its internal memory.
 */
public interface IBIQueryReferenceInternalMemory extends RefAssociation {

	boolean add(IBIQuery query, IBIContainer internalMemory);

	/**
	 * The container holds the query's working state as a plain Object.
	 */
	IBIContainer getInternalMemory(IBIQuery query);
}

package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import javax.resource.ResourceException;

/**
 * The OLAP connection as the query model sees it: it makes the parser of a query, turns that
 * parser into the native query and executes it.
 */
public interface IBIOlapQueryResultProcessor extends IBIOlap {

	/**
	 * Throws ResourceException from javax.resource, while transform and executeInternal throw
	 * BIResourceException.
	 */
	public IBIConnectionInfo getConnectionInfo() throws ResourceException;

	/**
	 * The parser is passed around as Object, so transform and executeInternal expect an object
	 * that this connection's createQueryParser made.
	 */
	public BIOlapDataSourceType getDataSourceType();

	/**
	 * Creates the object that turns the query into the native query (e.g. an MDX generator).
	 */
	public Object createQueryParser(IBIQuery query);

	/**
	 * Returns the native query that the given query parser produces.
	 */
	public Object transform(Object queryParser) throws BIResourceException;

	/**
	 * Executes the native query of the given query parser.
	 */
	public IBIDataSet executeInternal(Object queryParser) throws BIResourceException;
}

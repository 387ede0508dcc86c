package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;

/**
 * Creates the evaluators that render the nodes of a CWM query expression as SQL for one database.
 */
public interface IBIParseNodeFactory {
	/**
	 * The meta data of the database the SQL is written for.
	 */
	public DatabaseMetaData getMetaData();

	/**
	 * BIParseNodeFactory hands out a new evaluator on every call. Each one is bound to the same
	 * connection info and meta data.
	 */
	public IBIParseConstantNode createParseConstantNode() throws BIResourceException;

	public IBIParseElementNode createParseElementNode() throws BIResourceException;

	public IBIParseFeatureNode createParseFeatureNode() throws BIResourceException;
}

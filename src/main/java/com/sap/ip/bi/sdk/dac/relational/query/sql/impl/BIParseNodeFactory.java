package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseConstantNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseElementNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseFeatureNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;

import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.behavioral.Operation;

/**
 * Gives the evaluators that render a CWM query expression (a FeatureNode tree under the _ROOT
 * operation) as SQL for the database of the given meta data.
 */
public class BIParseNodeFactory implements IBIParseNodeFactory
{
	/**
	 * Both the connection info and the meta data are handed to every evaluator this factory
	 * creates.
	 */
	private final IBIConnectionInfo connectionInfo;

	private final DatabaseMetaData meta;

	public BIParseNodeFactory(IBIConnectionInfo connectionInfo, DatabaseMetaData meta)
	{
		this.connectionInfo = connectionInfo;
		this.meta = meta;
	}

	public DatabaseMetaData getMetaData()
	{
		return meta;
	}

	public IBIParseConstantNode createParseConstantNode() throws BIResourceException
	{
		return new BIParseConstantNode(connectionInfo, this);
	}

	public IBIParseElementNode createParseElementNode() throws BIResourceException
	{
		return new BIParseElementNode(connectionInfo, this);
	}

	/**
	 * A feature node is rendered as its operation applied to its arguments.
	 */
	public IBIParseFeatureNode createParseFeatureNode() throws BIResourceException
	{
		// Each call returns a new anonymous evaluator. That evaluator builds a fresh
		// BIParseOperation for every node and passes this factory on, so nested nodes render
		// against the same meta data.
		return new IBIParseFeatureNode()
		{
			public String evaluate(FeatureNode node) throws BIResourceException
			{
				// BIParseNodeFactory.this refers to the factory, not to the anonymous evaluator. A
				// feature that is not an Operation makes the cast throw ClassCastException.
				return new BIParseOperation(connectionInfo, BIParseNodeFactory.this)
					.evaluate((Operation) node.getFeature(), node.getArgument());
			}
		};
	}
}

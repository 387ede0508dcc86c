package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;

/**
 * Base of the node evaluators: the connection info for messages and the factory that gives the
 * database meta data and the evaluators of child nodes.
 */
abstract class BIParseExpressionNode
{
	/**
	 * DEFAULT applies only until a constructor runs. Both constructors overwrite it with the
	 * argument, even when that argument is null.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * This stays null with the one-argument constructor. Subclasses that need meta data or child
	 * evaluators must use the other constructor.
	 */
	protected IBIParseNodeFactory factory = null;

	BIParseExpressionNode(IBIConnectionInfo connectionInfo)
	{
		this.connectionInfo = connectionInfo;
	}

	BIParseExpressionNode(IBIConnectionInfo connectionInfo, IBIParseNodeFactory factory)
	{
		this(connectionInfo);
		this.factory = factory;
	}
}

package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import org.omg.cwm.foundation.expressions.FeatureNode;

/**
 * Renders a feature node, an operation with its arguments, as SQL.
 */
public interface IBIParseFeatureNode {
	/**
	 * Returns the SQL text of the operation applied to the node's arguments.
	 */
	public String evaluate(FeatureNode node) throws BIResourceException;
}

package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import org.omg.cwm.foundation.expressions.ConstantNode;

/**
 * Renders a constant node as an SQL literal.
 */
public interface IBIParseConstantNode {
	/**
	 * Returns the literal exactly as it is written into the SQL text.
	 */
	public String evaluate(ConstantNode node) throws BIResourceException;
}

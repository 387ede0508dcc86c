package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import org.omg.cwm.foundation.expressions.ElementNode;

/**
 * Renders an element node (table or column) as its quoted name parts: catalog, schema, table (and
 * column).
 */
public interface IBIParseElementNode {
	/**
	 * The parts come in the order catalog, schema, table. A column node adds the column as a
	 * fourth part.
	 */
	public String[] evaluate(ElementNode node) throws BIResourceException;
}

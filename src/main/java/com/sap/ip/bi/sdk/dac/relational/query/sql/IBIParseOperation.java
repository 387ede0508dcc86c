package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.objectmodel.behavioral.Operation;

/**
 * Renders an operation with its argument nodes as SQL.
 */
public interface IBIParseOperation {
	public String evaluate(Operation node, List args) throws BIResourceException;
}

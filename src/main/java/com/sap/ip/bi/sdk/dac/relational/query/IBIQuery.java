package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;

/**
 * A relational query: its expression, the command processor that builds it, and its execution.
 */
public interface IBIQuery extends IBIQueryRepository {
	/**
	 * Sets the query expression: a <em>BIQueryExpression</em>, a CWM <em>FeatureNode</em> or null.
	 */
	public void setExpression(Object expression) throws BIResourceException;

	/**
	 * Pending commands are not part of the expression until synchronize runs.
	 */
	public Object getExpression() throws BIResourceException;

	/**
	 * Brings pending commands into the expression and executes the query.
	 */
	public ResultSet execute() throws BIResourceException;

	public boolean supports(IBIRelational.Supports feature);

	/**
	 * Brings the commands pending in the command processor into the expression.
	 */
	public void synchronize() throws BIResourceException;

	/**
	 * Commands added through the processor reach the expression only after synchronize or execute.
	 */
	public IBICommandProcessor getCommandProcessor() throws BIResourceException;
}

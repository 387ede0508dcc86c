package com.sap.ip.bi.sdk.dac.relational.sql.model;

import com.sap.ip.bi.sdk.exception.BISQLException;

/**
 * Any part of the SQL statement model; it renders itself as SQL text.
 */
public interface IBISQLBaseObject {

	/**
	 * Returns the SQL text of this object.
	 */
	public StringBuffer getExpression() throws BISQLException;
}

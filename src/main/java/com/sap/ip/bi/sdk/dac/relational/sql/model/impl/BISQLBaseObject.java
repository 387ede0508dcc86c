package com.sap.ip.bi.sdk.dac.relational.sql.model.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Base of the SQL statement model classes: gives every object its SQL text as string form.
 */
public abstract class BISQLBaseObject implements IBISQLBaseObject {

	/**
	 * meta is accepted but not stored here. Subclasses must keep whatever they need from it
	 * themselves.
	 */
	protected BISQLBaseObject(DatabaseMetaData meta) throws BISQLException {
	}

	public abstract StringBuffer getExpression() throws BISQLException;

	/**
	 * Returns the SQL text, so an object appended to a buffer writes its expression.
	 */
	@Override
	public String toString() {
		try {
			return getExpression().toString();
		}
		catch (BISQLException ex) {
			// If rendering fails, this falls back to the Object form of class name and hash
			// instead of throwing.
			return super.toString();
		}
	}
}

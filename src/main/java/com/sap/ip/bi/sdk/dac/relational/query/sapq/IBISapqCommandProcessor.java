package com.sap.ip.bi.sdk.dac.relational.query.sapq;

import com.sap.ip.bi.sdk.exception.BIResourceException;

/**
 * The command processor part for queries whose where condition is a table of select options.
 */
public interface IBISapqCommandProcessor {
	/**
	 * Adds a select option to the where condition; a query takes either select options or where
	 * comparisons.
	 */
	public void pushWhereSelectOption(IBISapqSelectOption selOpt) throws BIResourceException;
}

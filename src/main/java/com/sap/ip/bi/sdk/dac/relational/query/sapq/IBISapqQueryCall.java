package com.sap.ip.bi.sdk.dac.relational.query.sapq;

import java.util.List;

/**
 * A SAP Query call: functional area, output fields, selection fields and table, sort fields.
 */
public interface IBISapqQueryCall {
	public String getFuncArea();

	/**
	 * The names of the output fields.
	 */
	public List getFields();

	/**
	 * The names of the fields the select options restrict.
	 */
	public List getSelectFields();

	/**
	 * The sort fields, as <em>IBISapqSortField</em>.
	 */
	public List getSortFields();

	/**
	 * One row per select option; the fields these rows restrict are named in getSelectFields.
	 */
	public IBISapqSelectOption[] getSelectTable();
}

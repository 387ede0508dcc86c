package com.sap.ip.bi.sdk.dac.relational.query.sapq;

import java.util.List;

/**
 * A SAP Query call: functional area, output fields, selection fields and table, sort fields.
 */
public interface IBISapqQueryCall {
	public String getFuncArea();

	public void setFuncArea(String funcArea);

	/**
	 * The names of the output fields.
	 */
	public List getFields();

	public void setFields(List fields);

	/**
	 * The names of the fields the select options restrict.
	 */
	public List getSelectFields();

	public void setSelectFields(List selectFields);

	/**
	 * The sort fields, as <em>IBISapqSortField</em>.
	 */
	public List getSortFields();

	public void setSortFields(List sortFields);

	public IBISapqSelectOption[] getSelectTable();

	public void setSelectTable(IBISapqSelectOption[] selectTable);
}

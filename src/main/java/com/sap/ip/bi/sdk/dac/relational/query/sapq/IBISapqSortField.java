package com.sap.ip.bi.sdk.dac.relational.query.sapq;

/**
 * A sort field of a SAP Query call.
 */
public interface IBISapqSortField {
	public String getSortField();

	/**
	 * False sorts descending; getSortField names the field.
	 */
	public boolean isAscending();
}

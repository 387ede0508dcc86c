package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

import java.util.List;

/**
 * The GROUP BY clause: a list of column references.
 */
public interface IBISQLGroupByClause extends IBISQLBaseObject {
	public IBISQLGroupByClause addColumnRef(IBISQLColumnRef columnRef);

	public List getColumnRef();
}

package com.sap.ip.bi.sdk.dac.relational.sql.model;

import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLFromClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLGroupByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLHavingClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLWhereClause;

/**
 * A select statement made of its clauses.
 */
public interface IBISQLSingleRowSelect extends IBISQLBaseObject {

	public void setSelectClause(IBISQLSelectClause selectClause);

	public IBISQLSelectClause getSelectClause();

	public void setFromClause(IBISQLFromClause fromClause);

	public IBISQLFromClause getFromClause();

	public void setWhereClause(IBISQLWhereClause whereClause);

	public IBISQLWhereClause getWhereClause();

	public void setGroupByClause(IBISQLGroupByClause groupByClause);

	public IBISQLGroupByClause getGroupByClause();

	public void setOrderByClause(IBISQLOrderByClause orderByClause);

	public IBISQLOrderByClause getOrderByClause();

	public void setHavingClause(IBISQLHavingClause havingClause);

	public IBISQLHavingClause getHavingClause();
}

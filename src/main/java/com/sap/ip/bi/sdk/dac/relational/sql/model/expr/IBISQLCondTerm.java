package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

import java.util.List;

/**
 * Condition factors joined with AND.
 */
public interface IBISQLCondTerm extends IBISQLBaseObject {
	public IBISQLCondTerm addCondFactor(IBISQLCondFactor condFactor);

	public List getCondFactor();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import java.util.List;

/**
 * The interface of BIMdxSimpleCase.
 */
public interface IBIMdxSimpleCase extends IBIMdxCaseExpression {

	boolean setCaseOperand(IBIMdxCaseOperand value);

	IBIMdxCaseOperand getCaseOperand();

	boolean setSimpleWhenClause(List entries);

	List getSimpleWhenClause();

	boolean addSimpleWhenClause(IBIMdxSimpleWhenClause entries);

	boolean removeSimpleWhenClause(IBIMdxSimpleWhenClause entries);

	boolean setElseClause(IBIMdxElseClause value);

	IBIMdxElseClause getElseClause();
}

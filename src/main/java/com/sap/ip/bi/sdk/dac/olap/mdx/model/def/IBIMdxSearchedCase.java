package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import java.util.List;

/**
 * The interface of BIMdxSearchedCase.
 */
public interface IBIMdxSearchedCase extends IBIMdxCaseExpression {

	boolean setSearchedWhenClause(List entries);

	List getSearchedWhenClause();

	boolean addSearchedWhenClause(IBIMdxSearchedWhenClause entries);

	boolean removeSearchedWhenClause(IBIMdxSearchedWhenClause entries);

	boolean setElseClause(IBIMdxElseClause value);

	IBIMdxElseClause getElseClause();
}

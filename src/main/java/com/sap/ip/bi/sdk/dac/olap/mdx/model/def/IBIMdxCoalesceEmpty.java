package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import java.util.List;

/**
 * The interface of BIMdxCoalesceEmpty.
 */
public interface IBIMdxCoalesceEmpty extends IBIMdxCaseExpression {

	boolean setValueExpression(List entries);

	List getValueExpression();

	boolean addValueExpression(IBIMdxValueExpression entries);

	boolean removeValueExpression(IBIMdxValueExpression entries);
}

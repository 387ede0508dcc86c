package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;

import java.util.List;

/**
 * The interface of BIMdxSapNumericVariable.
 */
public interface IBIMdxSapNumericVariable extends IBIMdxSapSingleVariableSpecification {

	boolean setName(String value);

	String getName();

	boolean setIncluding(boolean value);

	boolean isIncluding();

	boolean setCompOp(IBIMdxCompOp value);

	IBIMdxCompOp getCompOp();

	boolean setValueExpression(List entries);

	List getValueExpression();

	boolean addValueExpression(IBIMdxValueExpression entries);

	boolean removeValueExpression(IBIMdxValueExpression entries);
}

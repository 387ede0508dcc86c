package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;

import java.util.List;

/**
 * The interface of BIMdxMemberSpecification.
 */
public interface IBIMdxMemberSpecification extends IBIMdxSingleFormulaSpecification {

	boolean setMemberName(IBIMdxMemberName value);

	IBIMdxMemberName getMemberName();

	boolean setValueExpression(IBIMdxValueExpression value);

	IBIMdxValueExpression getValueExpression();

	boolean setSolveOrderSpecification(IBIMdxSolveOrderSpecification value);

	IBIMdxSolveOrderSpecification getSolveOrderSpecification();

	boolean setMemberPropertyDefinition(List entries);

	List getMemberPropertyDefinition();

	boolean addMemberPropertyDefinition(IBIMdxMemberPropertyDefinition entries);

	boolean removeMemberPropertyDefinition(IBIMdxMemberPropertyDefinition entries);
}

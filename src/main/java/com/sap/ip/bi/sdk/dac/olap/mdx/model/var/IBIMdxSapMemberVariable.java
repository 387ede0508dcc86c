package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

import java.util.List;

/**
 * The interface of BIMdxSapMemberVariable.
 */
public interface IBIMdxSapMemberVariable extends IBIMdxSapSingleVariableSpecification {

	boolean setName(String value);

	String getName();

	boolean setIncluding(boolean value);

	boolean isIncluding();

	boolean setCompOp(IBIMdxCompOp value);

	IBIMdxCompOp getCompOp();

	boolean setMember(List entries);

	List getMember();

	boolean addMember(IBIMdxMember entries);

	boolean removeMember(IBIMdxMember entries);
}

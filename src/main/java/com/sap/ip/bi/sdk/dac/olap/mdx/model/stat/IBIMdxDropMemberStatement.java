package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import java.util.List;

/**
 * The interface of BIMdxDropMemberStatement.
 */
public interface IBIMdxDropMemberStatement extends IBIMdxDropFormulaStatement {

	boolean setMemberName(List entries);

	List getMemberName();

	boolean addMemberName(IBIMdxMemberName entries);

	boolean removeMemberName(IBIMdxMemberName entries);
}

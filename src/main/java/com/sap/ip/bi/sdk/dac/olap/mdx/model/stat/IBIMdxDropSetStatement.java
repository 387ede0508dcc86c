package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import java.util.List;

/**
 * The interface of BIMdxDropSetStatement.
 */
public interface IBIMdxDropSetStatement extends IBIMdxDropFormulaStatement {

	boolean setSetName(List entries);

	List getSetName();

	boolean addSetName(IBIMdxSetName entries);

	boolean removeSetName(IBIMdxSetName entries);
}

/*
 * Declares setters that name a query axis either by one flag per named axis or by a numeric index;
 * of the flags, only the rows flag can be read back.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * The interface of BIMdxAxisName.
 */
public interface IBIMdxAxisName extends IBIMdxExpression {

	boolean setColumns(boolean value);

	boolean setRows(boolean value);

	boolean isRows();

	boolean setPages(boolean value);

	boolean setChapters(boolean value);

	boolean setSections(boolean value);

	boolean setIndex(IBIMdxIndex value);
}

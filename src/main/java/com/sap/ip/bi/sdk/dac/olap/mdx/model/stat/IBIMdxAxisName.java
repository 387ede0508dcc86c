package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * The interface of BIMdxAxisName.
 */
public interface IBIMdxAxisName extends IBIMdxExpression {

	boolean setColumns(boolean value);

	boolean isColumns();

	boolean setRows(boolean value);

	boolean isRows();

	boolean setPages(boolean value);

	boolean isPages();

	boolean setChapters(boolean value);

	boolean isChapters();

	boolean setSections(boolean value);

	boolean isSections();

	boolean setIndex(IBIMdxIndex value);

	IBIMdxIndex getIndex();
}

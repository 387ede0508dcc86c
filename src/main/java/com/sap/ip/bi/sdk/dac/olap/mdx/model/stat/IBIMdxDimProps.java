package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

import java.util.List;

/**
 * The interface of BIMdxDimProps.
 */
public interface IBIMdxDimProps extends IBIMdxExpression {

	boolean setDimension(boolean value);

	boolean isDimension();

	boolean setProperty(List entries);

	List getProperty();

	boolean addProperty(IBIMdxProperty entries);

	boolean removeProperty(IBIMdxProperty entries);
}

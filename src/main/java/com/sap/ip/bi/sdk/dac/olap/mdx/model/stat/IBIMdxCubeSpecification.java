package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.List;

/**
 * The interface of BIMdxCubeSpecification.
 */
public interface IBIMdxCubeSpecification extends IBIMdxExpression {

	boolean setCubeName(List entries);

	List getCubeName();

	boolean addCubeName(IBIMdxCubeName entries);

	boolean removeCubeName(IBIMdxCubeName entries);
}

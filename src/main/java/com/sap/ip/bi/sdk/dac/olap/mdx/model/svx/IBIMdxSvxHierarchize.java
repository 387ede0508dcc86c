/*
 * Declares the HIERARCHIZE set node and lets callers read back its set argument.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxHierarchize.
 */
public interface IBIMdxSvxHierarchize extends IBIMdxSetValueExpression {

	IBIMdxSet getSet();
}

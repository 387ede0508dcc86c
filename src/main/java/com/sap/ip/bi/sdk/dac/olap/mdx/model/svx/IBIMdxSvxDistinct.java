/*
 * Declares the DISTINCT set node, whose set argument can be read back.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxDistinct.
 */
public interface IBIMdxSvxDistinct extends IBIMdxSetValueExpression {

	IBIMdxSet getSet();
}

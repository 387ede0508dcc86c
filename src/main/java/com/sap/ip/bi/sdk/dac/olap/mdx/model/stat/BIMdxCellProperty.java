package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxText;

/**
 * A cell property such as VALUE, rendered as given.
 */
public final class BIMdxCellProperty extends BIMdxText implements IBIMdxCellProperty {
}

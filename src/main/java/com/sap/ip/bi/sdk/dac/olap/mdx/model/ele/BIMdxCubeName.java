package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A cube name, rendered as given (e.g. [Sales]).
 */
public final class BIMdxCubeName extends BIMdxText implements IBIMdxCubeName {
}

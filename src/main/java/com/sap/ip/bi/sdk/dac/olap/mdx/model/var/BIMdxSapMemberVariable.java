package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

/**
 * A member variable with its members.
 */
public final class BIMdxSapMemberVariable extends BIMdxSapValuesVariable implements IBIMdxSapMemberVariable {
}

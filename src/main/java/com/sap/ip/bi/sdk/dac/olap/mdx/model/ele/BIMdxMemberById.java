package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A member given by its unique name.
 */
public final class BIMdxMemberById extends BIMdxText implements IBIMdxMember, IBIMdxMemberById {
}

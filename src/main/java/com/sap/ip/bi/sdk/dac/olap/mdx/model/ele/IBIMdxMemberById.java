package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxMemberById.
 */
public interface IBIMdxMemberById extends IBIMdxMember {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX member; a member is also a one-member tuple.
 */
public interface IBIMdxMember extends IBIMdxTuple {
}

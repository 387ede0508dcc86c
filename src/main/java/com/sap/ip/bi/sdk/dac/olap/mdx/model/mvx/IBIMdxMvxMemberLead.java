package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberLead.
 */
public interface IBIMdxMvxMemberLead extends IBIMdxMemberValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * A member value expression.
 */
public interface IBIMdxMemberValueExpression extends IBIMdxMember {
}

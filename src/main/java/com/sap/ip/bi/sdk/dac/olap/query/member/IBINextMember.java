package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Next member of a member.
 */
public interface IBINextMember extends IBIMemberExpression {
}

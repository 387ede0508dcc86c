package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Previous member of a member.
 */
public interface IBIPreviousMember extends IBIMemberExpression {
}

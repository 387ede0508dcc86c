package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * First sibling of a member.
 */
public interface IBIFirstSibling extends IBIMemberExpression {
}

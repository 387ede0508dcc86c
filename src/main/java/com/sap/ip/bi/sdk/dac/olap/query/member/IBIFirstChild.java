package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * First child of a member.
 */
public interface IBIFirstChild extends IBIMemberExpression {
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Last child of a member.
 */
public interface IBILastChild extends IBIMemberExpression {
}

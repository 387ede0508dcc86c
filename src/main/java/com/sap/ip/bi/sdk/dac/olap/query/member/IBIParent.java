package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Parent of a member.
 */
public interface IBIParent extends IBIMemberExpression {
}

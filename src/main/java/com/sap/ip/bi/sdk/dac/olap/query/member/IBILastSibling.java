package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Last sibling of a member.
 */
public interface IBILastSibling extends IBIMemberExpression {
}

package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

/**
 * Marks the evaluators that render the nodes of a CWM query expression in the plain form.
 */
interface IBIParseExpressionNode {
}

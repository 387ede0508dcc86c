package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;

import java.util.Map;

/**
 * Base of the plain node evaluators: the symbol table handed on to the evaluators of child nodes
 * and the connection info for messages.
 */
abstract class BIParseExpressionNode implements IBIParseExpressionNode {

    /**
     * Starts as DEFAULT, and the evaluators read its locale when they throw.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Holds the caller's map itself, not a copy, so evaluators that share it see each other's
     * entries.
     */
    protected Map symbolTable;

    BIParseExpressionNode(Map symbolTable) {
        this.symbolTable = symbolTable;
    }
}

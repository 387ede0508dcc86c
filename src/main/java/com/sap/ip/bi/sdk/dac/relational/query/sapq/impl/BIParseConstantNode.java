package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import java.util.Map;

import org.omg.cwm.foundation.expressions.ConstantNode;

/**
 * Renders a constant node as its plain text, without quotes.
 */
class BIParseConstantNode extends BIParseExpressionNode {

    BIParseConstantNode(Map symbolTable) {
        super(symbolTable);
    }

    public String evaluate(ConstantNode node) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(node.getValue());
    }
}

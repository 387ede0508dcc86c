package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Map;

import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.behavioral.Operation;

/**
 * Renders a feature node through the operation it applies to its arguments.
 */
class BIParseFeatureNode extends BIParseExpressionNode {

    BIParseFeatureNode(Map symbolTable) {
        super(symbolTable);
    }

    public String evaluate(FeatureNode node) throws BIResourceException {
        // The feature must be an Operation, else the cast throws ClassCastException. Each call
        // builds a new evaluator that shares this symbol table.
        return new BIParseOperation(symbolTable).evaluate((Operation) node.getFeature(), node.getArgument());
    }
}

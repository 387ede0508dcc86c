/*
 * Turns a CWM element node into its name parts for a column or a table, and rejects every other
 * element.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Map;

import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * Renders an element node as its plain name parts: schema and table, and the column for a
 * column.
 */
class BIParseElementNode extends BIParseExpressionNode {

    BIParseElementNode(Map symbolTable) {
        super(symbolTable);
    }

    /**
     * A column is resolved through its owner to the table, so column CITY of table CUSTOMER in
     * schema SALES gives {SALES, CUSTOMER, CITY}, while the table itself gives {SALES, CUSTOMER}.
     */
    public String[] evaluate(ElementNode node) throws BIResourceException {
        ModelElement element = node.getModelElement();
        if (element instanceof Column) {
            Table table = (Table) ((Column) element).getOwner();
            return new String[] { table.getNamespace().getName(), table.getName(), element.getName() };
        }
        if (element instanceof Table) {
            return new String[] { ((Table) element).getNamespace().getName(), element.getName() };
        }
        // A null element also reaches here and is reported with a null class.
        throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1100",
                new Object[] { element == null ? null : element.getClass() });
    }
}

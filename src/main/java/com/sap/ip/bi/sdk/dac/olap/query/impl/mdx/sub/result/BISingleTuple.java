/*
 * Leaf entry of a totals tree for one axis tuple, whose id is the tuple's row number.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

public class BISingleTuple extends BIAggregate {

    public BISingleTuple(int id, int leftMemberLevel) {
        super(id, leftMemberLevel);
    }

    @Override
    public String toString() {
        return String.valueOf(getId());
    }

}

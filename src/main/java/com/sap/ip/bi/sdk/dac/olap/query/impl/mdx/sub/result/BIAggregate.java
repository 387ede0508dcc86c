/*
 * Base for entries in a totals tree: an id plus the level number of the member to the left, which
 * BITotal uses to pick its highest-level entries.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

public abstract class BIAggregate {

    private final int id;

    private final int leftMemberLevel;

    public BIAggregate(int id, int leftMemberLevel) {
        super();
        this.id = id;
        this.leftMemberLevel = leftMemberLevel;
    }

    /**
     * @return Returns the id.
     */
    public int getId() {
        return id;
    }

    /**
     * @return Returns the leftMemberLevel.
     */
    public int getLeftMemberLevel() {
        return leftMemberLevel;
    }

}

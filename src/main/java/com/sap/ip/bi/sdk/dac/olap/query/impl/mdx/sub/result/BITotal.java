/*
 * Represents one total in a totals tree: it collects single tuples and closed totals of the
 * dimension to its right, and tracks the smallest left-member level among them. Only entries at
 * that level count as its content. Visibility, weight, first row and printed form all come from
 * those entries, recursing into nested totals. Weight is cached on first use.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BITotal extends BIAggregate {

    private final int dimensionIndex;

    /**
     * Row where the total line goes; stays 0 until BIAxisTotalsGenerator sets it when it reports
     * the total.
     */
    private int insertIndex;

    private final boolean calculateResult;

    private final boolean conditional;

    private final List aggregates;

    /**
     * Smallest leftMemberLevel seen so far; Integer.MAX_VALUE while the total is empty.
     */
    private int highestLevel;

    private int weight = -1;

    private int firstRecordIndex = -1;

    public BITotal(int id, int dimensionIndex, boolean calculateResult, boolean conditional, int leftMemberLevel) {
        super(id, leftMemberLevel);
        this.dimensionIndex = dimensionIndex;
        insertIndex = 0;
        this.calculateResult = calculateResult;
        this.conditional = conditional;
        highestLevel = Integer.MAX_VALUE;
        aggregates = new ArrayList();
    }

    /**
     * @return Returns the dimensionIndex.
     */
    public int getDimensionIndex() {
        return dimensionIndex;
    }

    /**
     * @return Returns the insertIndex.
     */
    public int getInsertIndex() {
        return insertIndex;
    }

    /**
     * @param insertIndex The insertIndex to set.
     */
    public void setInsertIndex(int insertIndex) {
        this.insertIndex = insertIndex;
    }

    public void addAggregate(BIAggregate aggregate) {
        aggregates.add(aggregate);
        // Keeps the minimum, e.g. adding entries with levels 2, 1 and 1 leaves highestLevel at 1.
        if (aggregate.getLeftMemberLevel() < highestLevel) {
            highestLevel = aggregate.getLeftMemberLevel();
        }
    }

    /**
     * Keeps insertion order and leaves out entries added at a deeper level than highestLevel.
     */
    public List getHighestLevelTotals() {
        List result = new ArrayList();
        for (Iterator i = aggregates.iterator(); i.hasNext();) {
            BIAggregate aggregate = (BIAggregate) i.next();
            if (aggregate.getLeftMemberLevel() == highestLevel) {
                result.add(aggregate);
            }
        }
        return result;
    }

    /**
     * Goes depth first, in insertion order, descending only through the highest-level entries of
     * each nested total.
     */
    private void collectSingleTuples(List singleTuples) {
        for (Iterator i = getHighestLevelTotals().iterator(); i.hasNext();) {
            BIAggregate aggregate = (BIAggregate) i.next();
            if (aggregate instanceof BISingleTuple) {
                singleTuples.add(aggregate);
            } else {
                ((BITotal) aggregate).collectSingleTuples(singleTuples);
            }
        }
    }

    public List getSingleTuples() {
        List result = new ArrayList();
        collectSingleTuples(result);
        return result;
    }

    /**
     * Counts the highest level aggregates: single tuples and visible totals count once,
     * invisible totals contribute their own weight.
     */
    private int getWeight() {
        // Example: two single tuples weigh 2; one tuple plus an invisible total of weight 2 weighs
        // 3.
        if (weight == -1) {
            int weight = 0;
            for (Iterator i = getHighestLevelTotals().iterator(); i.hasNext();) {
                BIAggregate aggregate = (BIAggregate) i.next();
                if (aggregate instanceof BISingleTuple) {
                    weight++;
                } else {
                    BITotal total = (BITotal) aggregate;
                    if (total.isVisible()) {
                        weight++;
                    } else {
                        weight = weight + total.getWeight();
                    }
                }
            }
            this.weight = weight;
        }
        return weight;
    }

    /**
     * isVisible is recursive function - means highest level totals is invisible then left over counts
     * @return Returns the visible.
     */
    public boolean isVisible() {

        // Example: a conditional total over a single tuple has weight 1 and stays hidden, while an
        // unconditional one is shown whenever calculateResult is set.
        if (calculateResult && (!conditional || getWeight() > 1)) {
            return true;
        }
        return false;
    }

    public int getFirstRecordIndex() {
        // Descends through the first highest-level entry until a single tuple is reached; if any
        // total on the way is empty, iterator().next() throws NoSuchElementException. A result of
        // 0 or less is recomputed on each call.
        if (firstRecordIndex <= 0) {
            boolean stop = false;
            BITotal nestedTotal = this;
            while (!stop) {
                BIAggregate aggregate = (BIAggregate) nestedTotal.getHighestLevelTotals().iterator().next();
                if (aggregate instanceof BISingleTuple) {
                    firstRecordIndex = ((BISingleTuple) aggregate).getId();
                    stop = true;
                } else {
                    nestedTotal = (BITotal) aggregate;
                }
            }
        }
        return firstRecordIndex;
    }

    @Override
    public String toString() {
        // Joins the highest-level entries with commas, with nested totals printing their own
        // entries, e.g. tuple 3 followed by a total printing 1,2 gives 3,1,2.
        StringBuffer buffer = new StringBuffer();
        List highestLevelTotalsDisplay = getHighestLevelTotals();
        int last = highestLevelTotalsDisplay.size() - 1;
        int current = 0;
        for (Iterator i = highestLevelTotalsDisplay.iterator(); i.hasNext();) {
            BIAggregate aggregate = (BIAggregate) i.next();
            buffer.append(aggregate.toString());
            if (current < last) {
                buffer.append(',');
            }
            current++;
        }
        return buffer.toString();
    }
}

/*
 * Walks the tuples of one result axis and builds nested BITotal objects, keeping one open total
 * per dimension position. Each finished visible total is reported to a listener, together with the
 * row where its total line belongs. A group change is found by comparing each tuple's member
 * unique names, except the last dimension's, with those of the previous tuple. Totals from the
 * rightmost position down to the changed one are then closed, and each closed total is added to
 * the total one position to its left. Per-dimension flags come from BIDimensionInfo.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BIDimensionInfo.DimensionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.BINumberRange;

public class BIAxisTotalsGenerator {

    private final IBIDataSet dataSet;

    /**
     * Per axis index: true walks the tuples first to last and places each total line after its
     * group; false walks them last to first and places each total line before its group.
     */
    private final boolean[] bottomTrueTopFalse;

    private final BIDimensionInfo dimensionInfo;

    private final IBIGroupChangeListener groupChangeListener;

    private final BINumberRange numberRange;

    public interface IBIGroupChangeListener {

        public void groupChanged(int axisIndex, BITotal finishedTotal);
    }

    public BIAxisTotalsGenerator(IBIDataSet dataSet, boolean[] bottomTrueTopFalse, BIDimensionInfo dimensionInfo,
        IBIGroupChangeListener groupChangeListener) {
        super();
        this.dataSet = dataSet;
        this.bottomTrueTopFalse = bottomTrueTopFalse;
        this.dimensionInfo = dimensionInfo;
        this.groupChangeListener = groupChangeListener;
        numberRange = new BINumberRange(1);
    }

    public void parseAxis(int axisIndex) throws Exception {
        // An axis outside the data set, or one with an empty dimension info list, is skipped
        // silently.
        int maxAxisIndex = dataSet.getAxisCursor().size() - 1;

        if ((axisIndex > maxAxisIndex)
            || (axisIndex < 0)
            || (dimensionInfo.getDimensionInfos(axisIndex).size() <= 0)) {
            return;
        }

        numberRange.reset();
        IBIAxisCursor axisCursor = dataSet.getAxisCursor(axisIndex);

        boolean bottomTop = bottomTrueTopFalse[axisIndex];

        int dimensionCount = axisCursor.getDimensionCursor().size();

        // initialise iteration data
        String[] uniqueName = new String[dimensionCount];
        int[] levelNumber = new int[dimensionCount];
        // Only the left dimensions are compared for group changes; totals[i] is the open total of
        // dimension position i.
        String[] lastUniqueName = new String[dimensionCount - 1];
        BITotal[] totals = new BITotal[dimensionCount];

        int tupleIndex;
        int next;
        // to insert total line after or before a tuple
        int insert;
        // Example with rows 1 to 3: bottom mode numbers the tuples 1, 2, 3 and inserts at the
        // first row of the next group, ending at 4; top mode numbers them 3, 2, 1 and inserts at
        // tupleIndex + 1, the first row of the group just closed, ending at 1.
        if (bottomTop) {
            tupleIndex = 1;
            next = 1;
            insert = 0;
            axisCursor.beforeFirst();
        } else { // top bottom
            axisCursor.last();
            tupleIndex = axisCursor.getRow();
            next = -1;
            insert = 1;
            axisCursor.afterLast();
        }
        while (bottomTop ? axisCursor.next() : axisCursor.previous()) {

            boolean alreadyFired = false;
            for (int dimensionIndex = 0; dimensionIndex < axisCursor.getDimensionCursor().size(); dimensionIndex++) {
                IBIDimensionCursor dimensionCursor = (IBIDimensionCursor) axisCursor.getDimensionCursor()
                    .get(dimensionIndex);
                uniqueName[dimensionIndex] = dimensionCursor.getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
                levelNumber[dimensionIndex] = dimensionCursor.getInt(IBICursorColumn.LEVEL_NUMBER.toString());
            }
            // check if group changes and fire all totals from right (except the last dimension [no totals available]
            // to the changing group dimension (not alway the last dimension)
            for (int dimensionIndex = 0; dimensionIndex < axisCursor.getDimensionCursor().size() - 1
                && !alreadyFired; dimensionIndex++) {
                if (lastUniqueName[dimensionIndex] != null) {
                    // now compare single dimension
                    if (!uniqueName[dimensionIndex].equals(lastUniqueName[dimensionIndex])) {
                        // Closes totals from the rightmost position down to the one right of the
                        // changed dimension, e.g. with three dimensions and a change in dimension
                        // 0 it closes positions 2 and 1; the loop stops after the endCalculation
                        // dimension.
                        for (int totalsDimensionIndex = dimensionCount - 1; totalsDimensionIndex > dimensionIndex; totalsDimensionIndex--) {
                            groupChanged(axisIndex, totalsDimensionIndex, tupleIndex + insert, levelNumber, totals);
                            if (((DimensionInfo) dimensionInfo.getDimensionInfos(axisIndex).get(totalsDimensionIndex)).endCalculation) {
                                break;
                            }
                        }
                        // Only the leftmost changed dimension is used; changes further right are
                        // covered by the cascade just fired.
                        alreadyFired = true;
                    }
                }
            }

            // the last totals is not fired before the next totals is closing - create if first fired
            if (totals[dimensionCount - 1] == null) {
                int leftMemberLevel = -1;
                if (dimensionCount > 1) {
                    leftMemberLevel = levelNumber[dimensionCount - 2];
                }
                DimensionInfo singleDimensionInfo = (DimensionInfo) dimensionInfo.getDimensionInfos(axisIndex).get(
                    dimensionCount - 1);
                totals[dimensionCount - 1] = new BITotal(numberRange.getNext(dimensionCount - 1), dimensionCount - 1,
                    singleDimensionInfo.calculateResult, singleDimensionInfo.conditional, leftMemberLevel);
            }

            // now having the latest always up to date for the configured dimensions
            totals[dimensionCount - 1].addAggregate(new BISingleTuple(tupleIndex, levelNumber[dimensionCount - 1]));

            // and remember the last unique name to detect group change on next result record
            for (int i = 0; i < lastUniqueName.length; i++) {
                lastUniqueName[i] = uniqueName[i];
            }

            tupleIndex += next;
        }

        // no tuples on this axis, so no totals were created
        if (totals[dimensionCount - 1] == null) {
            return;
        }

        // fire last totals (all dimensions)
        for (int totalsDimensionIndex = dimensionCount - 1; totalsDimensionIndex >= 0; totalsDimensionIndex--) {
            groupChanged(axisIndex, totalsDimensionIndex, tupleIndex + insert, levelNumber, totals);
            if (((DimensionInfo) dimensionInfo.getDimensionInfos(axisIndex).get(totalsDimensionIndex)).endCalculation) {
                break;
            }
        }
    }

    /**
     * Hands the closed total to the total on its left, creating that one on demand; reports it if
     * visible; then opens a fresh total at the same position. levelNumber must still hold the
     * current tuple's levels, because the new totals take their left member level from it.
     */
    private void groupChanged(int axisIndex, int totalsDimensionIndex, int tupleIndex, int[] levelNumber, BITotal[] totals) {
        DimensionInfo singleDimensionInfo = (DimensionInfo) dimensionInfo.getDimensionInfos(axisIndex).get(
            totalsDimensionIndex);

        if (totalsDimensionIndex > 0) {
            // check if inner totals is already created; e.g. at the first time
            if (totals[totalsDimensionIndex - 1] == null) {
                DimensionInfo singleInnerDimensionInfo = (DimensionInfo) dimensionInfo.getDimensionInfos(axisIndex).get(
                    totalsDimensionIndex - 1);
                totals[totalsDimensionIndex - 1] = new BITotal(numberRange.getNext(totalsDimensionIndex - 1),
                    totalsDimensionIndex - 1, singleInnerDimensionInfo.calculateResult,
                    singleInnerDimensionInfo.conditional,
                    totalsDimensionIndex - 2 >= 0 ? levelNumber[totalsDimensionIndex - 2] : -1);
            }
            totals[totalsDimensionIndex - 1].addAggregate(totals[totalsDimensionIndex]);
        }

        // isVisible fixes the weight on its first call; this works because a total gets no more
        // aggregates once it is closed.
        if (totals[totalsDimensionIndex].isVisible()) {
            totals[totalsDimensionIndex].setInsertIndex(tupleIndex);
            groupChangeListener.groupChanged(axisIndex, totals[totalsDimensionIndex]);
        }
        if (totalsDimensionIndex > 0) {
            totals[totalsDimensionIndex] = new BITotal(numberRange.getNext(totalsDimensionIndex), totalsDimensionIndex,
                singleDimensionInfo.calculateResult, singleDimensionInfo.conditional,
                levelNumber[totalsDimensionIndex - 1]);
        }
    }
}

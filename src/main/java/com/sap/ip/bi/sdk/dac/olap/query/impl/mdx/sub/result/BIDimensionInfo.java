/*
 * Decides, per result axis, which axis dimensions need totals and how those totals behave, based
 * on each dimension's result suppression setting in the query. Only data sets with one or two axes
 * get lists. An axis with no rows, or with no dimension that calculates results, keeps an empty
 * list, and BIAxisTotalsGenerator treats that as nothing to do. Row counts come from the data set
 * and dimensions come from the query, both indexed by the same axis number.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BIDimensionInfo {

    /**
     * Flags for one axis dimension: calculateResult when suppression is OFF or CONDITIONAL,
     * conditional only for CONDITIONAL, so BITotal also needs a weight above 1 before it shows a
     * conditional total.
     */
    public final static class DimensionInfo {

        public IBIAxisDimension axisDimension;

        public boolean calculateResult;

        public boolean conditional;

        public boolean beginCalculation;

        public boolean endCalculation;

        private DimensionInfo(IBIAxisDimension axisDimension) {
            this.axisDimension = axisDimension;
            IBIResultSuppressionType resultSuppression = axisDimension.getResultSuppression();
            calculateResult = (resultSuppression == IBIResultSuppressionTypeEnum.OFF)
                || (resultSuppression == IBIResultSuppressionTypeEnum.CONDITIONAL);
            conditional = (resultSuppression == IBIResultSuppressionTypeEnum.CONDITIONAL);

            // the begin calculation is only set in a later step
            beginCalculation = false;
            // the end calculation is set in a later step, on the first dimension of the axis that calculates results
            endCalculation = false;
        }
    }

    // one list of dimension infos per axis
    private List[] dimensionInfos = {Collections.EMPTY_LIST, Collections.EMPTY_LIST};

    // ~ Constructors
    // -------------------------------------------------------------

    public BIDimensionInfo(IBIDataSet dataSet, BIParserInfo info) throws Exception {

       int axesCount = dataSet.getAxisCursor().size();
        
        switch (axesCount) {
        case 1:
            this.dimensionInfos[0] = new ArrayList();
            break;
        case 2:
            this.dimensionInfos[0] = new ArrayList();
            this.dimensionInfos[1] = new ArrayList();
            break;
        default:
            // only one or two axis are supported
            axesCount = 0;
            break;
        }

        for (int i = 0; i < axesCount; i++) {
            // Moves to the last row to read the row count; an axis with no rows gets no totals.
            dataSet.getAxisCursor(i).last();
            int rowCount = dataSet.getAxisCursor(i).getRow();
            if (rowCount > 0) {
                Iterator j = ((IBIAxis) info.query.getAxis().get(i)).getAxisDimension().iterator();
                while (j.hasNext()) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
                    dimensionInfos[i].add(new DimensionInfo(axisDimension));
                    // totals of measure are not allowed to calculate
                    if (axisDimension.getDimension().isMeasure()) {
                        for (Iterator k = dimensionInfos[i].iterator(); k.hasNext();) {
                            DimensionInfo dimensionInfo = (DimensionInfo) k.next();
                            dimensionInfo.calculateResult = false;
                            dimensionInfo.conditional = false;
                        }
                    }
                }
                // if no totals is necessary of that axis all dimensionInfos is set to EMPTY_LIST
                boolean calculateResult = false;
                for (Iterator k = dimensionInfos[i].iterator(); k.hasNext();) {
                    DimensionInfo dimensionInfo = (DimensionInfo) k.next();
                    if (dimensionInfo.calculateResult) {
                        calculateResult = true;
                        break;
                    }
                }
                // Emptying the list here guarantees that a non-empty list holds at least one
                // calculating dimension, so the begin and end lookups below never stay null.
                if (!calculateResult) {
                    dimensionInfos[i] = Collections.EMPTY_LIST;
                }
            } else {
                dimensionInfos[i] = Collections.EMPTY_LIST;
            }
        }

        // beginCalculation marks the rightmost calculating dimension and endCalculation the
        // leftmost; with [A off, B on, C on], B gets endCalculation and C gets beginCalculation.
        for (int i = 0; i < 2; i++) {
            if (dimensionInfos[i].size() > 0) {
                // set begin and end calculation; when begin start calculate subtotals from right side
                DimensionInfo beginDimensionInfo = null;
                DimensionInfo endDimensionInfo = null;
                for (Iterator j = dimensionInfos[i].iterator(); j.hasNext();) {
                    DimensionInfo dimensionInfo = (DimensionInfo) j.next();
                    if (dimensionInfo.calculateResult) {
                        if (endDimensionInfo == null) {
                            endDimensionInfo = dimensionInfo;
                        }
                        beginDimensionInfo = dimensionInfo;
                    }
                }
                beginDimensionInfo.beginCalculation = true;
                endDimensionInfo.endCalculation = true;
            }
        }
    }

    // ~ Methods
    // ----------------------------------------------------------------
    public boolean isTotalsCalculationNecessary() {

        // True when at least one axis kept a non-empty list, which means some dimension calculates
        // totals.
        if ((dimensionInfos[0].size() > 0) || (dimensionInfos[1].size() > 0)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the first axis whose kept list includes a measure dimension, or -1; a measure stays
     * in a list only if some dimension to its right still calculates.
     */
    public int getMeasureAxisIndex() {
        
        for (int i = 0; i < 2; i++) {
            if (dimensionInfos[i].size() > 0) {
                for (Iterator j = dimensionInfos[i].iterator(); j.hasNext();) {
                    DimensionInfo dimensionInfo = (DimensionInfo) j.next();
                    if (dimensionInfo.axisDimension.getDimension().isMeasure()) {
                        return i;
                    }
                }
            }
        }
        return -1;

    }

    /**
     * Any index other than 0 or 1 yields an empty list, so callers can test the size without
     * checking bounds.
     */
    public List getDimensionInfos(int axisIndex) {
        
        switch (axisIndex) {
        case 0:
        case 1:
            return dimensionInfos[axisIndex];
        default:
            return Collections.EMPTY_LIST;
        }
    }

}

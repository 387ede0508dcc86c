/*
 * Computes total cells for a result set by sending extra MDX queries, where each total position in
 * the expanded axes becomes a calculated member that aggregates the detail tuples it sums up.
 * getTotalsDataSet temporarily rewrites the shared select statement in info into a single axis
 * that holds only those calculated members, runs it in chunks, and then restores the formulas and
 * axes. TotalsPositionCalculator maps a cell of the expanded grid to the 1-based place of its
 * calculated member, matching the order in which addTotalsToSelectStatement creates them. Both
 * rely on the newAxesTuples encoding: positive entries are old tuple rows, and -j points to
 * totals[i].get(j).
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.BINumberRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BITotalsDataSet {
    
    // maximum number of calculated members sent in one statement
    private static final int MAX_NUMBER_OF_CALCULATED_MEMBERS = 750;
    
    /**
     * Turns a (column, row) pair of the expanded grid into the 1-based index of the calculated
     * member that holds that cell's total. A cell that is detail on both axes, or that is slot 0,
     * has no such member and raises an exception.
     */
    static public class TotalsPositionCalculator{
        
        /**
         * Number of axes in the data set; only 1 and 2 are handled.
         */
        private final int axesCursorSize;
        private final int[][] newAxesTuples;
        /**
         * Number of totals per axis, not counting the null placeholder at index 0; the second
         * entry is 0 when there is one axis.
         */
        private final int[] totalsCount;
        /**
         * Number of original detail tuples per axis: the array length minus the totals size, since
         * both include slot 0 once.
         */
        private final int[] normalCount;
        
        private TotalsPositionCalculator (IBIDataSet dataSet, List[] totals, int[][] newAxesTuples) throws Exception{   	
            
            axesCursorSize = dataSet.getAxisCursor().size();
            this.newAxesTuples = newAxesTuples;
            totalsCount = new int[]{totals[0].size()-1, (axesCursorSize > 1 ? totals[1].size()-1 : 0)};
            normalCount = new int[]{newAxesTuples[0].length-totals[0].size(), (axesCursorSize > 1 ? newAxesTuples[1].length-totals[1].size() : 0)};	
        }
        
        /**
         * Positions fall into three blocks: totals×totals first, then detail columns × total rows,
         * then total columns × detail rows, each with rows varying fastest. Example with 2 column
         * totals and 2 row totals: old column 2 with old row -1 gives 2*2 + (2-1)*2 + 1 = 7.
         */
        public int getPosition(int newColumn, int newRow){
            
            int returnPosition = 0;
            
            //case 1: only one axis exists
            if(axesCursorSize == 1){
                
                // With one axis the position is simply the total number j, because totals are
                // added in the order they appear along the axis.
                returnPosition = -newAxesTuples[0][newColumn];
            }
            //case 2: two axes exist
            else if(axesCursorSize == 2){
                
                int oldColumn = newAxesTuples[0][newColumn];
                int oldRow = newAxesTuples[1][newRow];
                
                //if old column and old row are negative then 
                //it is a position in the upper left corner - totals\totals
                if(oldColumn < 0 && oldRow < 0){
                    oldColumn = -oldColumn;
                    oldRow = -oldRow;
                    returnPosition = (oldColumn-1)*totalsCount[1] + oldRow; 
                }
                //if old column is positive and old row is negative then 
                //it is a position in the upper right corner - details\totals
                else if (oldColumn > 0 && oldRow < 0){
                    oldRow = -oldRow;
                    returnPosition = totalsCount[0]*totalsCount[1] +
                    (oldColumn-1)*totalsCount[1] + oldRow;
                }
                //if old column is negative and old row is positive then 
                //it is a position in the lower left corner - totals\details
                else if (oldColumn < 0 && oldRow > 0){
                    oldColumn = -oldColumn;
                    // Skips the two earlier blocks, totalsCount[0]*totalsCount[1] plus
                    // normalCount[0]*totalsCount[1] members, before indexing total columns by
                    // detail rows.
                    returnPosition = totalsCount[0]*totalsCount[1]+
                    normalCount[0]*totalsCount[1] + (oldColumn-1)*normalCount[1] + oldRow;
                }
                else throw new RuntimeException(); // error
            }
            else throw new RuntimeException(); // error
            
            return returnPosition;
            
        }
        
    }
    
    /**
     * The totals and newAxesTuples given here must be the same ones passed to getTotalsDataSet, or
     * positions will not line up with the calculated members.
     */
    static public TotalsPositionCalculator getTotalsPositionCalculator
    (IBIDataSet dataSet, List[] totals, int[][] newAxesTuples) throws Exception{
        return new TotalsPositionCalculator(dataSet, totals, newAxesTuples);
    }
    
    /**
     * Returns one data set per chunk of at most MAX_NUMBER_OF_CALCULATED_MEMBERS calculated
     * members, in creation order. The select statement in info is changed in place while this runs
     * and is put back afterwards; if execution throws, the restore steps below are not reached.
     */
    static public IBIDataSet[] getTotalsDataSet(IBIDataSet dataSet, List[] totals, int[][] newAxesTuples, BIParserInfo info) throws Exception{
        
        // A statement without WITH clauses gets an empty formula specification, so calculated
        // members can be appended to it.
        if(info.selectStatement.getFormulaSpecification() == null) {
        	info.selectStatement.setFormulaSpecification(info.mdxFactory.createFormulaSpecification());
        }
        
        List formulaSpecifications = info.selectStatement.getFormulaSpecification().getSingleFormulaSpecification();
        // Remembered so that the formulas added for totals can be removed again after execution.
        int formulaSpecificationSize = formulaSpecifications.size();
        // Copied before the clear below, because clear empties the same live list.
        List axesSpecifications = new ArrayList (info.selectStatement.getAxisSpecification());
        
        info.selectStatement.getAxisSpecification().clear();
        
        // The totals query has only axis 0, whose set starts empty and receives one calculated
        // member per total.
        IBIMdxAxisSpecification singleAxisSpecification = info.mdxFactory.createAxisSpecification(false, info.mdxFactory.createSetByTupc(new ArrayList()), null, BIMdxModelUtilities.getAxisName(0, info.mdxFactory));
        
        info.selectStatement.getAxisSpecification().add(singleAxisSpecification);
        
        addTotalsToSelectStatement(dataSet, totals, newAxesTuples, info);
        
        IBIDataSet[] totalsDataSet = executeCurrentStatement(info);
        
        // Keeps only the formulas that existed before and drops the appended calculated-member
        // formulas from the live list.
        formulaSpecifications.retainAll(new ArrayList(formulaSpecifications.subList(0, formulaSpecificationSize)));
        
        info.selectStatement.setAxisSpecification(axesSpecifications);
        
        return totalsDataSet;
    }
    
    // executes the statement in chunks of at most MAX_NUMBER_OF_CALCULATED_MEMBERS calculated members
    private static IBIDataSet[] executeCurrentStatement(BIParserInfo info) throws Exception {
        
        IBIMdxFormulaSpecification formulaSpecification = info.selectStatement.getFormulaSpecification();
        IBIMdxSetByTupc tupleSet = (IBIMdxSetByTupc)((IBIMdxAxisSpecification)info.selectStatement.getAxisSpecification().get(0)).getSet();
        
        List formulaSpecs = formulaSpecification.getSingleFormulaSpecification();
        List tuples = tupleSet.getTuple();
        
        // Calculated-member formulas are appended last, one per axis tuple, so everything before
        // this offset is a shared formula that every chunk must still carry.
        int formulaOffset = formulaSpecs.size() - tuples.size();
        int totalCalculatedMembers =  tuples.size();
        
        ArrayList results = new ArrayList();
        
        // Example: 1600 calculated members and 2 existing formulas give chunks [0,750), [750,1500)
        // and [1500,1600), sending 752, 752 and 102 formulas. With no members the loop does not
        // run and an empty array is returned.
        for (int currentStart = 0; currentStart < totalCalculatedMembers; currentStart += MAX_NUMBER_OF_CALCULATED_MEMBERS) {
            
            int currentFinish = currentStart + MAX_NUMBER_OF_CALCULATED_MEMBERS;
            
            if (currentFinish >= totalCalculatedMembers) {
                
                currentFinish = totalCalculatedMembers;
            }
            
            // A fresh list holding the shared formulas plus only the members placed on the axis in
            // this chunk, so each axis member has its definition.
            List chunkFormulas = new ArrayList(formulaSpecs.subList(0, formulaOffset));
            chunkFormulas.addAll(formulaSpecs.subList(formulaOffset + currentStart, formulaOffset + currentFinish));
            formulaSpecification.setSingleFormulaSpecification(chunkFormulas);
            
            tupleSet.setTuple(tuples.subList(currentStart, currentFinish));
            
            String totalsMdxStatement = info.selectStatement.getExpression().toString();
            
            printMdxStatement(totalsMdxStatement);
            
            IBIDataSet totalsDataSet = info.olap.execute(totalsMdxStatement);
            
            results.add(totalsDataSet);
        }
        
        // Restores the full formula list so the caller can trim it back to the original formulas;
        // the axis set keeps only the last chunk, which the caller discards when it restores the
        // axes.
        formulaSpecification.setSingleFormulaSpecification(formulaSpecs);
        
        return (IBIDataSet[]) results.toArray(new IBIDataSet[0]);
    }
    
    /**
     * Adds one calculated member per total cell. With one axis it visits totals in axis order;
     * with two axes it visits the three blocks in the order TotalsPositionCalculator expects.
     * numberRange supplies the member numbers, and the loops start at 1 because slot 0 of
     * newAxesTuples is unused.
     */
    private static void addTotalsToSelectStatement(IBIDataSet dataSet, List[] totals, int[][] newAxesTuples, BIParserInfo info) throws Exception {
        
        BINumberRange numberRange = new BINumberRange(1);
        
        int[] oldIndexes;
        
        //case 1: only one axis exists
        if(dataSet.getAxisCursor().size() == 1){
            
            List axesDimensions = ((IBIAxis)info.query.getAxis().get(0)).getAxisDimension();
            // Calculated members are named under the last dimension of the first axis.
            String dimensionName = BIUniqueName.getUniqueName(((IBIAxisDimension)axesDimensions.get(axesDimensions.size()-1)).getDimension(), info);
            
            oldIndexes = new int[1];
            
            List tuples;
            
            for (int i = 1; i < newAxesTuples[0].length; i++){
                if (newAxesTuples[0][i] < 0){
                    oldIndexes[0] = newAxesTuples[0][i];
                    tuples = createTuples(dataSet, oldIndexes, totals, info);
                    addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
                }
            }
        }
        //case 2: two axes exist
        else if (dataSet.getAxisCursor().size() == 2){
            
            List axesDimensions = ((IBIAxis)info.query.getAxis().get(0)).getAxisDimension();
            String dimensionName = BIUniqueName.getUniqueName(((IBIAxisDimension)axesDimensions.get(axesDimensions.size()-1)).getDimension(), info);
            
            //If the last dimension on the 1st axis is a measure
            //then the last dimension on the 2nd axis is taken instead.
            if(((IBIAxisDimension)axesDimensions.get(axesDimensions.size()-1)).getDimension().isMeasure()){
                
                axesDimensions = ((IBIAxis)info.query.getAxis().get(1)).getAxisDimension();
                dimensionName = BIUniqueName.getUniqueName(((IBIAxisDimension)axesDimensions.get(axesDimensions.size()-1)).getDimension(), info);
            }
            
            // This array is reused for every cell; createTuples reads it before the next iteration
            // overwrites it.
            oldIndexes = new int[2];
            
            List tuples;
            
            //upper left corner totals\totals
            for (int i = 1; i < newAxesTuples[0].length; i++){
                if (newAxesTuples[0][i] < 0){
                    oldIndexes[0] = newAxesTuples[0][i];
                    for (int j = 1; j < newAxesTuples[1].length; j++){
                        if (newAxesTuples[1][j] < 0){
                            oldIndexes[1] = newAxesTuples[1][j];
                            tuples = createTuples(dataSet, oldIndexes, totals, info);
                            addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
                        }
                    }
                }
            }
            //upper right corner details\totals
            for (int i = 1; i < newAxesTuples[0].length; i++){
                if (newAxesTuples[0][i] > 0){
                    oldIndexes[0] = newAxesTuples[0][i];
                    for (int j = 1; j < newAxesTuples[1].length; j++){
                        if (newAxesTuples[1][j] < 0){
                            oldIndexes[1] = newAxesTuples[1][j];
                            tuples = createTuples(dataSet, oldIndexes, totals, info);
                            addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
                        }
                    }
                }
            }
            //lower left corner totals\details
            for (int i = 1; i < newAxesTuples[0].length; i++){
                if (newAxesTuples[0][i] < 0){
                    oldIndexes[0] = newAxesTuples[0][i];
                    for (int j = 1; j < newAxesTuples[1].length; j++){
                        if (newAxesTuples[1][j] > 0){
                            oldIndexes[1] = newAxesTuples[1][j];
                            tuples = createTuples(dataSet, oldIndexes, totals, info);
                            addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
                        }
                    }
                }
            }
        }
        else throw new RuntimeException(); //error
    }
    
    
    /**
     * Lists the detail tuples that a total cell aggregates, each as a list of member unique names.
     * A negative index selects totals[axis].get(-index) and yields one tuple per aggregate id; a
     * positive index is a fixed detail row. With two axes the result is the cross product, so a
     * column total with aggregates 4 and 5 and detail row 3 gives tuples (4,3) and (5,3).
     */
    private static List createTuples(IBIDataSet dataSet, int[] oldIndexes, List[] totals, BIParserInfo info) throws Exception {
        
        List tuples = new ArrayList();
        
        //case 1: only one axis exists
        if(oldIndexes.length == 1){
            
            int[] tupleIndexes = new int[1];
            
            // A one-axis call must point at a total, not at a detail row.
            if (oldIndexes[0] >= 0) throw new RuntimeException();//error
            
            BITotal total = (BITotal)totals[0].get(-oldIndexes[0]);
            Iterator i = total.getSingleTuples().iterator();
            
            while(i.hasNext()){
                
                BIAggregate aggregate = (BIAggregate)i.next();
                
                tupleIndexes[0] = aggregate.getId();
                
                tuples.add(createTuple(dataSet, tupleIndexes, info));
            }
        }
        //case 2: two axes exist
        else if (oldIndexes.length == 2){
            
            int[] tupleIndexes = new int[2];
            
            BITotal total[] = new BITotal[2];
            
            for (int i = 0; i < oldIndexes.length; i++){
                if (oldIndexes[i] < 0){
                    total[i] = (BITotal)totals[i].get(-oldIndexes[i]);
                }
            }
            
            Iterator i, j;
            i = total[0] != null ? total[0].getSingleTuples().iterator() : null;
            
            // When this axis is a detail row, the loop runs once with that fixed row and the break
            // below ends it; the null iterator is never touched.
            while(total[0] == null || i.hasNext()){
                
                if (total[0] != null) tupleIndexes[0] = ((BIAggregate)i.next()).getId();
                else tupleIndexes[0] = oldIndexes[0];
                
                j = total[1] != null ? total[1].getSingleTuples().iterator() : null;
                
                while(total[1] == null || j.hasNext()){
                    
                    if (total[1] != null) tupleIndexes[1] = ((BIAggregate)j.next()).getId();
                    else tupleIndexes[1] = oldIndexes[1];
                    
                    tuples.add(createTuple(dataSet, tupleIndexes, info));
                    
                    if (total[1] == null) break;
                }
                
                if (total[0] == null) break;
            }
        }
        else throw new RuntimeException(); //error
        return tuples;
    }
    
    /**
     * Concatenates, for each axis in order, the unique names of all dimension members at the given
     * 1-based row. As a side effect it moves the data set's axis cursors.
     */
    private static List createTuple(IBIDataSet dataSet, int[] tupleIndexes, BIParserInfo info) throws Exception {
        
        List tuple = new ArrayList();
        
        IBIAxisCursor axisCursor;
        IBIDimensionCursor dimensionCursor;
        Iterator j;
        for(int i = 0; i < tupleIndexes.length; i++) {
            axisCursor = dataSet.getAxisCursor(i);
            axisCursor.absolute(tupleIndexes[i]);
            j = axisCursor.getDimensionCursor().iterator();
            while(j.hasNext()){
                dimensionCursor = (IBIDimensionCursor)j.next();
                tuple.add(dimensionCursor.getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString()));
            }
        }
        return tuple;
    }
    
    /**
     * Defines a calculated member named dimensionName.[*n] as the aggregate over the given tuples
     * and places it on axis 0. For example, dimension [Region] with index 3 gives [Region].[*3].
     * The formula and the axis member are appended together, which keeps the formula list and the
     * axis tuple list parallel, as executeCurrentStatement requires.
     */
    private static void addTotalToSelectStatement(String dimensionName,  int calculatedMemberIndex, List tuples, BIParserInfo info) throws Exception {
        
        String calculatedMemberName = dimensionName + ".[*" + calculatedMemberIndex + "]";
        
        List mdxTupleCollection = new ArrayList();
        
        Iterator i = tuples.iterator();
        while(i.hasNext()){
            
            List tuple = (List) i.next();
            List mdxMemberCollection = new ArrayList();
            
            Iterator j = tuple.iterator();
            while(j.hasNext()){
                String memberName = (String) j.next();
                mdxMemberCollection.add(info.mdxFactory.createMemberById(memberName));
            }
            mdxTupleCollection.add(info.mdxFactory.createTupleByMemc(mdxMemberCollection));
        }
        
        IBIMdxMemberName mdxMemberName = info.mdxFactory.createMemberName(calculatedMemberName);
        IBIMdxNvfAggregate mdxAggregate = info.mdxFactory.createNvfAggregate(info.mdxFactory.createSetByTupc(mdxTupleCollection), null);
        IBIMdxFactor mdxFactorForAggregate = info.mdxFactory.createFactor(false, mdxAggregate);
        IBIMdxMemberSpecification mdxMemberSpecification = info.mdxFactory.createMemberSpecification(mdxMemberName, mdxFactorForAggregate, null, null);
        IBIMdxMember mdxCalculatedMember = info.mdxFactory.createMemberById(calculatedMemberName);
        
        info.selectStatement.getFormulaSpecification().addSingleFormulaSpecification(mdxMemberSpecification);
        ((IBIMdxSetByTupc)((IBIMdxAxisSpecification)info.selectStatement.getAxisSpecification().get(0)).getSet()).addTuple(mdxCalculatedMember);
    }
    
    /**
     * Receives each chunk statement before it is executed; its body is empty, so it changes
     * nothing.
     */
    private static void printMdxStatement(String totalsMdxStatement) throws Exception {
    }
    
}

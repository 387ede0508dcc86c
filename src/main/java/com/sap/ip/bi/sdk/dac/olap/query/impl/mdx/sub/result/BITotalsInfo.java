package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This is a wrapper for a datasets. In the moment of the construction it
 * relates datasets and totals information. 
 *
 */
public class BITotalsInfo implements IBITotalsInfo {
	
////////////////////////////////////////////////////
//                 MEMBERS
////////////////////////////////////////////////////
	private final List[] totals;

	private final int[][] newAxesTuples;
    
    private final BITotalsDataSet.TotalsPositionCalculator calculator;
    
    private final IBIDataSet originalDataSet;
	
	private final IBIDataSet[] totalsDataSet;
	
	/**
	 * A synthetic data set which has data from the description of the axes
	 * axesCursors.
	 */
	private final IBIDataSet metadataDataSet;
	
    private final boolean[] trueTopFalseBottom;
    
    private final int totalsDataSetRowCount;

////////////////////////////////////////////////////
//           CONSTRUCTION / LIFECYCLE
////////////////////////////////////////////////////
	/**
	 * Constructor.
	 */
    public BITotalsInfo (
    		List[] totals, 
    		int[][] newAxesTuples, 
    		BITotalsDataSet.TotalsPositionCalculator calculator, 
    		IBIDataSet originalDataSet, 
    		IBIDataSet[] totalsDataSet, 
    		boolean[] trueTopFalseBottom) {
    	// The metadata dataset is built from originalDataSet, so every field it reads must be
    	// assigned before createMetadataDataSet runs.
    	this.totals = totals;
    	this.newAxesTuples = newAxesTuples;
    	this.calculator = calculator;
    	this.originalDataSet = originalDataSet;
    	this.totalsDataSet = totalsDataSet;
    	this.trueTopFalseBottom = trueTopFalseBottom;
    	
    	this.metadataDataSet = createMetadataDataSet();
        // Throws a BIRuntimeException if totalsDataSet is empty, so a BITotalsInfo never exists
        // without at least one totals dataset.
        this.totalsDataSetRowCount = getTotalsDataSetRowCount(totalsDataSet);
    }
    
////////////////////////////////////////////////////
//             ACCESS / QUERY
////////////////////////////////////////////////////
	/**
	 * {@inheritDoc}
	 */
    @Override
	public IBIDimensionCursor getMemberInfo(int axisIndex, int newIndex, int dimensionIndex){
    	IBIDimensionCursor dimensionCursor = null;
    	// Member info is only served here for total rows, which are encoded as negative entries. A
    	// non-negative entry is an original row and is rejected.
    	if (newAxesTuples[axisIndex][newIndex] >= 0) {
        	throw new BIRuntimeException(Locale.getDefault());
    	}
    	try {
    		// Dimensions before the total's dimension index still show a real member. Their info
    		// is taken from a neighbouring original tuple on the original axis cursor.
    		if (!isTotalPosition(axisIndex, newIndex, dimensionIndex)) {
	    		IBIAxisCursor axisCursor = originalDataSet.getAxisCursor(axisIndex);
	    		
	    		int position = newAxesTuples[axisIndex][newIndex];
	    		
				int i = newIndex;
				// Walks from newIndex until a non-negative entry is found. The walk goes forward
				// for a top total and backward for a bottom total.
				while (position < 0) {
			    	// If this is a top total (position < 0), then get the old member info
					// of the next member. If this is a bottom total, then get the old member info
					// of the previous member.
					position = newAxesTuples[axisIndex][i];
					// The step direction is chosen per axis, so every total on an axis must lie on
					// the same side of its members.
					i += trueTopFalseBottom[axisIndex] ? 1 : -1;
				}
	    		axisCursor.absolute(position);
	    		dimensionCursor = (IBIDimensionCursor)
	    			axisCursor.getDimensionCursor().get(dimensionIndex);
    		}
    		else {
	    		// In the case of total member positions, get the property values containing in the 
    			// data from the metadata dataset.
				IBIAxisCursor axisCursor = metadataDataSet.getAxisCursor(axisIndex);
				// The metadata axis has exactly one row. Every total position on an axis shares
				// the same synthetic member values.
				axisCursor.first();
	    		dimensionCursor = (IBIDimensionCursor)
	    			axisCursor.getDimensionCursor().get(dimensionIndex);
    		}
    	}
    	catch (SQLException sqle) {
    		throw new BIRuntimeException(Locale.getDefault(), sqle);
    	}
    	return dimensionCursor;
    }
    
	/**
	 * {@inheritDoc}
	 */
    @Override
	public IBIDataSet getCellInfo(int newColumnIndex, int newRowIndex){
    	// getPosition returns a 1-based index over all totals datasets laid end to end, each
    	// holding totalsDataSetRowCount rows.
    	int indexInTotalsDataSet = calculator.getPosition(newColumnIndex, newRowIndex);
    	try {
    		// Worked example with 5 rows per dataset and index 7: dataset (7-1)/5 = 1, row (7-1)%5
    		// + 1 = 2.
    		int dataSetNumber = (indexInTotalsDataSet - 1) / totalsDataSetRowCount;
			IBIAxisCursor axisCursor = totalsDataSet[dataSetNumber].getAxisCursor(0);
			int actualIndex = (indexInTotalsDataSet - 1) % totalsDataSetRowCount; 
			// Positions the cursor of the returned dataset, so callers read the cell from its
			// current row. The next call moves it again.
			axisCursor.absolute(actualIndex + 1);
			return totalsDataSet[dataSetNumber];
    	}
    	catch (SQLException sqle) {
    		throw new BIRuntimeException(Locale.getDefault(), sqle);
    	}
    }
    
	/**
	 * {@inheritDoc}
	 */
    @Override
	public boolean isTotalRow(int axisIndex, int newIndex) {
    	// A negative entry marks an inserted total row, and a non-negative entry is the row index
    	// in the original axis.
    	boolean result = newAxesTuples[axisIndex][newIndex] < 0;
    	return result;
    }
    
	/**
	 * {@inheritDoc}
	 */
    @Override
	public boolean isTotalPosition(int axisIndex, int newIndex, int dimensionIndex) {
    	if (newAxesTuples[axisIndex][newIndex] >= 0) {
        	return false;
    	}
    	// The negated entry selects the BITotal, for example -2 selects totals[axisIndex].get(2).
    	BITotal total = (BITotal)totals[axisIndex].get(-newAxesTuples[axisIndex][newIndex]);
    	// Dimensions at or after the total's dimension are shown as the total member, while
    	// earlier ones keep their real member.
    	return dimensionIndex >= total.getDimensionIndex();
    }
    
	/**
	 * {@inheritDoc}
	 */
    @Override
	public int getOriginalIndex(int axisIndex, int newIndex) {
    	// Only original rows have an original index. Total rows, which hold negative entries,
    	// throw.
    	int result = newAxesTuples[axisIndex][newIndex];
    	if (result < 0) {
        	throw new BIRuntimeException(Locale.getDefault());
    	}
    	return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public int getRowCount(int axisIndex, boolean withTotals) {
    	int result;
    	if (withTotals) {
    		result = newAxesTuples[axisIndex].length - 1;
    	}
    	else {
    		// Slot 0 of the tuples and entry 0 of the totals are unused: with 11 entries and 3 totals
    		// entries, the result is 10 with totals and 11-3 = 8 without.
    		result = newAxesTuples[axisIndex].length - totals[axisIndex].size();
    	}
    	return result;
    }

////////////////////////////////////////////////////
//            BUSINESS LOGIC
////////////////////////////////////////////////////
    /**
     * Returns the number of rows of the first axis cursor in the first totals
     * dataset. The current row of that cursor is restored afterwards.
     * 
     * @param totalsDataSet The totals datasets; must not be empty.
     * 
     * @return The number of rows in the totals dataset.
     */
    private int getTotalsDataSetRowCount(IBIDataSet[] totalsDataSet) {
		// Without a totals dataset no chunk size can be derived, and getCellInfo would have
		// nothing to index.
		if (totalsDataSet.length <= 0) {
	    	throw new BIRuntimeException(Locale.getDefault());
		}
		try {
			IBIAxisCursor chunkCursor = totalsDataSet[0].getAxisCursor(0);
			int saveCurrentRowIdx = chunkCursor.getRow();
			// The last row number equals the row count. The first totals dataset is taken as the
			// size of every chunk.
			chunkCursor.last();
			int maxTotalsDataSetSize = chunkCursor.getRow();
			// Restores the cursor, so measuring the size does not move callers' position.
			chunkCursor.absolute(saveCurrentRowIdx);
			return maxTotalsDataSetSize;
		}
		catch (SQLException sqle) {
			throw new BIRuntimeException(Locale.getDefault(), sqle);
		}
    }
    
    /**
     * This method creates a metadata dataset which axis cursor has 
     * one row describing all the properties of all dimension member
     * columns for this axis cursor in the original data set. A total dimension
     * does not have a name and a property, like {@link IBICursorColumn#MEMBER_NAME}
     * has standard value which is the same for every member in the dimension. 
     * 
     * @return The metadata data set.
     */
    private IBIDataSet createMetadataDataSet() {
    	BIDataSet dataSet = null;
    	try {
    		// Starts as an empty dataset; one axis cursor with a single row is then added for each
    		// original axis.
    		dataSet = new BIDataSet(
    				IBIConnectionInfo.DEFAULT, 
    				new BIResultSetData(IBIConnectionInfo.DEFAULT, new ArrayList()),
    				new BIColumnMetaData[0],
    				IBIResultSet.Type.ACCESS,
    				false,
            		false);

    		Iterator iterAxis = originalDataSet.getAxisCursor().iterator();
    		while (iterAxis.hasNext()) 
    		{
    			IBIAxisCursor axisCursor = (IBIAxisCursor)iterAxis.next();

    			// Moves the original axis cursor to its first row. This is needed for reading
    			// DIMENSION_UNIQUE_NAME, and the cursor is left there afterwards.
    			axisCursor.first();
    			ArrayList axisContent = new ArrayList();
    			ArrayList axisMetadata = new ArrayList();
    			
    			Iterator iterDimension = axisCursor.getDimensionCursor().iterator(); 
    			while (iterDimension.hasNext()) 
    			{
    				IBIDimensionCursor dimensionCursor = (IBIDimensionCursor)iterDimension.next();
    				ResultSetMetaData dimensionMetaData = dimensionCursor.getMetaData();
    				for (int columnIdx = 1; columnIdx <= dimensionMetaData.getColumnCount(); columnIdx++)
    				{
    					String columnName = dimensionMetaData.getColumnName(columnIdx);

    					// Column names are qualified with the dimension name, so equal property
    					// names in different dimensions do not clash.
    					axisMetadata.add(new BIColumnMetaData(
    							IBIConnectionInfo.DEFAULT, 
    							dimensionMetaData.getColumnType(columnIdx), 
    							BICursorColumn.uniqueName(dimensionCursor.getName(), columnName)));
    					axisContent.add(this.calculateProperyValue(dimensionCursor, columnIdx, columnName));
    				}
    			}
    			
    			// Axes are added in the iteration order of the original axes, so axis indexes
    			// match between both datasets.
    			this.addAxisMetadataToDataset(dataSet, axisCursor, axisContent, axisMetadata);
    		}
    	}
    	catch (SQLException sqle) {
    		throw new BIRuntimeException(Locale.getDefault(), sqle);
    	}
    	return dataSet;
    }

	/**
	 * Adds one row describing all the properties of all dimension member
	 * columns for an axis cursor to the metadata dataset.
	 * 
	 * @param dataSet The current metadata dataset.
	 * @param axisCursor The current axis cursor.
	 * @param axisContent The values of the properties containing in the axis cursor.
	 * @param axisMetadata The metadata of these properties.
	 * 
	 * @throws SQLException if an error occurs while accessing the data set. 
	 */
	private void addAxisMetadataToDataset(
			BIDataSet dataSet,
			IBIAxisCursor axisCursor,
			ArrayList axisContent,
			ArrayList axisMetadata) throws SQLException {
		IBIColumnMetaData[] axisMetaColumns = new IBIColumnMetaData[axisMetadata.size()];
		axisMetaColumns = (IBIColumnMetaData[])axisMetadata.toArray(axisMetaColumns);
		
		// The result set data takes a list of rows, so the one row is put into a list.
		ArrayList tempData = new ArrayList();
		// The one row is stored as an Object array, with its values in the same order as
		// axisMetadata.
		tempData.add(axisContent.toArray(new Object[0]));
		
		IBIResultSetData axisData = new BIResultSetData(IBIConnectionInfo.DEFAULT, tempData);
		com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor axisCursorFactory = 
			dataSet.createAxisCursor(axisData, axisMetaColumns);
		
		int dimensionIdx = 0;
		Iterator iterDimension = axisCursor.getDimensionCursor().iterator(); 
		while (iterDimension.hasNext()) 
		{
			IBIDimensionCursor dimensionCursor = (IBIDimensionCursor)iterDimension.next();
			int width = dimensionCursor.getMetaData().getColumnCount();
			// Each dimension owns the block of its columns (offset, length), in the order the
			// columns were added.
			axisCursorFactory.createDimensionCursor(dimensionCursor.getName(), dimensionIdx, width);
			dimensionIdx += width;
		}
	}
    
    /**
     * Returns the value of a property column in the metadata dataset for a dimension
     * cursor which belongs to the original data set. The properties
     * {@link IBICursorColumn#MEMBER_NAME} and {@link IBICursorColumn#MEMBER_UNIQUE_NAME}
     * return [{dimension}].[{dimension}*]; {@link IBICursorColumn#MEMBER_CAPTION}
     * returns {dimension}*; {@link IBICursorColumn#DIMENSION_UNIQUE_NAME} returns the
     * value of the original member; the other properties return fixed default values.
     * 
     * @param dimensionCursor The dimension cursor in the original data set.
     * @param columnIdx The index of the property in the dimension that this dimension
     * cursor belongs to.
     * @param columnName The name of the this property.
     * 
     * @return The value of the property column.
     * 
     * @throws SQLException if an error occurs while accessing the data set. 
     */
	private Object calculateProperyValue(IBIDimensionCursor dimensionCursor, int columnIdx, String columnName)
	throws SQLException {
		String dimensionName = dimensionCursor.getName();
		if (columnName.equals(IBICursorColumn.MEMBER_NAME.toString()) || 
		    columnName.equals(IBICursorColumn.MEMBER_UNIQUE_NAME.toString())) {
			// For a dimension named D, this gives "[D].[D*]".
			return "[" + dimensionName + "].[" + dimensionName + "*]";
		}
		else if (columnName.equals(IBICursorColumn.MEMBER_CAPTION.toString())){
			return dimensionName + "*";
		}
		else if (columnName.equals(IBICursorColumn.DIMENSION_UNIQUE_NAME.toString())) {
			// Read from the original cursor's current row, which is the first row of the axis.
			return dimensionCursor.getObject(columnIdx);
		}
		else if (columnName.equals(IBICursorColumn.DESCRIPTION.toString()) ||
			columnName.equals(IBICursorColumn.LEVEL_UNIQUE_NAME.toString())) 
		{
			return "";
		}
		else if (
				columnName.equals(IBICursorColumn.CHILDREN_CARDINALITY.toString()) ||
				columnName.equals(IBICursorColumn.LEVEL_NUMBER.toString())) 
		{
			return new Integer(0);
		}
		else if (columnName.equals(IBICursorColumn.MEMBER_DRILLED_DOWN.toString())) {
			return Boolean.FALSE;
		}
		else {
			// Property columns not listed above get a null value in the synthetic row.
			return null;
		}
	}

}

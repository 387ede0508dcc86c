/*
 * Prepares the totals layout for a result set. getTotalsList collects the totals reported for each
 * axis into a list whose slot 0 holds null. getAxesTuplesIndexes then merges those totals with the
 * original tuples into one array per axis, where slot 0 is unused, a positive value is an old
 * 1-based tuple row and -j refers to totals[axis].get(j).
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;

import java.util.ArrayList;
import java.util.List;

public class BITotalsIndexesGenerator {
	
	static public List[] getTotalsList (IBIDataSet dataSet, BIParserInfo info) throws Exception {
		
		final List[] totals = {new ArrayList(), new ArrayList()};
		
		BIDimensionInfo dimensionInfo = new BIDimensionInfo(dataSet, info);
		
		// totals are appended at the bottom unless the axis places results on top
		final boolean[] bottomTrueTopFalse = {true, true};
		// On axes whose result position is TOP, each new total is inserted at the front, so those
		// totals end up in reverse order of reporting.
		for (int i = 0; i < 2; i++) {
            
            if (dimensionInfo.getDimensionInfos(i).size() > 0) {
                
                if (((IBIAxis)info.query.getAxis().get(i)).getResultPosition() == IBIResultPositionTypeEnum.TOP) {
                    bottomTrueTopFalse[i] = false;
                }
            }       
        }
		
		BIAxisTotalsGenerator axisTotalsGenerator = new BIAxisTotalsGenerator (dataSet, bottomTrueTopFalse, dimensionInfo,
		    new BIAxisTotalsGenerator.IBIGroupChangeListener() {
                public void groupChanged(int axisIndex, BITotal total){
                    if (bottomTrueTopFalse[axisIndex]) totals[axisIndex].add(total);
                    else totals[axisIndex].add(0, total);
                }
		});
		
		for(int i = 0; i < 2; i++) {
		    
			if (dimensionInfo.getDimensionInfos(i).size() > 0) {
				axisTotalsGenerator.parseAxis(i);
			}
		}
		
		// The null placeholder makes the totals 1-based, matching the -j encoding.
		totals[0].add(0, null); totals[1].add(0, null);
		
		return totals;
	}
	
	static public int[][] getAxesTuplesIndexes (List[] totals, IBIDataSet dataSet) throws Exception {
		
		List axesCursors = dataSet.getAxisCursor();
        
		int[][] newAxesTuples = {new int[]{}, new int [] {}};
		int oldCount, newCount, newIndex, oldIndex, totalIndex;
		IBIAxisCursor axisCursor;

		for(int i = 0; i < 2 && i < axesCursors.size(); i++) {
			axisCursor = (IBIAxisCursor) axesCursors.get(i);
			axisCursor.last();
			oldCount = axisCursor.getRow();
			newCount = oldCount + totals[i].size();
			newAxesTuples[i] = new int[newCount];
			newIndex = 1; oldIndex = 1; totalIndex = 1;
			// Totals must be sorted by insert index. Example: 3 old rows with totals inserted
			// before rows 2 and 4 give [0, 1, -1, 2, 3, -2]; a total whose index exceeds oldCount
			// goes after the last row.
			while(oldIndex <= oldCount){
				for(int j = totalIndex; j <= totals[i].size()-1; j++){
					BITotal total = (BITotal)totals[i].get(j);
					if(total.getInsertIndex() != oldIndex) break;
					newAxesTuples[i][newIndex++] = -j;
					totalIndex++;
				}
				newAxesTuples[i][newIndex++] = oldIndex++;
			}
			for(int j = totalIndex; j <= totals[i].size()-1; j++){
				newAxesTuples[i][newIndex++] = -j;
			}
		}
		
		return newAxesTuples;
	}
}

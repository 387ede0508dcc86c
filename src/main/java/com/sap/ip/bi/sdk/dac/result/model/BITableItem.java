package com.sap.ip.bi.sdk.dac.result.model;

import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

/**
 * We use an object of this class to hold either members or values of a table
 */
public class BITableItem {
	
	private Object _item = null;

	private int _section = 0;

	private int[] _lvlInfo;

	private int _minLevel = 0;

	private int _maxLevel = 0;

	private int _propertyCount = 0;
	
	private static final Location loc = Location.getLocation(BITableItem.class.getName());
	
	private static final Category cat = BILoggingSetup.QUERY.getCategory();
	
	/**
	 * Creates an item for the given section.
	 * @param section
	 * @param item
	 */
	public BITableItem(int section, Object item) {
		_item = item;
		_section = section;
	}
	
	/**
	 * Creates an item for the given section with level info.
	 * @param section
	 * @param item
	 * @param lvlInfo
	 */
	public BITableItem(int section, Object item, int[] lvlInfo) {
		_item = item;
		_section = section;
		_lvlInfo = lvlInfo;
	}

	/**
	 * returns the area this cell is in. (SECTION_CELLS, SECTION_COLUMN_HEADERS,
	 * ...) Possible values are defined in BIDataSetTableModel
	 * @return _section
	 */
	public int getSection() {
		return _section;
	}
		
	/**
	 * @return _item
	 */		
	public Object getItem() {
		return _item;
	}
	
	/**
	 * @return minimum level
	 */
	public int getMinLevel() {
		// The level getters need the three-argument constructor; items made without level info
		// have none.
		return _lvlInfo[0];
	}

	/**
	 * @return level span + 1
	 */
	public int getLevelCount() {
		// Index 1 already holds the span, so this equals index 2, e.g. span 2 gives 3.
		return _lvlInfo[1] + 1;
	}

	/**
	 * @return header position count
	 */
	public int getHeaderPositionCount() {
		return _lvlInfo[2];
	}
	
	/**
	 * @return  accumulated Header Position Count, index position
	 */
	public int getAccumulatedHeaderPositionCount() {
		return _lvlInfo[3];
	}

	/**
	 * returns the member caption or string of header items,
	 * in case of cells it returns formatted value
	 * @return string
	 */
	@Override
	public String toString() {
		try {
			switch (_section) {
				case BIDataSetTableModel.SECTION_COLUMN_HEADERS :
				case BIDataSetTableModel.SECTION_ROW_HEADERS :
					// Headers hold either a member cursor, shown by its caption, or a plain
					// attribute string.
					if (_item instanceof IBIDimensionCursor) {
						return ((IBIDimensionCursor)_item).getString(IBICursorColumn.MEMBER_CAPTION.toString());
					} else if (_item instanceof String) {
						// attribute names and values are simple strings
						return (String)_item;
					} else {
						// Any other header item falls through to the empty string.
						break;
					}
				case BIDataSetTableModel.SECTION_CELLS :					
						// Cell items are expected to hold BICellData; other contents would fail
						// the cast.
						return ((BICellData)_item).getFormattedValue();
			}
		} catch (SQLException e) {
			cat.errorT(loc, "getString: " + e.getMessage());
			// Cursor errors are logged and shown as text instead of being thrown.
			return "#error!";
		}
		return "";
	}
	
	/** 
	 * returns relative level if item is a member
	 * otherwise 0
	 * @return relative level
	 */
	public int getRelativeLevel(){
		int relativeLevel = 0;
		try {
			// Only header items holding a member cursor have a level; items without
			// level info fail in getMinLevel.
			if ((_section == BIDataSetTableModel.SECTION_ROW_HEADERS || _section == BIDataSetTableModel.SECTION_COLUMN_HEADERS)
					&& _item instanceof IBIDimensionCursor)
					relativeLevel = ((IBIDimensionCursor)_item).getInt(IBICursorColumn.LEVEL_NUMBER.toString()) - getMinLevel();
		} catch (SQLException e) {
			return 0;
		}
		return relativeLevel;
	}
}

package com.sap.ip.bi.sdk.dac.result.model;

import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * <br>
 * Table view of a data set: header rows, header columns and cells.
 */
public class BIDataSetTableModel {

	/** Constant: SECTION_CELLS */
	public final static int SECTION_CELLS = 0;
	
	/** Constant: SECTION_COLUMN_HEADERS */
	public final static int SECTION_COLUMN_HEADERS = 1;
	
	/** Constant: SECTION_ROW_HEADERS */
	public final static int SECTION_ROW_HEADERS = 2;
	
	/** Constant: SECTION_LABELS */
	public final static int SECTION_LABELS = 3;
	
	private final static int MEMBER_CAPTION = -1;

	private IBIDataSet _dataset = null;

	private IBIAxisCursor _cols = null;

	private IBIAxisCursor _rows = null;

	private int _dimCols = 0;
	
	private int _dimRows = 0;

	private int[] _colPropCount = null;

	private int[] _rowPropCount = null;

	private int _nHeaderCols = 0;

	private int _nHeaderRows = 0;

	private int _nTotalCols = 0;

	private int _nTotalRows = 0;

	private int _actualCol = 0;

	private int _actualRow = 0;

	private int[][] _colInfo = null;

	private int[][] _rowInfo = null;
	
	private boolean _isDisplayingHierarchy;

	private int[][] _colLvlInfo = null;

	private int[][] _rowLvlInfo = null;

	private static final Location loc = Location.getLocation(BIDataSetTableModel.class.getName());

	private static final Category cat = BILoggingSetup.QUERY.getCategory();

	/** 
	 * Creates a table model for the given data set.
	 * @param dataset
	 * @param isDisplayingHierarchy
	 * @throws BISQLException
	 */
	public BIDataSetTableModel(IBIDataSet dataset, boolean isDisplayingHierarchy) throws BISQLException {
		_dataset = dataset;
		_isDisplayingHierarchy = isDisplayingHierarchy;
		try {
			// With no axes the model is a single cell, no headers and no cursors, so getValueAt
			// only ever reaches the cell section.
			if (dataset.getAxisCursor().size() == 0) {
				_cols = null;
				_rows = null;
				_isDisplayingHierarchy = false;
				_nTotalCols = 1;
				_nTotalRows = 1;
				_nHeaderCols = 0;
				_nHeaderRows = 0;
				return;
			} else if (dataset.getAxisCursor().size() == 1) {
				// One axis puts everything on columns; hierarchy display is turned off because the
				// level math below would need a row axis too.
				_cols = dataset.getAxisCursor(0);
				_rows = null;
				_isDisplayingHierarchy = false;
			} else {
				_cols = dataset.getAxisCursor(0);
				_rows = dataset.getAxisCursor(1);
			}

			int colNum = 0;
			int rowNum = 0;

			// Moving to the last position makes getRow() the axis length, e.g. 12 tuples gives 12
			// data columns.
			_cols.last();
			colNum = _cols.getRow();

			_dimCols = _cols.getDimensionCursor().size();
			// Header rows start with one caption row per column dimension; attribute rows and
			// level rows are added below.
			_nHeaderRows = _dimCols;
			if (_rows != null) {
				_rows.last();
				rowNum = _rows.getRow();

				_dimRows = _rows.getDimensionCursor().size();
				_nHeaderCols = _dimRows;
			}

			// Sized before the loops fill them; _rowPropCount stays empty when there is no row
			// axis, which setHeaderPositionInfo relies on since _dimRows is then 0.
			_colPropCount = new int[_dimCols];
			_rowPropCount = new int[_dimRows];

			// Iterate over dimension cursors
			int dimNum = 0;
			// rows
			if (_rows != null) {
				Iterator rowDimIterator = _rows.getDimensionCursor().iterator();
				while (rowDimIterator.hasNext()) {
					IBIDimensionCursor dim = (IBIDimensionCursor)rowDimIterator.next();
					_rowPropCount[dimNum] = dim.getDimensionAttributeCursor().size();
					_nHeaderCols += _rowPropCount[dimNum];
					dimNum++;
				}
			}
			// cols
			dimNum = 0;
			Iterator colDimIterator = _cols.getDimensionCursor().iterator();
			while (colDimIterator.hasNext()) {
				IBIDimensionCursor dim = (IBIDimensionCursor)colDimIterator.next();
				_colPropCount[dimNum] = dim.getDimensionAttributeCursor().size();
				_nHeaderRows += _colPropCount[dimNum];
				dimNum++;
			}

			// Level info is built before the hierarchy rows are counted because those rows come
			// from the level span in index 1.
			_colLvlInfo = getLevelInfo(_dimCols, _cols, null);
			if (_rows != null) {
				_rowLvlInfo = getLevelInfo(_dimRows, _rows, null);
			}

			// additional rows to display hierarchy levels
			if (_isDisplayingHierarchy) {
				// Each column dimension gets one extra header row per level beyond its lowest,
				// e.g. levels 2 to 4 add 2 rows.
				for (int i = 0; i < _dimCols; i++) {
					_nHeaderRows += _colLvlInfo[i][1];
				}
			}

			// allocate Header Info
			if (_nHeaderCols > 0) {
				// Total rows are set only when there are header columns, so a column-only axis
				// leaves _nTotalRows at 0 here and the size fix below applies.
				_colInfo = new int[_nHeaderCols][2];
				_nTotalRows = rowNum + _nHeaderRows;
			}
			if (_nHeaderRows > 0) {
				_rowInfo = new int[_nHeaderRows][2];
				_nTotalCols = colNum + _nHeaderCols;
			}

			// fix size
			if (_nTotalRows == 0) {
				// All header rows sit over one data row.
				_nTotalRows = _nHeaderRows + 1;
			}
			if (_nTotalCols == 0) {
				// Without columns there is nothing to show, so the grid falls back to one cell.
				_nTotalCols = 1;
				_nTotalRows = 1;
			}

			loc.debugT(cat, "_cols.getMetaData().getColumnCount()=" + _cols.getMetaData().getColumnCount());
			if (_rows != null) {
				loc.debugT(cat, "_rows.getMetaData().getColumnCount()=" + _rows.getMetaData().getColumnCount());
			}
			loc.debugT(cat, "TotalCols = " + _nTotalCols);
			loc.debugT(cat, "TotalRows = " + _nTotalRows);
			loc.debugT(cat, "HeaderCols = " + _nHeaderCols);
			loc.debugT(cat, "HeaderRows = " + _nHeaderRows);
		} catch (SQLException e) {
			cat.errorT(loc, "Error in Dataset" + e.toString());
			throw new BISQLException(Locale.getDefault(),e);
		}
		
		// Runs after the try so both axes are fully measured; row info describes header rows and
		// takes level rows, column info does not.
		_rowInfo = setHeaderPositionInfo(_rowInfo, _colPropCount, _dimCols, true);
		_colInfo = setHeaderPositionInfo(_colInfo, _rowPropCount, _dimRows, false);
		
	} // Constructor end

	/**
	 * Returns a 2d integer array with relative levels of one axis.
	 * [MIN_LEVEL][MAX_LEVEL - MIN_LEVEL][LVL_COUNT][ACCUMULATED_HEADER_POSITION_COUNT]
	 * @param axisCursor
	 * @param dimensionsOnAxis
	 * @param dimPropertyCount
	 * @return 2d array
	 * @throws SQLException
	 */
	private int[][] getLevelInfo(int dimensionsOnAxis, IBIAxisCursor axisCursor, int[] dimPropertyCount)
		throws SQLException {
		int lvl = 0;
		int accumulatedHeaderPositions = 0;
		// Per dimension: min level, span, span + 1, and the sum of the previous dimensions' index
		// 2 values.
		int[][] lvlInfo = new int[dimensionsOnAxis][4];
		IBIDimensionCursor dim = null;
		Iterator dimCursorIterator = null;
		for (int i = 0; i < dimensionsOnAxis; i++) {
			lvlInfo[i][3] = accumulatedHeaderPositions;
			// The cursor is rewound for each dimension, so it ends after the last tuple.
			axisCursor.beforeFirst();
			while (axisCursor.next()) {
				dim = (IBIDimensionCursor)axisCursor.getDimensionCursor().get(i);
				lvl = dim.getInt(IBICursorColumn.LEVEL_NUMBER.toString());
				// The first tuple seeds the minimum since the array starts at 0; the maximum keeps
				// 0 as its seed, so all-negative levels leave max at 0.
				if (axisCursor.isFirst()) {
					lvlInfo[i][0] = lvl;
				}
				lvlInfo[i][0] = (lvl < lvlInfo[i][0]) ? lvl : lvlInfo[i][0];
				lvlInfo[i][1] = (lvl > lvlInfo[i][1]) ? lvl : lvlInfo[i][1];
			}
			// Converts the maximum into a span, e.g. min 1 and max 3 give span 2 and count 3.
			lvlInfo[i][1] = lvlInfo[i][1] - lvlInfo[i][0];
			lvlInfo[i][2] = lvlInfo[i][1] + 1;
			accumulatedHeaderPositions += lvlInfo[i][2];
		}
		return lvlInfo;
	}

	/**
	 *Fills passed integer array postionInfo and returns it 
	 *this info contains dimension and property header order for Axis 
	 *If isColumnHeaderInfo is set, the positions for levels are added as well
	 * @param positionInfo
	 * @param dimensionPropertyCount
	 * @param dimensionsOnAxis
	 * @param isColumnHeaderInfo
	 * @return 2d array
	 */
	private int[][] setHeaderPositionInfo(int[][] positionInfo, int[] dimensionPropertyCount, int dimensionsOnAxis, boolean isColumnHeaderInfo) {
		int position = 0;
		// Order per dimension: caption, then level rows (column headers only), then one slot per
		// attribute; the array must be sized for exactly this total.
		for (int i = 0; i < dimensionsOnAxis; i++) {
			positionInfo[position][0] = i;
			positionInfo[position++][1] = MEMBER_CAPTION;
			
			// add additional positions for levels
			if (isColumnHeaderInfo && _isDisplayingHierarchy) {
				// Level rows reuse MEMBER_CAPTION so they also render the member.
				for (int j = 0; j < _colLvlInfo[i][1]; j++) {
					positionInfo[position][0] = i;
					positionInfo[position++][1] = MEMBER_CAPTION;
				}
			}
			// add properties
			for (int j = 0; j < dimensionPropertyCount[i]; j++) {
				positionInfo[position][0] = i;
				positionInfo[position++][1] = j;
			}
		}
		return positionInfo;
	}

	/**
	 * This method checks a given cell (row/col) and returns related table area / section
	 * @param row
	 * @param col
	 * @return SECTION_CELLS, SECTION_COLUMN_HEADERS, SECTION_ROW_HEADERS or SECTION_LABELS
	 */
	private int getSection(int row, int col) {
		// Headers occupy the top and left bands; everything else below and right of both is data,
		// and the top left corner holds labels.
		if (row < _nHeaderRows && col >= _nHeaderCols) {
			// between horizontal header and mdx cell area
			return SECTION_COLUMN_HEADERS;
		} else if (col < _nHeaderCols && row >= _nHeaderRows) {
			// between vertical header and mdx cell area
			return SECTION_ROW_HEADERS;
		} else if (row >= _nHeaderRows && col >= _nHeaderCols) {
			// within mdx cell area
			return SECTION_CELLS;
		} else {
			// labels, in top left table corner
			return SECTION_LABELS;
		}
	}

	/**
	 * Returns column count
	 * @return number of columns
	 */
	public int getColumnCount() {
		return _nTotalCols;
	}

	/**
	 * Returns row count
	 * @return number of rows
	 */
	public int getRowCount() {
		return _nTotalRows;
	}

	/**
	 * Returns the Value of the given position
	 * @param rowIndex
	 * @param colIndex
	 * @throws BISQLException
	 * @return BITableItem if found, otherwise null
	 */
	public BITableItem getValueAt(int rowIndex, int colIndex) throws BISQLException {
		// Turns table coordinates into 0-based axis positions; cursor positions are 1-based, hence
		// the + 1 below.
		_actualCol = colIndex - _nHeaderCols;
		_actualRow = rowIndex - _nHeaderRows;
		IBIDimensionCursor dim = null;
		Iterator dimCursorIterator = null;
		try {
			switch (getSection(rowIndex, colIndex)) {
				case SECTION_ROW_HEADERS :
					_rows.absolute(_actualRow + 1);
					dimCursorIterator = _rows.getDimensionCursor().iterator();
					int i = 0;
					// Stops at the dimension named by the position info; if the index were past
					// the end, the last dimension would be used.
					while (dimCursorIterator.hasNext()){
						dim = (IBIDimensionCursor)dimCursorIterator.next();
						if (i == _colInfo[colIndex][0]) {
							break;
						}
						i++;
					}
					
					switch (_colInfo[colIndex][1]) {
						case MEMBER_CAPTION :
							{
							return new BITableItem(
								SECTION_ROW_HEADERS,
								dim,
								_rowLvlInfo[_colInfo[colIndex][0]]);
							}
						default:
							{
							List rc = dim.getDimensionAttributeCursor();
							Iterator rci = rc.iterator();
							IBIDimensionAttributeCursor ac = null;
							int j = 0;
							// Stops at the attribute with the recorded index, walking the list in
							// order.
							while(rci.hasNext()){
								ac = (IBIDimensionAttributeCursor)rci.next();
								if (j == _colInfo[colIndex][1]){
										break;	
								}
								j++;
							}
							return new BITableItem(
								SECTION_ROW_HEADERS,
								ac.getString(IBICursorColumn.VALUE.toString()),
								_rowLvlInfo[_colInfo[colIndex][0]]);
							}
					}


				case SECTION_CELLS :
					String formattedValue = "";
					Object value = null;
					int type = 0;
					// With a missing axis only that axis keeps its position; the data set reads
					// the cell at the current axis positions.
					if(_cols != null)
						_cols.absolute(_actualCol + 1);
					if(_rows != null)
						_rows.absolute(_actualRow + 1);
					try {
						formattedValue = _dataset.getString(IBICursorColumn.FORMATTED_VALUE.toString());
						type = _dataset.getInt(IBICursorColumn.DATATYPE.toString());
						value = _dataset.getObject(IBICursorColumn.VALUE.toString());
					} catch (SQLException e) {
						//cell is empty
						formattedValue = "";
						value = "";
						type = 0;
					}
					return new BITableItem(SECTION_CELLS,new BICellData(formattedValue,type,value));

				case SECTION_COLUMN_HEADERS :
					_cols.absolute(_actualCol + 1);
					dimCursorIterator = _cols.getDimensionCursor().iterator();
					i = 0;
					while (dimCursorIterator.hasNext() ){
						dim = (IBIDimensionCursor)dimCursorIterator.next();
						if (i==_rowInfo[rowIndex][0]){
							break;
						}
						i++;
					}
					
					switch (_rowInfo[rowIndex][1]) {
						case MEMBER_CAPTION :
							return new BITableItem(SECTION_COLUMN_HEADERS, dim, _colLvlInfo[_rowInfo[rowIndex][0]]);
						default :
							//iterate over dim properties
							List rc= dim.getDimensionAttributeCursor();
							Iterator rci = rc.iterator();
							IBIDimensionAttributeCursor ac = null;
							int j =0;
							while(rci.hasNext()){
								ac = (IBIDimensionAttributeCursor)rci.next();
								if (j == _rowInfo[rowIndex][1]){
										break;	
								}
								j++;
							}
							// Column attribute items carry the row header section constant and the
							// attribute value.
							return new BITableItem(
								SECTION_ROW_HEADERS,
								ac.getString(IBICursorColumn.VALUE.toString()),
								_colLvlInfo[_rowInfo[rowIndex][0]]);
					}

				default :
					// Corner labels are always empty strings.
					return new BITableItem(SECTION_LABELS, "");
			}
		} catch (SQLException e) {
			cat.errorT(loc, "getValueAt: " + e.getMessage());
			throw new BISQLException(Locale.getDefault(),e);
		}
	}
}

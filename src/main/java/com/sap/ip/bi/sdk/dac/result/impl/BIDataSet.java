package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation des Datensatzes zu einer Query, der aus zwei oder mehreren IBIResultSet
 * Objekten besteht.
 *
 */

public class BIDataSet extends BIResultSet implements IBIDataSet, IBISynchronizeCursor
{
  /**
   * Name des Cursors, der die Spaltendefinition der <code>resultSet</code> enthaelt.
   */
  private static final String COLUMN_CURSOR = "COLUMNS";

  /**
   * Name des Cursors, der die Zeilendefinition der <code>resultSet</code> enthaelt.
   */
  private static final String ROW_CURSOR = "ROWS";

  /**
   * Defines the cursor name, that contains the index cellset definitions for the
   * <code>resultSet</code>.
   */
  private static final String PAGES_CURSOR = "PAGES";

  /**
   * Defines the cursor name, that contains the axis definition for the <code>resultSet</code>.
   */
  private static final String SLICER_CURSOR = "SLICER";

  /**
   * Maps the axis identification string to it's internal identifier (integer)
   * constant.
   */
  private static final HashMap axisMap = new HashMap();

  /**
   * Combines several axis cursors with a cell cursor. Moving on the axes is turned into an
   * absolute row position in the cells through a mixed-radix offset.
   */
  private static final boolean tracePrivateMethods = false;

  private static final Location loggingLoc =
    Location.getLocation(BIDataSet.class.getName());

  private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

  private IBIMonitor monitor = null;
  private ArrayList axis = null;
  private int [] dimensionCount;
  private int [] rowDelta;
  /**
   * Unused here. createAxisCursor declares its own local with this name.
   */
  private int ordinal = -1;
  private boolean isInitialized = false;
  private static final boolean rowMajorNavigation = true;
  /**
   * When true, public ordinals count from the last added axis backwards, both in
   * getAxisCursor(int) and in AxisList.
   */
  private final boolean revertAxisOrder;
  
  private int currentAxisCursor = 0;

  /**
   * The string names map onto the raw insertion order in axis. This map is not reversed, unlike
   * the int lookup. SLICER has no entry, so getAxisCursor("SLICER") always throws.
   */
  static
  {
    axisMap.put(COLUMN_CURSOR, new Integer(0));
    axisMap.put(ROW_CURSOR, new Integer(1));
    axisMap.put(PAGES_CURSOR, new Integer(2));
  }

  /**
   * List that contains all the axis.
   */
  private class AxisList extends AbstractList
  {
    public int size()
    {
      return axis != null?axis.size():0;
    }

    /**
     * Live view over axis. Axes added later show up without copying the list.
     */
    public Object get(int index) throws IndexOutOfBoundsException
    {
      if(axis == null)
      {
        throw new IndexOutOfBoundsException();
      }
      
      if(revertAxisOrder)
      {
        return axis.get(axis.size() - index - 1);  
      }
      else
      {
        return axis.get(index);
      }
      
      
    }
  }
  private AxisList axisList = new AxisList();

  public BIDataSet(
    IBIResultSetData rsData, 
    IBIColumnMetaData[] metaData, 
    IBIResultSet.Type type,
    boolean reversePageAxisMode,
    boolean resultSetUpdateable)
    throws SQLException
  {
    super(rsData, metaData, type, resultSetUpdateable);
    this.revertAxisOrder = reversePageAxisMode;
    axis = new ArrayList();
  }

  public BIDataSet(
    IBIResultSetData rsData, 
    IBIColumnMetaData[] metaData,
    boolean reversePageAxisMode)
    throws SQLException
  {
    super(rsData, metaData);
    axis = new ArrayList();
    this.revertAxisOrder = reversePageAxisMode;
  }

  public BIDataSet(
    IBIConnectionInfo connInfo,
    IBIResultSetData rsData, 
    IBIColumnMetaData[] metaData, 
    IBIResultSet.Type type,
    boolean reversePageAxisMode,
    boolean resultSetUpdateable)
    throws SQLException
  {
    super(connInfo, rsData, metaData, type, resultSetUpdateable);
    this.revertAxisOrder = reversePageAxisMode;
    axis = new ArrayList();
  }

  public BIDataSet(
    IBIConnectionInfo connInfo,
    IBIResultSetData rsData, 
    IBIColumnMetaData[] metaData,
    boolean reversePageAxisMode)
    throws SQLException
  {
    super(connInfo, rsData, metaData);
    axis = new ArrayList();
    this.revertAxisOrder = reversePageAxisMode;
  }
  
  /**
   * Looks up an axis by name through axisMap. The stored position is used as is, even when
   * revertAxisOrder is set.
   */
  private com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(String axisName) throws SQLException
  {
    final String method = "getAxisCursor(String)";

    loggingLoc.entering(method, new Object [] {axisName});
  
    try 
    {
      // The first access computes the row deltas. Adding an axis later makes the next access
      // run initialize again.
      if(!isInitialized)
      {
        initialize();
      }
  
      Integer ordinal = (Integer)axisMap.get(axisName);
      
      if(     (ordinal == null)
           || (ordinal.intValue() < 0)
           || (ordinal.intValue() >= axis.size())
           || (axis.get(ordinal) == null))
      {
         SQLException sqx = new BISQLException( 
           connectionInfo.getLocale(), 
           "sdk.dac.rel.result_5001",  
           new Object[]{axisName});
         
         loggingLoc.throwing(method, sqx);
         throw sqx;
      }

      return (IBIAxisCursor)axis.get(ordinal);
    }
    finally 
    {
      loggingLoc.exiting();
    }
  }
  
  /**
   * @see IBIDataSet#getAxisCursor(int)
   */
  public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException
  {
    final String method = "getAxisCursor(int)";

    loggingLoc.entering(method, new Object [] {new Integer(axisOrdinal)});
  
    try 
    {
      if(!isInitialized)
      {
        initialize();
      }
      
      if(     (axisOrdinal < 0)
           || (axisOrdinal >= axis.size()))
      {
         SQLException sqx = new BISQLException( 
           connectionInfo.getLocale(), 
           "sdk.dac.rel.result_5001",  
           new Object[]{new Integer(axisOrdinal)});
         
         loggingLoc.throwing(method, sqx);
         throw sqx;
      }
      
      if(revertAxisOrder)
      {
        // For example, with 3 axes, ordinal 0 maps to axis.get(2), the last created.
        return (IBIAxisCursor)axis.get((axis.size() - axisOrdinal ) - 1);  
      }
      else
      {
        return (IBIAxisCursor)axis.get(axisOrdinal);
      }
    }
    finally 
    {
      loggingLoc.exiting();
    }
  }
  
  /**
   *  @see IBIDataSet#getAxisCursor()
   */
  public List getAxisCursor() throws SQLException
  {
    final String method = "getAxisCursor()";

    loggingLoc.entering(method);
  
    try 
    {
        if(!isInitialized)
        {
          initialize();
        }
    
      return axisList;
    }
    finally 
    {
      loggingLoc.exiting();
    }

  }

  /**
   * Creates a new AxisCursor at the latest trailing position in the axis during query process.
   *
   * <p>
   *   Note that the appended axis cursor can be either a new one or one, that combines
   *   some previously created axis cursors.
   * </p>
   */
  public IBIAxisCursor createAxisCursor(IBIResultSetData rs, IBIColumnMetaData[] metaData) throws SQLException
  {
    return createAxisCursor(rs, metaData, false);
  }

  /**
   * Creates a new AxisCursor at the latest trailing position in the axis during query process, and create result set that can update.
   *
   * @param rs                 The result set holding the data for the
   *                           new {@link IBIAxisCursor}.
   * @param metaData           The ColumnMetaData for the new resultset.
   * @param resultSetUpdateable Flag that indicates if the result set should create as an updatable result set.
   * @return The created AxisCursor.
   */
  public IBIAxisCursor createAxisCursor(
    IBIResultSetData rs,
    IBIColumnMetaData[] metaData,
    boolean resultSetUpdateable)
    throws SQLException
  {
    final String method = "createAxisCursor(IBIResultSetData, IBIColumnMetaData[], boolean)";

    loggingLoc.entering(method, new Object [] {rs, metaData, new Boolean(resultSetUpdateable)});

    try 
    {
      IBIResultSet result = new BIResultSet(connectionInfo, rs, metaData, IBIResultSet.Type.UNRESTRICTED, resultSetUpdateable);
      IBIAxisCursor ac = new BIAxisCursor(connectionInfo, currentAxisCursor, this, result);
      axis.add(ac);

      // Renumbers every axis so the newest gets the highest ordinal and the first added gets 0.
      // For example, with three axes the ordinals are 2, 1 and 0 in list order.
      if(revertAxisOrder)
      {
        int ordinal = currentAxisCursor;
        Iterator i = axis.iterator();
        while(i.hasNext())
        {
          BIAxisCursor a = (BIAxisCursor)i.next();
          a.setOrdinal(ordinal--);
        }
      }
      
      // Always runs after the renumbering, so the next cursor is created with the count of earlier
      // axes as its ordinal.
      currentAxisCursor++;
      isInitialized = false;

      return ac;
    }
    finally 
    {
      loggingLoc.exiting();
    }

  }

  public Object getSource() throws SQLException
  {
    final String method = "getSource()";

    loggingLoc.entering("getSource()");
      
    try 
    {
      // Always throws: this data set has no source object.
      SQLException sqx = new BISQLException( connectionInfo.getLocale(), "sdk_1003",  new Object[]{method});
      loggingLoc.throwing(method, sqx);
      throw sqx;
    }
    finally 
    {
      loggingLoc.exiting();
    }
  }

  /**
   * @see IBISynchronizeCursor#synchronize()
   */
  public void synchronize() throws SQLException
  {
    final String method = "synchronize()";

    loggingLoc.entering(method);
      
    try 
    {
      if(!isInitialized)
      {
        initialize();
      }

      int [] currentRow = new int[axis.size()];
  
      // Get the current row number of each cursor:
      for (int i = 0; i < axis.size(); i++)
      {
        // Axis rows are 1-based. -1 means before the first row and -2 means after the last. Either
        // one moves the cell cursor to the same edge and stops.
        currentRow[i] = ((IBIAxisCursor) axis.get(i)).synchGetRow();

        switch (currentRow[i])
        {
          // before first row
          case -1 :
            synchBeforeFirst();
            return;

          // after last row
          case -2 :
            synchAfterLast();
            return;

          default :
            break;
        }
      }

      // accu - Accumulator:
      int absolute = 1;

      if (rowMajorNavigation)
      {
        for (int i = 0; i < axis.size(); i++)
        {
          // Row-major position, with the last axis varying fastest. For example, with row counts
          // {3,4}, deltas are {4,1}, and rows (2,3) give 1+4*1+1*2 = 7.
          absolute += rowDelta[i] * (currentRow[i] - 1);
        }
      }

      int cellRow = synchGetRow();
      int relative;

      // A negative row means the cell cursor has no position yet, so it jumps absolutely.
      // Otherwise it moves by the difference.
      if (cellRow < 0)
      {
        cellRow = absolute;
        synchAbsolute(absolute);
      }
      else
      {
        relative = absolute - cellRow;
        cellRow = absolute;
        synchRelative(relative);
      }
    }
    finally 
    {
      loggingLoc.exiting();
    }
  }

  /**
   * Calculates the dimension count for each axis.
   *
   * @throws SQLException May be thrown by the API if there 
   *         are some problems with the underlying data source.
   */
  private void initialize() throws SQLException
  {
    final String method = "initialize()";

    IBIAxisCursor ac;
    int [] rowCount;

    try
    {
      // Arrays are sized to the current axis count.
      dimensionCount = new int[axis.size()];
      rowCount = new int[axis.size()];
      rowDelta = new int[axis.size()];

      Iterator iter = axis.iterator();

      for (int i = 0; iter.hasNext(); i++)
      {
         ac = (IBIAxisCursor) iter.next();
         
         if(ac != null)
         {
           dimensionCount[i] = ac.getDimensionCursor().size();
           rowCount[i] = ac.synchGetRowCount();
         }
         else
         {
           // A null axis entry stops initialization. isInitialized stays false, so the next access
           // tries again.
           final SQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_5001",  new Object[]{null});
           loggingLoc.throwing(method, sqx);
           throw sqx;            
         }
      }

      // Each delta is the product of the row counts of all later axes, and the last axis always
      // gets 1. An axis with 0 rows sets every earlier delta to 0.
      for (int x = 0; x < axis.size(); x++)
      {
        int p = 1;
        for(int y = x+1; y < axis.size(); y++)
        {
          p *= rowCount[y];
        }
        
        rowDelta[x] = p;
      }

      // Set before synchAbsolute, so a failure while positioning does not repeat this setup.
      isInitialized = true;

      // Puts the cell cursor on its first row right after setup.
      synchAbsolute(1);
    }
    finally
    {
    }
  }
}

package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIDimensionAttributeCursorFilter;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

/**
 * DimensionCursor-Implementierung,
 * die alle Aufgaben an IBIDimensionAttributeCursorFilter delegiert.
 */
public class BIDimensionAttributeCursor
extends BIDimensionAttributeCursorFilter
implements IBIDimensionAttributeCursor
{
  private static final boolean tracePrivateMethods = false;

  private static final Location loggingLoc =
    Location.getLocation(BIDimensionAttributeCursor.class.getName());

  private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();


  /**
   * Attribute cursor over one dimension. Its name comes from a prefix of the form
   * "Attribute.<name>.".
   */
  private IBIMonitor monitor = null;

  /**
   * Must match the '.' used in BICursorColumn.uniqueName. prefixToName depends on both of them.
   */
  public static final String SEPARATOR = ".";
  public static final String PREFIX = "Attribute";

  private IBIDimensionCursor dimension = null;
  private String name = null;

  /**
   * Konstruktor für <code>BIDimensionAttributeCursor</code>.
   *
   * @param dimension
   * @param prefix Prefix of this DimensionAttributeCursor.
   * @param indexMap Maps the columns index to IBICursorColumn constants.
   */
  public BIDimensionAttributeCursor(
    IBIDimensionCursor dimension,
    String prefix,
    int [] indexMap)
    throws SQLException
  {
    super(dimension, prefix, indexMap);
    this.dimension = dimension;
    this.name = prefixToName(prefix);
  }
  
  /**
   * Konstruktor für <code>BIDimensionAttributeCursor</code>.
   *
   * @param dimension The assigned BIDimensionCursor (which owns
   *                  this AttributeCursor).
   * @param rs
   * @param prefix Prefix of this DimensionAttributeCursor.
   * @param indexMap Maps the columns index to IBICursorColumn constants.
   */
  public BIDimensionAttributeCursor(
    IBIDimensionCursor dimension,
    IBIResultSet rs,
    String prefix,
    int [] indexMap)
    throws SQLException
  {
    super(rs, prefix, indexMap);
    this.dimension = dimension;
    this.name = prefixToName(prefix);
  }
  
  public BIDimensionAttributeCursor(
    IBIConnectionInfo connInfo,
    IBIDimensionCursor dimension,
    String prefix,
    int [] indexMap)
    throws SQLException
  {
    super(connInfo, dimension, prefix, indexMap);
    this.dimension = dimension;
    this.name = prefixToName(prefix);
  }
  
  public BIDimensionAttributeCursor(
    IBIConnectionInfo connInfo,
    IBIDimensionCursor dimension,
    IBIResultSet rs,
    String prefix,
    int [] indexMap)
    throws SQLException
  {
    super(connInfo, rs, prefix, indexMap);
    this.dimension = dimension;
    this.name = prefixToName(prefix);
  }

  /**
   * Returns the name of this <code>BIDimensionAttributeCursor</code>.
   * @return The name of this <code>BIDimensionAttributeCursor</code>.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the dimension of this <code>BIDimensionAttributeCursor</code>.
   * @return The dimension of this <code>BIDimensionAttributeCursor</code>.
   */
  public com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor getDimensionCursor()
  {
    final String method = "getDimensionCursor()";

    loggingLoc.entering(method);

    try
    {
      return dimension;
    }
    finally
    {
      loggingLoc.exiting();
    }
  }

  /**
   * Expects "Attribute.<name>.": for example "Attribute.Color." gives "Color". A shorter prefix
   * throws StringIndexOutOfBoundsException. A null prefix gives null.
   */
  private String prefixToName(String prefix)
  {
    if (prefix != null)
    {
      // strips the leading "Attribute." and the trailing separator
      return prefix.substring(PREFIX.length() + SEPARATOR.length() , (prefix.length() - SEPARATOR.length()));
    }

	return null;
  }
}

/*
 * Holds the descriptive properties of one result-set column. Its getters mirror JDBC
 * ResultSetMetaData, and matching setters only succeed while the instance is flagged modifiable.
 * Every accessor logs entry and exit on a shared logging location, with the exit in a finally
 * block so it is recorded on both return and throw. A new instance starts locked: each setter
 * except setModifiable throws a BISQLException, built with the connection info's locale, until
 * setModifiable(true) is called, so builders unlock first and may lock again afterwards. Four
 * static, prebuilt column sets for cell, axis, dimension and dimension-attribute cursors are
 * exposed as unmodifiable lists, each entry taking its SQL type and name from a cursor column.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BISqlTypeName;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A class to hold meta data about a column in a result set.
 */
public class BIColumnMetaData
  implements IBIColumnMetaData
{
  private static final boolean   tracePrivateMethods      = false;
  /**
   * One logging location named after this class and shared by all instances; every getter and
   * setter reports entering and exiting to it, and guarded setters also report the exception they
   * throw.
   */
  private static final Location  loggingLoc               = Location.getLocation(BIColumnMetaData.class.getName());
  private static final Category  loggingCat               = BILoggingSetup.QUERY.getCategory();

  private IBIMonitor             monitor                  = null;
  /**
   * Supplies the locale for the exceptions thrown by setters. Only the three-argument constructor
   * replaces this default, so instances made any other way, including the static ones, build
   * errors with the default connection info's locale.
   */
  private IBIConnectionInfo      connectionInfo           = IBIConnectionInfo.DEFAULT;

  private boolean                isAutoIncrement          = false;
  private boolean                isCaseSensitive          = false;
  private boolean                isSearchable             = false;
  private boolean                isCurrency               = false;
  /**
   * Holds one of the three ResultSetMetaData nullability codes (columnNoNulls 0, columnNullable 1,
   * columnNullableUnknown 2); setNullable rejects anything else, so the field never leaves that
   * range.
   */
  private int                    isNullable               = ResultSetMetaData.columnNullableUnknown;
  private boolean                isSigned                 = false;
  /**
   * Display size, precision and scale start at -1 and keep it until a setter runs, because no
   * constructor assigns them.
   */
  private int                    columnDisplaySize        = -1;
  private String                 columnLabel              = null;
  private String                 columnName               = null;
  private String                 schemaName               = null;
  private int                    precision                = -1;
  private int                    scale                    = -1;
  private String                 tableName                = null;
  private String                 catalogName              = null;
  /**
   * The three write flags are independent fields: setting one never updates the others, so a
   * column reports read-only and writable at once if callers set both that way.
   */
  private boolean                isReadOnly               = true;
  private boolean                isWritable               = false;
  private boolean                isDefinitelyWritable     = false;
  /**
   * While null, getColumnTypeName derives the name from columnType instead of returning this
   * field.
   */
  private String                 columnTypeName           = null;
  private String                 columnClassName          = null;
  /**
   * Types.NULL only until construction; every public constructor overwrites it with the caller's
   * or the cursor column's SQL type code.
   */
  private int                    columnType               = Types.NULL;
  /**
   * Gate checked by every setter except setModifiable; false by default, so freshly built
   * instances, the shared static ones included, reject changes.
   */
  private boolean                isModifiable             = false;

  private static String          SEPARATOR                = ".";

  /**
   * Prebuilt cell-cursor columns, each made by the IBICursorColumn constructor, so its type and
   * name come from that column and every other property keeps its default. Example: the first
   * entry's name is the text IBICursorColumn.VALUE prints.
   */
  private static final BIColumnMetaData _CELL[]       = { 
      new BIColumnMetaData(IBICursorColumn.VALUE), 
      new BIColumnMetaData(IBICursorColumn.DATATYPE),
      new BIColumnMetaData(IBICursorColumn.STATUS),
      new BIColumnMetaData(IBICursorColumn.FORMATTED_VALUE)
    };
  
  /**
   * Axis columns; Arrays.asList keeps array order, so AXIS exposes them in exactly this sequence.
   * The unmodifiable wrapper blocks adding, removing or replacing entries, but not changes to an
   * entry itself.
   */
  private static final BIColumnMetaData _AXIS[]       = { 
      new BIColumnMetaData(IBICursorColumn.MEMBER_UNIQUE_NAME), 
      new BIColumnMetaData(IBICursorColumn.MEMBER_CAPTION),
      new BIColumnMetaData(IBICursorColumn.LEVEL_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.LEVEL_NUMBER),
      new BIColumnMetaData(IBICursorColumn.DISPLAY_INFO)
    };
  
  /**
   * Seventeen dimension columns. LEVEL_UNIQUE_NAME, LEVEL_NUMBER, MEMBER_UNIQUE_NAME and
   * MEMBER_CAPTION also appear in the axis set, but as separate instances, so changing one here
   * leaves the axis entry as it was.
   */
  private static final BIColumnMetaData _DIMENSION[]  = {
      new BIColumnMetaData(IBICursorColumn.CATALOG_NAME),
      new BIColumnMetaData(IBICursorColumn.SCHEMA_NAME),
      new BIColumnMetaData(IBICursorColumn.CUBE_NAME),
      new BIColumnMetaData(IBICursorColumn.DIMENSION_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.HIERARCHY_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.LEVEL_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.LEVEL_NUMBER),
      new BIColumnMetaData(IBICursorColumn.MEMBER_NAME),
      new BIColumnMetaData(IBICursorColumn.MEMBER_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.MEMBER_CAPTION),
      new BIColumnMetaData(IBICursorColumn.MEMBER_TYPE),
      new BIColumnMetaData(IBICursorColumn.MEMBER_GUID),
      new BIColumnMetaData(IBICursorColumn.CHILDREN_CARDINALITY),
      new BIColumnMetaData(IBICursorColumn.PARENT_LEVEL),
      new BIColumnMetaData(IBICursorColumn.PARENT_UNIQUE_NAME),
      new BIColumnMetaData(IBICursorColumn.PARENT_COUNT),
      new BIColumnMetaData(IBICursorColumn.DESCRIPTION)
  };
  
  /**
   * These arrays must stay declared above the public lists: static initializers run in text order,
   * and Arrays.asList on an array that is still null would throw NullPointerException during class
   * initialization.
   */
  private static final BIColumnMetaData _DIMENSION_ATTRIBUTE[]  = {
      new BIColumnMetaData(IBICursorColumn.NAME), 
      new BIColumnMetaData(IBICursorColumn.CAPTION)
    };

  /** A static list of dimension column meta data. */
  public static final List       DIMENSION                = Collections.unmodifiableList(Arrays.asList(_DIMENSION));
  
  /** A static list of dimension attribute column meta data. */
  public static final List       DIMENSION_ATTRIBUTE                = Collections.unmodifiableList(Arrays.asList(_DIMENSION_ATTRIBUTE));
  
  /** A static list of axis column meta data. */
  public static final List       AXIS                = Collections.unmodifiableList(Arrays.asList(_AXIS));

  /** A static list of cell column meta data. */
  public static final List       CELL                = Collections.unmodifiableList(Arrays.asList(_CELL));
  
  /**
   * Not callable from outside the class, so any instance built elsewhere receives at least a type
   * code and a name.
   */
  private BIColumnMetaData()
  {
  }

  /**
   * Keeps the default connection info, so errors from setters use its locale; columnType is the
   * code that getColumnTypeName hands to BISqlTypeName when no explicit name is set.
   */
  public BIColumnMetaData(int columnType, String columnName){
    this.columnType = columnType;
    this.columnName = columnName;
  }
  
  /**
   * Like the two-argument form, but also stores connectionInfo without a null check; a null value
   * makes a rejected setter fail with NullPointerException when it asks for the locale.
   */
  public BIColumnMetaData(IBIConnectionInfo connectionInfo, int columnType, String columnName){
    this.connectionInfo = connectionInfo;
    this.columnType = columnType;
    this.columnName = columnName;
  }

  /**
   * Takes the SQL type code from the column's type object and the name from its toString, so the
   * name is whatever text that column prints; a null column throws NullPointerException here.
   */
  public BIColumnMetaData(IBICursorColumn column) {
    this.columnType = column.getType().getSQLType();
    this.columnName = column.toString();
  }

  /**
   * Plain read of the stored flag; the try/finally only pairs the trace entry with an exit, and
   * the body itself raises no SQLException.
   */
  public boolean isAutoIncrement()
    throws SQLException
  {
    final String method = "isAutoIncrement()";
    loggingLoc.entering(method);
    try {
      return this.isAutoIncrement;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Pattern shared by every guarded setter: log entry with the boxed argument, reject with the
   * fixed identifier sdk.dac.rel.result_2015 when locked, log the exception through throwing, then
   * assign.
   */
  public void setAutoIncrement(boolean isAutoIncrement)
    throws SQLException
  {
    final String method = "setAutoIncrement(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isAutoIncrement) });
    try {
      // The check runs before the assignment, so a locked instance is left unchanged when the
      // exception leaves.
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        // Records the exception on the location before it propagates; the finally block still logs
        // the exit afterwards.
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isAutoIncrement = isAutoIncrement;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * False unless an unlocked instance was given true.
   */
  public boolean isCaseSensitive()
    throws SQLException
  {
    final String method = "isCaseSensitive()";
    loggingLoc.entering(method);
    try {
      return this.isCaseSensitive;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Example: on a shared CELL entry that was never unlocked, setCaseSensitive(true) throws and the
   * flag stays false.
   */
  public void setCaseSensitive(boolean isCaseSensitive)
    throws SQLException
  {
    final String method = "setCaseSensitive(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isCaseSensitive) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isCaseSensitive = isCaseSensitive;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Returns the stored flag unchanged; constructors never set it.
   */
  public boolean isSearchable()
    throws SQLException
  {
    final String method = "isSearchable()";
    loggingLoc.entering(method);
    try {
      return this.isSearchable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Example: setModifiable(true), setSearchable(true), setModifiable(false) leaves the flag true
   * while any later setter call throws.
   */
  public void setSearchable(boolean isSearchable)
    throws SQLException
  {
    final String method = "setSearchable(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isSearchable) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isSearchable = isSearchable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Defaults to false; no constructor sets it, whatever the column's SQL type.
   */
  public boolean isCurrency()
    throws SQLException
  {
    final String method = "isCurrency()";
    loggingLoc.entering(method);
    try {
      return this.isCurrency;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setCurrency(boolean isCurrency)
    throws SQLException
  {
    final String method = "setCurrency(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isCurrency) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isCurrency = isCurrency;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Returns an int code rather than a boolean, following ResultSetMetaData; the default is
   * columnNullableUnknown.
   */
  public int isNullable()
    throws SQLException
  {
    final String method = "isNullable()";
    loggingLoc.entering(method);
    try {
      return this.isNullable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Runs two checks in order, the lock first and then the value range. Example: on a locked
   * instance setNullable(7) reports the lock error, while on an unlocked one it throws with the
   * text 7 is not a valid entry and keeps the old code.
   */
  public void setNullable(int isNullable)
    throws SQLException
  {
    final String method = "setNullable(int)";
    loggingLoc.entering(method, new Object[] { new Integer(isNullable) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      // Accepts only the three ResultSetMetaData constants 0, 1 and 2.
      if ((isNullable != ResultSetMetaData.columnNoNulls)
        && (isNullable != ResultSetMetaData.columnNullable)
        && (isNullable != ResultSetMetaData.columnNullableUnknown)) {
        // Unlike the lock error, which passes a fixed identifier, this builds its message text
        // from the rejected value.
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), isNullable + " is not a valid entry");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isNullable = isNullable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * False by default, numeric columns built from cursor columns included, since no constructor
   * derives it from the type.
   */
  public boolean isSigned()
    throws SQLException
  {
    final String method = "isSigned()";
    loggingLoc.entering(method);
    try {
      return this.isSigned;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setSigned(boolean isSigned)
    throws SQLException
  {
    final String method = "setSigned(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isSigned) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isSigned = isSigned;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Gives -1 when never set.
   */
  public int getColumnDisplaySize()
    throws SQLException
  {
    final String method = "getColumnDisplaySize()";
    loggingLoc.entering(method);
    try {
      return this.columnDisplaySize;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Stores any int unchecked, negatives included; only setNullable validates its argument.
   */
  public void setColumnDisplaySize(int columnDisplaySize)
    throws SQLException
  {
    final String method = "setColumnDisplaySize(int)";
    loggingLoc.entering(method, new Object[] { new Integer(columnDisplaySize) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnDisplaySize = columnDisplaySize;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Null unless set; no constructor copies the column name into the label.
   */
  public String getColumnLabel()
    throws SQLException
  {
    final String method = "getColumnLabel()";
    loggingLoc.entering(method);
    try {
      return this.columnLabel;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Accepts null, which returns the label to its unset state.
   */
  public void setColumnLabel(String columnLabel)
    throws SQLException
  {
    final String method = "setColumnLabel(String)";
    loggingLoc.entering(method, new Object[] { columnLabel });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnLabel = columnLabel;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * For instances made from a cursor column, this is that column's toString text.
   */
  public String getColumnName()
    throws SQLException
  {
    final String method = "getColumnName()";
    loggingLoc.entering(method);
    try {
      return this.columnName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Renaming one of the shared static entries after unlocking it changes the name seen by every
   * holder of that list.
   */
  public void setColumnName(String columnName)
    throws SQLException
  {
    final String method = "setColumnName(String)";
    loggingLoc.entering(method, new Object[] { columnName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnName = columnName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Null unless set; for the SCHEMA_NAME cursor column that name lives in columnName, not here.
   */
  public String getSchemaName()
    throws SQLException
  {
    final String method = "getSchemaName()";
    loggingLoc.entering(method);
    try {
      return this.schemaName;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setSchemaName(String schemaName)
    throws SQLException
  {
    final String method = "setSchemaName(String)";
    loggingLoc.entering(method, new Object[] { schemaName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.schemaName = schemaName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Gives -1 when never set.
   */
  public int getPrecision()
    throws SQLException
  {
    final String method = "getPrecision()";
    loggingLoc.entering(method);
    try {
      return this.precision;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * No relation to scale is enforced; precision 2 with scale 5 is stored exactly as given.
   */
  public void setPrecision(int precision)
    throws SQLException
  {
    final String method = "setPrecision(int)";
    loggingLoc.entering(method, new Object[] { new Integer(precision) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.precision = precision;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Gives -1 when never set.
   */
  public int getScale()
    throws SQLException
  {
    final String method = "getScale()";
    loggingLoc.entering(method);
    try {
      return this.scale;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setScale(int scale)
    throws SQLException
  {
    final String method = "setScale(int)";
    loggingLoc.entering(method, new Object[] { new Integer(scale) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.scale = scale;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Null unless set; no constructor fills it.
   */
  public String getTableName()
    throws SQLException
  {
    final String method = "getTableName()";
    loggingLoc.entering(method);
    try {
      return this.tableName;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setTableName(String tableName)
    throws SQLException
  {
    final String method = "setTableName(String)";
    loggingLoc.entering(method, new Object[] { tableName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.tableName = tableName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Null unless set; no constructor fills it.
   */
  public String getCatalogName()
    throws SQLException
  {
    final String method = "getCatalogName()";
    loggingLoc.entering(method);
    try {
      return this.catalogName;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setCatalogName(String catalogName)
    throws SQLException
  {
    final String method = "setCatalogName(String)";
    loggingLoc.entering(method, new Object[] { catalogName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.catalogName = catalogName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Returns the java.sql.Types code given at construction or by setColumnType.
   */
  public int getColumnType()
    throws SQLException
  {
    final String method = "getColumnType()";
    loggingLoc.entering(method);
    try {
      return this.columnType;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Changing the code also changes what getColumnTypeName returns, but only while no explicit type
   * name is stored.
   */
  public void setColumnType(int columnType)
    throws SQLException
  {
    final String method = "setColumnType(int)";
    loggingLoc.entering(method, new Object[] { new Integer(columnType) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnType = columnType;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Example: after setColumnTypeName("X"), a later setColumnType still leaves the result X;
   * setting the name back to null restores derivation from the code.
   */
  public String getColumnTypeName()
    throws SQLException
  {
    final String method = "getColumnTypeName()";
    // Prefers an explicitly set type name; otherwise the name is derived from columnType through
    // BISqlTypeName, which reports an unknown type as null.
    loggingLoc.entering(method);
    try {
      if (this.columnTypeName != null) {
        return this.columnTypeName;
      }
      // fall back to the name derived from the SQL type
      return BISqlTypeName.getSqlTypeName(this.columnType);
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setColumnTypeName(String columnTypeName)
    throws SQLException
  {
    final String method = "setColumnTypeName(String)";
    loggingLoc.entering(method, new Object[] { columnTypeName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnTypeName = columnTypeName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Defaults to true, the only boolean flag of this class that starts true.
   */
  public boolean isReadOnly()
    throws SQLException
  {
    final String method = "isReadOnly()";
    loggingLoc.entering(method);
    try {
      return this.isReadOnly;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Leaves isWritable and isDefinitelyWritable untouched; callers keep the three consistent
   * themselves.
   */
  public void setReadOnly(boolean isReadOnly)
    throws SQLException
  {
    final String method = "setReadOnly(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isReadOnly) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isReadOnly = isReadOnly;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * False unless an unlocked instance was given true.
   */
  public boolean isWritable()
    throws SQLException
  {
    final String method = "isWritable()";
    loggingLoc.entering(method);
    try {
      return this.isWritable;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setWritable(boolean isWritable)
    throws SQLException
  {
    final String method = "setWritable(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isWritable) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isWritable = isWritable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * False unless an unlocked instance was given true.
   */
  public boolean isDefinitelyWritable()
    throws SQLException
  {
    final String method = "isDefinitelyWritable()";
    loggingLoc.entering(method);
    try {
      return this.isDefinitelyWritable;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setDefinitelyWritable(boolean isDefinitelyWritable)
    throws SQLException
  {
    final String method = "setDefinitelyWritable(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(isDefinitelyWritable) });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.isDefinitelyWritable = isDefinitelyWritable;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * Null unless set; unlike the type name, it is never derived from columnType.
   */
  public String getColumnClassName()
    throws SQLException
  {
    final String method = "getColumnClassName()";
    loggingLoc.entering(method);
    try {
      return this.columnClassName;
    } finally {
      loggingLoc.exiting();
    }
  }

  public void setColumnClassName(String columnClassName)
    throws SQLException
  {
    final String method = "setColumnClassName(String)";
    loggingLoc.entering(method, new Object[] { columnClassName });
    try {
      if (!this.isModifiable) {
        BISQLException sqx = new BISQLException(this.connectionInfo
            .getLocale(), "sdk.dac.rel.result_2015");
        loggingLoc.throwing(method, sqx);
        throw sqx;
      }
      this.columnClassName = columnClassName;
    } finally {
      loggingLoc.exiting();
    }
  }

  /**
   * The only setter without the lock check, so it works on locked instances and is the sole way to
   * unlock; passing false locks again, after which the other setters throw.
   */
  public void setModifiable(boolean modifiable)
    throws SQLException
  {
    final String method = "setModifiable(boolean)";
    loggingLoc.entering(method, new Object[] { new Boolean(modifiable) });
    try {
      // Takes effect from the next setter call on; no other state changes.
      this.isModifiable = modifiable;
    } finally {
      loggingLoc.exiting();
    }
  }

}

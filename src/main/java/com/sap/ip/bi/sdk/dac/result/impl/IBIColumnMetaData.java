/*
 * Declares per-column versions of the java.sql.ResultSetMetaData queries, without the column index
 * argument. Each can throw SQLException, as the JDBC methods do.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * Meta data of one column in a result set, as ResultSetMetaData reports it per column.
 */
public interface IBIColumnMetaData {

  public boolean isAutoIncrement() throws SQLException;

  public boolean isCaseSensitive() throws SQLException;

  public boolean isSearchable() throws SQLException;

  public boolean isCurrency() throws SQLException;

  /**
   * In ResultSetMetaData terms this is columnNoNulls, columnNullable or columnNullableUnknown, not
   * a boolean.
   */
  public int isNullable() throws SQLException;

  public boolean isSigned() throws SQLException;

  public int getColumnDisplaySize() throws SQLException;

  public String getColumnLabel() throws SQLException;

  public String getColumnName() throws SQLException;

  public String getSchemaName() throws SQLException;

  public int getPrecision() throws SQLException;

  public int getScale() throws SQLException;

  public String getTableName() throws SQLException;

  public String getCatalogName() throws SQLException;

  /**
   * A java.sql.Types code; getColumnTypeName gives the database's own type name.
   */
  public int getColumnType() throws SQLException;

  public String getColumnTypeName() throws SQLException;

  public boolean isReadOnly() throws SQLException;

  public boolean isWritable() throws SQLException;

  /**
   * In ResultSetMetaData terms isWritable means a write may succeed, while this means it will.
   */
  public boolean isDefinitelyWritable() throws SQLException;

  public String getColumnClassName() throws SQLException;
}

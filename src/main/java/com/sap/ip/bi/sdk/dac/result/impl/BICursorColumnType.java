/*
 * Defines a closed set of column type constants, each pairing a display name with a java.sql.Types
 * code; the private constructor means only the constants below exist.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.result.IBICursorColumnType;

import java.sql.Types;

public class BICursorColumnType implements IBICursorColumnType
{
  private final String name;
  private final int sqlType;

  private BICursorColumnType(String name, int sqlType)
  {
    this.name = name;
    this.sqlType = sqlType;
  }

  public String toString()
  {
    return name;
  }

  public int getSQLType()
  {
    return sqlType;
  }

  /**
   * @param type
   * @return Gibt boolean zurueck.
   */
  public boolean equals(BICursorColumnType type)
  {
    // Overload rather than override of Object.equals, comparing by identity.
    return this == type;
  }

  /**
   * @param type
   * @return Gibt boolean zurueck.
   */
  public boolean equals(String type)
  {
    // True only for a non-null name that matches exactly; e.g. equals("int") is true for INTEGER.
    return name != null && name.equals(type);
  }

  /**
   * NONE, STATUS and SEE_DATATYPE_COLUMN all report SQL type 0, so getSQLType alone cannot tell
   * them apart.
   */
  public static final BICursorColumnType NONE =
    new BICursorColumnType("{none}", 0);

  public static final BICursorColumnType STRING =
    new BICursorColumnType("String", Types.VARCHAR);

  public static final BICursorColumnType INTEGER =
    new BICursorColumnType("int", Types.INTEGER);

  public static final BICursorColumnType BOOLEAN =
    new BICursorColumnType("boolean", Types.BIT);
  
  public static final BICursorColumnType OBJECT =
    new BICursorColumnType("Object", Types.OTHER);

  public static final BICursorColumnType STATUS =
    new BICursorColumnType("IBICellStatus", 0);

  public static final BICursorColumnType SEE_DATATYPE_COLUMN =
    new BICursorColumnType("{see DATATYPE column}", 0);

  public static final BICursorColumnType JAVA_SQL_TYPE =
    new BICursorColumnType("{java.sql.Types}", Types.INTEGER);
}

/*
 * Defines named, typed cursor columns as shared constants for metadata, cell and dimension
 * cursors, and builds dot-separated unique column names. Mandatory constants get a 1-based index
 * from the static counter globalIndex, which each constructor bumps in declaration order.
 * Constructors flagged as first column reset that counter, so each group (VALUE…, MEMBER_NAME…,
 * NAME…) numbers from 1. Optional columns, including those from createCursorColumn, keep index 0.
 * Every constructor first checks the name against the static names map.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumnType;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class BICursorColumn implements IBICursorColumn
{
  /**
   * Joins the parts in uniqueName; being a char, StringBuffer appends it as one character.
   */
  private static final char SEPARATOR = '.';

  /**
   * Shared by all instances and read by checkColumnName; it is declared before the constants so it
   * is already set when their static initializers run, otherwise the check would hit a null map.
   */
  private static Map names = new HashMap();
  /**
   * Running counter for mandatory indexes; static initializers run top to bottom, so moving a
   * constant changes its index and the indexes of those after it.
   */
  private static int globalIndex = 0;

  private final String name;
  private final int index;
  private final IBICursorColumnType type;
  private final boolean isMandatory;
  
  private static final boolean MANDATORY   = true;
  private static final boolean OPTIONAL    = false;
  /**
   * Passed as isFirstColumn to restart numbering for a new column group.
   */
  private static final boolean FIRST_COLUMN = true;

  /**
   * Supplies the locale for the duplicate-name exception; it must also be set before the constants
   * are built.
   */
  private static final IBIConnectionInfo connInfo = IBIConnectionInfo.DEFAULT;
  
  /**
   * Used only by createCursorColumn; the column is optional with index 0 and leaves globalIndex
   * untouched.
   */
  private BICursorColumn(String name, IBICursorColumnType type)
  {
  	checkColumnName(name);
    this.name = name;
    this.type = type;
    index = 0;
    isMandatory = OPTIONAL;
  }

  private BICursorColumn(String name, IBICursorColumnType type, boolean isMandatory)
  {
    checkColumnName(name);
    this.name = name;
    this.type = type;
    this.isMandatory = isMandatory;
    // Pre-increment gives a 1-based index: if globalIndex is 3, this column gets 4.
    if (isMandatory)
    {
      globalIndex++;
      index = globalIndex;
    }
    else
    {
      index = 0;
    }
  }

  private BICursorColumn(
    String name,
    IBICursorColumnType type,
    boolean isMandatory,
    boolean isFirstColumn)
  {
    checkColumnName(name);
    this.name = name;
    this.type = type;
    this.isMandatory = isMandatory;
    // The reset happens before the increment, so a mandatory first column always gets index 1.
    if (isFirstColumn)
    {
      globalIndex = 0;
    }
    if (isMandatory)
    {
      globalIndex++;
      index = globalIndex;
    }
    else
    {
      index = 0;
    }
  }

  /**
   * @param name Name der Spalte, die in der Cursor-Implementierung genutzt wird.
   * @param type Der Datentyp in der Spalte wird in den IBI-spezifischen Datentypen gehalten.
   * @return Gibt ein IBICursorColumn zurück.
   */
  public static IBICursorColumn createCursorColumn(String name, IBICursorColumnType type)
  {
    // The constructor repeats this check; a null type becomes the interface's NONE constant.
    checkColumnName(name);
    return new BICursorColumn(name, (type == null) ? IBICursorColumnType.NONE : type);
  }

  public String toString()
  {
    return name;
  }

  public IBICursorColumnType getType()
  {
    return type;
  }

  public boolean isMandatory()
  {
    return isMandatory;
  }

  public int getIndex()
  {
    return index;
  }

  /**
   * Overload, not an override of Object.equals; true only for the very same instance.
   */
  public boolean equals(IBICursorColumn other)
  {
    return this == other;
  }

  /**
   * Compares by name, so VALUE.equals("VALUE") is true; a null argument gives false.
   */
  public boolean equals(String other)
  {
    return name.equals(other);
  }

  /**
   * Throws BIRuntimeException with key sdk.dac.rel.result_3000 and the name when names already
   * holds it as a key; otherwise returns and construction goes on.
   */
  private static void checkColumnName(String name)
  {
    if (names.containsKey(name))
    {
      // already defined.
      throw new BIRuntimeException(connInfo.getLocale(), "sdk.dac.rel.result_3000", new Object[] {name});
    }
  }
  
  //
  // Stored meta data column names/datatypes
  //
  public static final BICursorColumn VALUE =
    new BICursorColumn("VALUE", IBICursorColumnType.OBJECT, MANDATORY, FIRST_COLUMN);
  /**
   * Follows VALUE, which reset the counter, so DATATYPE gets index 2 and STATUS 3; FORMATTED_VALUE
   * continues with 4.
   */
  public static final BICursorColumn DATATYPE =
    new BICursorColumn("DATATYPE", IBICursorColumnType.OBJECT, MANDATORY);
  public static final BICursorColumn STATUS =
    new BICursorColumn("STATUS", IBICursorColumnType.STATUS, MANDATORY);

  //
  // Cell cursor column names/datatypes
  //
  public static final BICursorColumn FORMATTED_VALUE =
    new BICursorColumn("FORMATTED_VALUE", IBICursorColumnType.STRING, MANDATORY);

  //
  // dimension cursor column names/datatypes
  //
  public static final BICursorColumn MEMBER_NAME =
    new BICursorColumn("MEMBER_NAME", IBICursorColumnType.STRING, MANDATORY, FIRST_COLUMN);
  /**
   * MEMBER_NAME reset the counter to 1, so this group runs from MEMBER_CAPTION at 2 through
   * PARENT_SAME_AS_PROV at 20.
   */
  public static final BICursorColumn MEMBER_CAPTION =
    new BICursorColumn("MEMBER_CAPTION", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn MEMBER_TYPE =
    new BICursorColumn("MEMBER_TYPE", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn MEMBER_UNIQUE_NAME =
    new BICursorColumn("MEMBER_UNIQUE_NAME", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn MEMBER_GUID =
    new BICursorColumn("MEMBER_GUID", IBICursorColumnType.STRING, MANDATORY);

  public static final BICursorColumn CATALOG_NAME =
    new BICursorColumn("CATALOG_NAME", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn SCHEMA_NAME =
    new BICursorColumn("SCHEMA_NAME", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn CUBE_NAME =
    new BICursorColumn("CUBE_NAME", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn DIMENSION_UNIQUE_NAME =
    new BICursorColumn(
      "DIMENSION_UNIQUE_NAME",
      IBICursorColumnType.STRING,
      MANDATORY);
  public static final BICursorColumn HIERARCHY_UNIQUE_NAME =
    new BICursorColumn(
      "HIERARCHY_UNIQUE_NAME",
      IBICursorColumnType.STRING,
      MANDATORY);
  public static final BICursorColumn LEVEL_UNIQUE_NAME =
    new BICursorColumn(
      "LEVEL_UNIQUE_NAME",
      IBICursorColumnType.STRING,
      MANDATORY);
  public static final BICursorColumn LEVEL_NUMBER =
    new BICursorColumn(
      "LEVEL_NUMBER",
      IBICursorColumnType.INTEGER,
      MANDATORY);
  public static final BICursorColumn CHILDREN_CARDINALITY =
    new BICursorColumn(
      "CHILDREN_CARDINALITY",
      IBICursorColumnType.INTEGER,
      MANDATORY);
  public static final BICursorColumn PARENT_UNIQUE_NAME =
    new BICursorColumn(
      "PARENT_UNIQUE_NAME",
      IBICursorColumnType.STRING,
      MANDATORY);
  public static final BICursorColumn PARENT_LEVEL =
    new BICursorColumn("PARENT_LEVEL", IBICursorColumnType.INTEGER, MANDATORY);
  public static final BICursorColumn PARENT_COUNT =
    new BICursorColumn("PARENT_COUNT", IBICursorColumnType.INTEGER, MANDATORY);
  public static final BICursorColumn DESCRIPTION =
    new BICursorColumn("DESCRIPTION", IBICursorColumnType.STRING, MANDATORY);
  public static final BICursorColumn DISPLAY_INFO =
    new BICursorColumn("DISPLAY_INFO", IBICursorColumnType.INTEGER, MANDATORY);
  public static final BICursorColumn MEMBER_DRILLED_DOWN =
    new BICursorColumn("MEMBER_DRILLED_DOWN", IBICursorColumnType.BOOLEAN,
      MANDATORY);
  public static final BICursorColumn PARENT_SAME_AS_PROV =
    new BICursorColumn("PARENT_SAME_AS_PROV", IBICursorColumnType.BOOLEAN,
      MANDATORY);
  /**
   * NAME starts a third group at index 1, leaving CAPTION at 2.
   */
  public static final BICursorColumn NAME =
    new BICursorColumn("NAME", IBICursorColumnType.STRING, MANDATORY, FIRST_COLUMN);
  public static final BICursorColumn CAPTION =
    new BICursorColumn("CAPTION", IBICursorColumnType.STRING, MANDATORY);

  /**
   * @param hierarchyName
   * @param attributeName
   * @param columnName
   * @return Gibt den eindeutigen Namen zurueck.
   */
  public static String uniqueName(
    String hierarchyName,
    String attributeName,
    String columnName)
  {
    // Builds hierarchy.Attribute.attribute.column using the attribute cursor's PREFIX; e.g. ("H",
    // "A", "KEY") gives "H.Attribute.A.KEY". StringBuffer writes a null part as "null".
    return new StringBuffer()
      .append(hierarchyName)
      .append(SEPARATOR)
      .append(BIDimensionAttributeCursor.PREFIX)
      .append(SEPARATOR)
      .append(attributeName)
      .append(SEPARATOR)
      .append(columnName)
      .toString();
  }

  /**
   * @param hierarchyName
   * @param columnName
   * @return Gibt den eindeutigen Namen zurueck.
   */
  public static String uniqueName(String hierarchyName, String columnName)
  {
    // Two-part form without the attribute segment: ("H", "KEY") gives "H.KEY".
    return new StringBuffer()
      .append(hierarchyName)
      .append(SEPARATOR)
      .append(columnName)
      .toString();
  }

  /**
   * @param hierarchyName
   * @param attributeName
   * @param column
   * @return Gibt den eindeutigen Namen zurueck.
   */
  public static String uniqueName(
    String hierarchyName,
    String attributeName,
    IBICursorColumn column)
  {
    // Uses column.toString(), which for BICursorColumn is its name, so a null column throws
    // NullPointerException.
    return uniqueName(hierarchyName, attributeName, column.toString());
  }

  /**
   * @param hierarchyName
   * @param column
   * @return Gibt den eindeutigen Namen zurueck.
   */
  public static String uniqueName(String hierarchyName, IBICursorColumn column)
  {
    // Delegates to the String form via toString(); e.g. ("H", MEMBER_NAME) gives "H.MEMBER_NAME".
    return uniqueName(hierarchyName, column.toString());
  }
}

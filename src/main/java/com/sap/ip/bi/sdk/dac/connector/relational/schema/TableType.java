package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.HashMap;
import java.util.Map;

/**
 * Type Safe Enum pattern implementation for table type.
 *
 */
public class TableType {
  /*-------------------------------------------------------
   |
   |	Private Fields
   |
   *------------------------------------------------------*/
  private static Map types = new HashMap();
  private final String name;
  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  /**
   * The basic constructor. Registers the type
   * under its name.
   *
   * @param	aName
   * 		The string name of the type
   */
  public TableType(String aName) {
    name = aName;
    // A new instance with a name already in use replaces the registered one, so getType returns
    // the latest instance.
    types.put(aName, this);
  }


  /*-------------------------------------------------------
   |
   |	Public Methods
   |
   *------------------------------------------------------*/
  /**
   * Returns the table type name.
   *
   * @return	The string name of the type
   */
  public String toString() {
    return name;
  }

  /**
   * Checks if the type is equal by string
   * comparison.
   *
   * @param	aType The String to compare to
   *
   * @return	The boolean true if equal
   */
  public boolean equals(String aType) {
    return (name != null) && name.equals(aType);
  }

  /**
   * Looks up the TableType registered for the specified token.
   *
   * @param	tableType
   * 		is the token to search for in the maintained list of table
   *		types.
   * @return	TableType The table type of the specified token, or UNKNOWN
   */
  public static TableType getType(String tableType) {
    // Lookup is exact and case-sensitive, so "table" or "TABLE " gives UNKNOWN; a null key also
    // gives UNKNOWN, since HashMap allows null keys.
    if (types.containsKey(tableType)) {
      return (TableType)types.get(tableType);
    } else {
      // UNKNOWN is initialized last; a lookup that misses while the class is still initializing
      // would return null here.
      return UNKNOWN;
    }
  }

  /*-------------------------------------------------------
   |
   |	Static Fields
   |
   |	The all in-one constants for the type safe enum
   |
   *------------------------------------------------------*/

  /**
   * Constant for table type TABLE
   */
  public static final TableType TABLE = new TableType("TABLE");

  /**
   * Constant for table type VIEW
   */
  public static final TableType VIEW = new TableType("VIEW");

  /**
   * Constant for table type SYSTEM TABLE
   */
  public static final TableType SYSTEM_TABLE = new TableType("SYSTEM TABLE");

  /**
   * Constant for table type GLOBAL TEMPORARY
   */
  public static final TableType GLOBAL_TEMPORARY = new TableType("GLOBAL TEMPORARY");

  /**
   * Constant for table type LOCAL TEMPORARY
   */
  public static final TableType LOCAL_TEMPORARY = new TableType("LOCAL TEMPORARY");

  /**
   * Constant for table type ALIAS
   */
  public static final TableType ALIAS = new TableType("ALIAS");

  /**
   * Constant for table type SYNONYM
   */
  public static final TableType SYNONYM = new TableType("SYNONYM");

  /**
   * Constant for table type UNKNOWN.
   */
  public static final TableType UNKNOWN = new TableType("UNKNOWN");

}

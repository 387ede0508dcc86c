package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.HashMap;
import java.util.Map;

/**
 * Type Safe Enum pattern implementation for types
 * of SchamObject.
 *
 */
public class SchemaType {

  /*-------------------------------------------------------
   |
   |	Private Fields
   |
   *------------------------------------------------------*/
  private static Map types = new HashMap();
  /**
   * Counts the constants created so far; each new type gets the next higher level, so levels
   * follow declaration order.
   */
  private static int global = 0;
  private final int local;
  private final String name;

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  /**
   * The basic constructor. Registers the type and
   * gives it the next level number.
   *
   * @param	aName
   * 		The string name of the type
   */
  public SchemaType(String aName) {
    name = aName;
    // The map is filled as a side effect of construction; a repeated name replaces the earlier
    // entry.
    types.put(aName, this);
    global++;
    // Gives CATALOG=1, SCHEMA=2, TABLE=3, COLUMN=4 and DATATYPE=5, but only if nothing else
    // creates a SchemaType first.
    local = global;
  }

  /*-------------------------------------------------------
   |
   |	Public Methods
   |
   *------------------------------------------------------*/
  /**
   * Returns the schema type name.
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
   * Helper method to find out if another
   * type is on the same or a higher level than this one.
   * (null is always included).
   * Example
   * ST.CATALOG.has(ST.TABLE); // false
   * ST.TABLE.has(ST.COLUMN);  // false
   * ST.COLUMN.has(ST.TABLE);  // true
   * ST.SCHEMA.has(ST.SCHEMA); // true
   *
   * @param otherType
   *				The schema type
   */
  public boolean has(SchemaType otherType) {
    // True when this type is at the same level as the other or deeper; a null argument is always
    // included.
    return (otherType == null) ? true : (local >= otherType.local);
  }

  /*-------------------------------------------------------
   |
   |	Static Fields
   |
   |	The all in-one constants for the type safe enum
   |
   *------------------------------------------------------*/

  /**
   * Constant for object type CATALOG
   */
  public static final SchemaType CATALOG = new SchemaType("CATALOG");

  /**
   * Constant for object type SCHEMA
   */
  public static final SchemaType SCHEMA = new SchemaType("SCHEMA");

  /**
   * Constant for object type TABLE
   */
  public static final SchemaType TABLE = new SchemaType("TABLE");

  /**
   * Constant for object type COLUMN
   */
  public static final SchemaType COLUMN = new SchemaType("COLUMN");

  /**
   * Constant for object type DATATYPE
   */
  public static final SchemaType DATATYPE = new SchemaType("DATATYPE");
}

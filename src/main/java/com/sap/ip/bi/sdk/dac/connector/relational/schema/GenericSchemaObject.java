package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * GenericSchemaObject defines the common methods for all schema object classes.
 *
 */
public class GenericSchemaObject implements Comparable {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  private static int globalPosition = 0;
  /**
   * Creation sequence number taken from the shared static counter; compareTo orders objects by it,
   * so sorting keeps creation order.
   */
  private int position = 0;

  private final SchemaType schemaObjectType;

  private boolean isDeferred = false;

  protected String catalogName = null;
  protected String schemaName = null;
  protected String tableName = null;
  protected String columnName = null;
  protected String dataTypeName = null;
  protected String description = null;
  protected String mofId = null;

  /*-------------------------------------------------------
   |
   |	Private Fields
   |
   *------------------------------------------------------*/
  private static final String SCHEMA_EMPTY_NAME = "";
  private static final char SCHEMA_SEP = '#';
  private static final char SCHEMA_ESCAPE = '\\';

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  /**
   * Constructor which just stores the object type and
   * preserves the position of the object.
   * Subclasses have to call it.
   *
   * @param schemaObjectType The object type
   */
  public GenericSchemaObject(SchemaType schemaObjectType) {
    this.schemaObjectType = schemaObjectType;
    // The increment is not synchronized, so objects created on different threads may get the same
    // position.
    this.position = globalPosition++;
  }

  /*-------------------------------------------------------
   |
   |   Getter and Setter
   |
   *------------------------------------------------------*/
  /**
   * Returns the MOF ID of the object.
   *
   * @return String containing the MOF ID.
   */
  public String getMofId() {
    return this.mofId;
  }

  /**
   * Sets the MOF ID of the object.
   *
   * @param mofId
   * 	A String containing the MOF ID of the object.
   */
  public void setMofId(String mofId) {
    this.mofId = mofId;
  }

  /**
   * Returns the description of the object.
   *
   * @return String containing the description.
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * Sets the description of the object.
   *
   * @param desc
   * 	A String containing the description of the object.
   */
  public void setDescription(String desc) {
    this.description = desc;
  }

  /*-------------------------------------------------------
   |
   |	Public Methods
   |
   *------------------------------------------------------*/
  /**
   * Checks this objects type for CATALOG.
   *
   * @return		The boolean true if it is of type CATALOG
   */
  public boolean isCatalog() {
    return schemaObjectType == SchemaType.CATALOG;
  }

  /**
   * Checks this objects type for SCHEMA.
   *
   * @return		The boolean true if it is of type SCHEMA
   */
  public boolean isSchema() {
    return schemaObjectType == SchemaType.SCHEMA;
  }

  /**
   * Checks this objects type for TABLE.
   *
   * @return		The boolean true if it is of type TABLE
   */
  public boolean isTable() {
    return schemaObjectType == SchemaType.TABLE;
  }

  /**
   * Checks this objects type for COLUMN.
   *
   * @return		The boolean true if it is of type COLUMN
   */
  public boolean isColumn() {
    return schemaObjectType == SchemaType.COLUMN;
  }

  /**
   * Checks this objects type for DATATYPE.
   *
   * @return		The boolean true if it is of type DATATYPE
   */
  public boolean isDataType() {
    return schemaObjectType == SchemaType.DATATYPE;
  }

  /**
   * Equality check if passed object is of same type and equal
   * with this object.
   *
   * @param	otherObj
   * 		The object to compare for equality
   *
   * @return	The boolean true if it is of equal type
   * 		and all names are equal.
   */
  public boolean equals(GenericSchemaObject otherObj) {
    // Objects of different schema types are never equal, even when all their names match.
    if ((otherObj == null) || (schemaObjectType != otherObj.schemaObjectType)) {
      return false;
    } else if (schemaObjectType == SchemaType.CATALOG) {
      return equalsCatalog(otherObj);
    } else if (schemaObjectType == SchemaType.SCHEMA) {
      return equalsSchema(otherObj);
    } else if (schemaObjectType == SchemaType.TABLE) {
      return equalsTable(otherObj);
    } else if (schemaObjectType == SchemaType.COLUMN) {
      return equalsColumn(otherObj);
    } else if (schemaObjectType == SchemaType.DATATYPE) {
      return equalsDataType(otherObj);
    } else {
      return false;
    }
  }

  /**
   * Return a String representation of the object.
   * All names of the path are separated by '#'.
   *
   * @return		A String containing the qualified name.
   */
  public String toString() {
    // The result depends on the schema type, not on the class, and always has one segment per
    // level up to that type.
    if (schemaObjectType == SchemaType.CATALOG) {
      return catalogName();
    } else if (schemaObjectType == SchemaType.SCHEMA) {
      return schemaName();
    } else if (schemaObjectType == SchemaType.TABLE) {
      return tableName();
    } else if (schemaObjectType == SchemaType.COLUMN) {
      return columnName();
    } else if (schemaObjectType == SchemaType.DATATYPE) {
      return dataTypeName();
    } else {
      throw new RuntimeException(); // should never happen
    }
  }

  /**
   * Get position of the schema object in case
   * if it is added to a set or collection.
   *
   * @return the position in the vector
   */
  public int getPosition() {
    return position;
  }

  /**
   * Compareable interface implementation to identify
   * the position of the current schema object
   * given by comparing 2 SchemaObject instances as
   * a measured value for the difference 0<0 means
   * this<other 0==0 means this==other 0>0 means this>other
   *
   *
   * @param o A Object to compare to
   *
   * @return a integer value identifying the "difference" as described
   */
  public int compareTo(Object o) {
    // A null argument fails the instanceof test and also leads to ClassCastException, not
    // NullPointerException.
    if ((o instanceof GenericSchemaObject) && (o != null)) {
      // Subtraction is safe here, since positions start at 0 and only grow; the difference would
      // overflow only after more than 2^31 objects.
      return getPosition() - ((GenericSchemaObject)o).getPosition();
    }
    throw new java.lang.ClassCastException();
  }

  /**
   * When true, indicates that this SchemaObject is deferrred evaluated.
   * Default is false.
   *
   * @return		true/false
   */
  public boolean isDeferred() {
    return isDeferred;
  }

  /**
   * When set to true, indicates that this SchemaObject is deferrred evaluated.
   * Default is false.
   *
   * @param	isDeferred
   */
  public void setDeferred(boolean isDeferred) {
    this.isDeferred = isDeferred;
  }

  /*-------------------------------------------------------
   |
   |	Private Methods
   |
   *------------------------------------------------------*/
  /**
   * Compares catalog of this and other object.
   *
   * @return		The boolean true if both are equal
   */
  private boolean equalsCatalog(GenericSchemaObject otherObj) {
    return sameName(catalogName, otherObj.catalogName);
  }

  /**
   * Compares catalog and schema of this and other object.
   *
   * @return		The boolean true if both are equal
   */
  private boolean equalsSchema(GenericSchemaObject otherObj) {
    // Each level also checks all the levels above it, so two tables are equal only when catalog,
    // schema and table all match.
    return equalsCatalog(otherObj) && sameName(schemaName, otherObj.schemaName);
  }

  /**
   * Compares catalog, schema and table of this and other object.
   *
   * @return		The boolean true if both are equal
   */
  private boolean equalsTable(GenericSchemaObject otherObj) {
    return equalsSchema(otherObj) && sameName(tableName, otherObj.tableName);
  }

  /**
   * Compares catalog, schema, table and column of this and other object.
   *
   * @return		The boolean true if both are equal
   */
  private boolean equalsColumn(GenericSchemaObject otherObj) {
    return equalsTable(otherObj) && sameName(columnName, otherObj.columnName);
  }

  /**
   * Compares catalog, schema, table column and datatype of this and other object.
   *
   * @return		The boolean true if both are equal
   */
  private boolean equalsDataType(GenericSchemaObject otherObj) {
    return equalsColumn(otherObj) && sameName(dataTypeName, otherObj.dataTypeName);
  }

  /**
   * Compares the 2 names.
   * Handles "null" values.
   *
   * @return		The boolean true if names are equal
   */
  private boolean sameName(String aName, String anotherName) {
    // Two null names count as equal; a null and a non-null name never do.
    return ((aName == null) && (anotherName == null)) || ((aName != null) && aName.equals(anotherName));
  }


  /**
   * A helper to get a suffix for column names etc,
   * like '#' plus the suffix.
   *
   * @param	suffix A suffix
   *
   * @return	String The suffix prepended by '#'
   */
  protected String addSuffix(String suffix) {
    // Neither the separator nor the suffix is escaped, so a '#' in the suffix cannot be told apart
    // from a separator.
    return SCHEMA_SEP + suffix;
  }

  /**
   * Escapes the schema object name by putting '#'
   * in front of each '#' and '\\'.
   *
   * @param	name
   * 		A name
   *
   * @return	A String containing the escaped name
   */
  private String escape(String name) {
    if (name == null) {
      return null;
    }
    char[] data = name.toCharArray();
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < data.length; i++) {
      // Both '#' and '\\' get a '#' put in front of them, so "a#b" becomes "a##b".
      if ((data[i] == SCHEMA_ESCAPE) || (data[i] == SCHEMA_SEP)) {
        buf.append(SCHEMA_SEP);
      }
      buf.append(data[i]);
    }
    return buf.toString();
  }

  /**
   * Builds the qualified catalog name.
   *
   * @return		The qualified catalog name
   */
  protected final String catalogName() {
    // A null catalog gives "" here, so even the shortest path never returns null.
    if (catalogName == null) {
      return SCHEMA_EMPTY_NAME;
    } else {
      return catalogName.toString();
    }
  }

  /**
   * Builds the qualified schema name
   * by joining all names of the path,
   * separated by '#'.
   *
   * @return		The qualified schema name
   */
  protected final String schemaName() {
    StringBuffer buf = new StringBuffer();
    // The catalog segment always comes first; the parent path is built by calling the next higher
    // level.
    buf.append(catalogName()).append(SCHEMA_SEP);
    // Names are joined without escaping, so a name containing '#' yields an ambiguous path.
    if (schemaName == null) {
      buf.append(SCHEMA_EMPTY_NAME);
    } else {
      buf.append(schemaName);
    }
    return buf.toString();
  }

  /**
   * Builds the qualified table name
   * by joining all names of the path,
   * separated by '#'.
   *
   * @return		The qualified table name
   */
  protected final String tableName() {
    StringBuffer buf = new StringBuffer();
    buf.append(schemaName()).append(SCHEMA_SEP);
    if (tableName == null) {
      buf.append(SCHEMA_EMPTY_NAME);
    } else {
      buf.append(tableName);
    }
    return buf.toString();
  }

  /**
   * Builds the qualified column name
   * by joining all names of the path,
   * separated by '#'.
   *
   * @return		The qualified column name
   */
  protected final String columnName() {
    StringBuffer buf = new StringBuffer();
    buf.append(tableName()).append(SCHEMA_SEP);
    if (columnName == null) {
      buf.append(SCHEMA_EMPTY_NAME);
    } else {
      buf.append(columnName);
    }
    return buf.toString();
  }

  /**
   * Builds the qualified data type name
   * by joining all names of the path,
   * separated by '#'.
   *
   * @return		The qualified data type name
   */
  protected final String dataTypeName() {
    StringBuffer buf = new StringBuffer();
    buf.append(columnName()).append(SCHEMA_SEP);
    if (dataTypeName == null) {
      buf.append(SCHEMA_EMPTY_NAME);
    } else {
      buf.append(dataTypeName);
    }
    return buf.toString();
  }

}

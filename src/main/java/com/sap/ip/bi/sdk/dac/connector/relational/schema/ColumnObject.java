package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * The implementation object of schema type COLUMN.
 *
 */
public class ColumnObject extends GenericSchemaObject {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  private short dataType = 0;
  private String typeName = null;
  private int columnSize = 0;
  private int charOctetLength = 0;
  private int numPrecRadix = 0;
  private int decimalDigits = 0;
  /**
   * Starts as "nullable unknown" rather than 0, because 0 in java.sql.DatabaseMetaData means the
   * column does not allow nulls.
   */
  private int nullable = java.sql.DatabaseMetaData.columnNullableUnknown;

  /**
   * Is column used to only show values
   */
  private boolean displayOnly = false;
  /**
   * Is column used only in value selection
   */
  private boolean selectOnly = false;

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/

  public ColumnObject(String aCatalogName, String aSchemaName, String aTableName, String aColumnName) {
    super(SchemaType.COLUMN);
    catalogName = aCatalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    columnName = aColumnName;
  }

  public ColumnObject(CatalogObject aCatalogObject, String aSchemaName, String aTableName, String aColumnName) {
    super(SchemaType.COLUMN);
    // Only the catalog name is copied from the given object, so a null catalog object throws
    // NullPointerException.
    catalogName = aCatalogObject.catalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    columnName = aColumnName;
  }

  public ColumnObject(SchemaObject aSchemaObject, String aTableName, String aColumnName) {
    super(SchemaType.COLUMN);
    catalogName = aSchemaObject.catalogName;
    schemaName = aSchemaObject.schemaName;
    tableName = aTableName;
    columnName = aColumnName;
  }

  public ColumnObject(TableObject aTableObject, String aColumnName) {
    super(SchemaType.COLUMN);
    catalogName = aTableObject.catalogName;
    schemaName = aTableObject.schemaName;
    tableName = aTableObject.tableName;
    columnName = aColumnName;
  }

  /*-------------------------------------------------------
   |
   |Public Methods
   |
   *------------------------------------------------------*/
	   
  public int getCharOctetLength() {
    return charOctetLength;
  }

  public int getColumnSize() {
    return columnSize;
  }

  public short getDataType() {
    return dataType;
  }

  public int getDecimalDigits() {
    return decimalDigits;
  }

  public int getNumPrecRadix() {
    return numPrecRadix;
  }

  public int getNullable() {
    return nullable;
  }

  public String getTypeName() {
    return typeName;
  }

  public String getColumnTypeName() {
    // Appends '#' plus the type name to the qualified column path, e.g. "C#S#T#COL#VARCHAR"; a
    // null type name gives the suffix "#null".
    return this.toString() + addSuffix(typeName);
  }

  public void setCharOctetLength(int aCharOctetLength) {
    // Negative values are stored as 0, so this getter never returns below 0; the same clamping
    // applies to the size, digits and radix setters.
    charOctetLength = (aCharOctetLength < 0) ? 0 : aCharOctetLength;
  }

  public void setColumnSize(int aColumnSize) {
    columnSize = (aColumnSize < 0) ? 0 : aColumnSize;
  }

  public void setDataType(short aDataType) {
    dataType = aDataType;
  }

  public void setDecimalDigits(int aDecimalDigits) {
    decimalDigits = (aDecimalDigits < 0) ? 0 : aDecimalDigits;
  }

  public void setNumPrecRadix(int aNumPrecRadix) {
    numPrecRadix = (aNumPrecRadix < 0) ? 0 : aNumPrecRadix;
  }

  public void setNullable(int aNullable) {
    // Not clamped: the value is stored as given, with no range check against the DatabaseMetaData
    // nullable constants.
    nullable = aNullable;
  }

  public void setTypeName(String aTypeName) {
    typeName = aTypeName;
  }

  /**
   * Returns the displayOnly.
   * @return boolean
   */
  public boolean isDisplayOnly() {
    return displayOnly;
  }


  /**
   * Sets the displayOnly.
   * @param displayOnly The displayOnly to set
   */
  public void setDisplayOnly(boolean displayOnly) {
    this.displayOnly = displayOnly;
  }

  /**
   * Returns the selectOnly.
   * @return boolean
   */
  public boolean isSelectOnly() {
    return selectOnly;
  }


  /**
   * Sets the selectOnly.
   * @param selectOnly The selectOnly to set
   */
  public void setSelectOnly(boolean selectOnly) {
    this.selectOnly = selectOnly;
  }

  /*-------------------------------------------------------
   |
   |	Getters
   |
   *------------------------------------------------------*/
  /**
   * Getter for columnName.
   * @return columnName
   */
  public String getColumnName() {
    return columnName;
  }

  /**
   * Getter for tableName.
   * @return tableName
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Getter for schemaName.
   * @return schemaName
   */
  public String getSchemaName() {
    return schemaName;
  }

  /**
   * Getter for catalogName.
   * @return catalogName
   */
  public String getCatalogName() {
    return catalogName;
  }

  /**
   * Getter for composite path of tableName.
   * @return composite path
   */
  public String getQualifiedTableName() {
    // Qualified path built from the fields, e.g. "C#S#T"; a null name becomes an empty segment, so
    // a null schema gives "C##T".
    return super.tableName();
  }

  /**
   * Getter for composite path of schemaName.
   * @return composite path
   */
  public String getQualifiedSchemaName() {
    return super.schemaName();
  }

  /**
   * Getter for composite path of catalogName.
   * @return composite path
   */
  public String getQualifiedCatalogName() {
    return super.catalogName();
  }


  /**
   * By default ColumnObjects are never deferred evaluated.
   * Override if you need different behavior.
   *
   * @return	The boolean false
   */
  public boolean isDeferred() {
    return false;
  }

}

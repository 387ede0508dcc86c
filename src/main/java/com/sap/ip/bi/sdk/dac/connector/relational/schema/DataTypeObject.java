/*
 * Describes one column's data type as a DATATYPE schema node: the catalog, schema, table and
 * column names locate it, and typeName plus the numeric size fields describe it. Each constructor
 * copies the raw location names either from plain strings or from a parent object, and the two
 * ColumnObject constructors also copy that column's size metadata. The inherited helpers join
 * those names into '#'-separated qualified paths, which getColumnTypeName and the getQualified
 * methods expose. Instances are mutable holders with no checks between fields.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * The implementation object of schema type DATATYPE.
 *
 */
public class DataTypeObject extends GenericSchemaObject {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  /*
   |	Datatype specific data
   |
   */
  private short dataType = 0;
  /**
   * typeName is held here, apart from the inherited dataTypeName field, and is the value
   * getColumnTypeName appends.
   */
  private String typeName = null;
  /**
   * The numeric fields stay 0 unless a ColumnObject constructor or a setter fills them.
   */
  private int columnSize = 0;
  private int charOctetLength = 0;
  private int numPrecRadix = 0;
  private int decimalDigits = 0;


  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/

  public DataTypeObject(String aCatalogName, String aSchemaName, String aTableName, String aColumnName, String aTypeName) {
    // The super call records type DATATYPE and takes the next global position, which compareTo
    // orders by, so objects sort by creation order.
    super(SchemaType.DATATYPE);
    catalogName = aCatalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    columnName = aColumnName;
    typeName = aTypeName;

  }

  public DataTypeObject(CatalogObject aCatalogObject, String aSchemaName, String aTableName, String aColumnName, String aTypeName) {
    super(SchemaType.DATATYPE);
    // Only the catalog name comes from the CatalogObject, and it is the raw name, not a qualified
    // path.
    catalogName = aCatalogObject.catalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    columnName = aColumnName;
    typeName = aTypeName;

  }

  public DataTypeObject(SchemaObject aSchemaObject, String aTableName, String aColumnName, String aTypeName) {
    super(SchemaType.DATATYPE);
    catalogName = aSchemaObject.catalogName;
    schemaName = aSchemaObject.schemaName;
    tableName = aTableName;
    columnName = aColumnName;
    typeName = aTypeName;

  }

  public DataTypeObject(TableObject aTableObject, String aColumnName, String aTypeName) {
    super(SchemaType.DATATYPE);
    catalogName = aTableObject.catalogName;
    schemaName = aTableObject.schemaName;
    tableName = aTableObject.tableName;
    columnName = aColumnName;
    typeName = aTypeName;

  }

  /**
   * Copies the column's type name and size fields so the new object starts with the same metadata;
   * the column's nullable setting is not carried over, as this class has no such field.
   */
  public DataTypeObject(ColumnObject aColumnObject) {
    super(SchemaType.DATATYPE);
    catalogName = aColumnObject.catalogName;
    schemaName = aColumnObject.schemaName;
    tableName = aColumnObject.tableName;
    columnName = aColumnObject.columnName;
    typeName = aColumnObject.getTypeName();

    charOctetLength = aColumnObject.getCharOctetLength();
    columnSize = aColumnObject.getColumnSize();
    decimalDigits = aColumnObject.getDecimalDigits();
    numPrecRadix = aColumnObject.getNumPrecRadix();
    dataType = aColumnObject.getDataType();
  }

  /**
   * Same copy as the single-argument ColumnObject constructor, except the given type name replaces
   * the column's own.
   */
  public DataTypeObject(ColumnObject aColumnObject, String aTypeName) {
    super(SchemaType.DATATYPE);
    catalogName = aColumnObject.catalogName;
    schemaName = aColumnObject.schemaName;
    tableName = aColumnObject.tableName;
    columnName = aColumnObject.columnName;
    typeName = aTypeName;

    charOctetLength = aColumnObject.getCharOctetLength();
    columnSize = aColumnObject.getColumnSize();
    decimalDigits = aColumnObject.getDecimalDigits();
    numPrecRadix = aColumnObject.getNumPrecRadix();
    dataType = aColumnObject.getDataType();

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

  /**
   * The path part is built from the raw names, with each null name as empty text; addSuffix joins
   * '#' and typeName by string concatenation, so a null typeName ends the result with "#null".
   */
  public String getColumnTypeName() {
    // Example: the qualified column name "C#S#T#COL" gives the result "C#S#T#COL#INT".
    return super.columnName() + addSuffix(typeName);
  }

  /**
   * Unlike the ColumnObject setters, these store the value as given, negatives included.
   */
  public void setCharOctetLength(int aCharOctetLength) {
    charOctetLength = aCharOctetLength;
  }

  public void setColumnSize(int aColumnSize) {
    columnSize = aColumnSize;
  }

  public void setDataType(short aDataType) {
    dataType = aDataType;
  }

  public void setDecimalDigits(int aDecimalDigits) {
    decimalDigits = aDecimalDigits;
  }

  public void setNumPrecRadix(int aNumPrecRadix) {
    numPrecRadix = aNumPrecRadix;
  }

  /*-------------------------------------------------------
   |
   |	Getters
   |
   *------------------------------------------------------*/
  /**
   * Getter for typeName.
   * @return typeName
   */
  public String getTypeName() {
    return typeName;
  }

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
   * Getter for composite path of columnName.
   * @return composite path
   */
  public String getQualifiedColumnName() {
    // Example: catalog null, schema "S", table "T", column "C" gives "#S#T#C", since a null name
    // becomes empty text but keeps its separator.
    return super.columnName();
  }

  /**
   * Getter for composite path of tableName.
   * @return composite path
   */
  public String getQualifiedTableName() {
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
    // Returns the raw catalog name, or empty text when it is null.
    return super.catalogName();
  }

  /**
   * By default DataTypeObjects are never deferred evaluated.
   * Override if you need different behavior.
   *
   * @return	The boolean false
   */
  public boolean isDeferred() {
    // Overrides the base flag, so setDeferred has no effect on what this method returns.
    return false;
  }


}

package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * The implementation object of schema type TABLE.
 *
 */
public class TableObject extends GenericSchemaObject {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  private final TableType type;

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  public TableObject(String aCatalogName, String aSchemaName, String aTableName, TableType aTableType) {
    super(SchemaType.TABLE);
    catalogName = aCatalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    // The table type is stored as given, so it may be null, unlike the string constructors, which
    // fall back to UNKNOWN.
    type = aTableType;
  }

  public TableObject(String aCatalogName, String aSchemaName, String aTableName, String aTableTypeName) {
    super(SchemaType.TABLE);
    catalogName = aCatalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    // An unregistered or null type name maps to UNKNOWN, so type is never null from this
    // constructor.
    type = TableType.getType(aTableTypeName);
  }


  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  public TableObject(CatalogObject aCatalogObject, String aSchemaName, String aTableName, TableType aTableType) {
    super(SchemaType.TABLE);
    // Only the catalog name is copied; schema and table come from the arguments.
    catalogName = aCatalogObject.catalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    type = aTableType;
  }

  public TableObject(CatalogObject aCatalogObject, String aSchemaName, String aTableName, String aTableTypeName) {
    super(SchemaType.TABLE);
    catalogName = aCatalogObject.catalogName;
    schemaName = aSchemaName;
    tableName = aTableName;
    type = TableType.getType(aTableTypeName);
  }


  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  public TableObject(SchemaObject aSchemaObject, String aTableName, TableType aTableType) {
    super(SchemaType.TABLE);
    // Catalog and schema are both taken from the given schema object.
    catalogName = aSchemaObject.catalogName;
    schemaName = aSchemaObject.schemaName;
    tableName = aTableName;
    type = aTableType;
  }

  public TableObject(SchemaObject aSchemaObject, String aTableName, String aTableTypeName) {
    super(SchemaType.TABLE);
    catalogName = aSchemaObject.catalogName;
    schemaName = aSchemaObject.schemaName;
    tableName = aTableName;
    type = TableType.getType(aTableTypeName);
  }

  /*-------------------------------------------------------
   |
   |	Getters
   |
   *------------------------------------------------------*/
  /**
   * Getter for type.
   * @return type
   */
  public TableType getType() {
    return type;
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
   * Getter for composite path of catalogName.
   * @return composite path
   */
  public String getQualifiedCatalogName() {
    return super.catalogName();
  }

  /**
   * Getter for composite path of schemaName.
   * @return composite path
   */
  public String getQualifiedSchemaName() {
    return super.schemaName();
  }

  /**
   * By default TableObjects are never deferred evaluated.
   * Override if you need different behavior.
   *
   * @return	The boolean false
   */
  public boolean isDeferred() {
    // Overrides the base flag, so setDeferred has no effect on what this reports.
    return false;
  }


}

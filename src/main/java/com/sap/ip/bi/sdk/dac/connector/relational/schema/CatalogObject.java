package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * The implementation object of schema type CATALOG.
 *
 */
public class CatalogObject extends GenericSchemaObject {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  /**
   * May hold information like "TABLE" etc,
   */
  private String tableType = null;

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  /**
   * Constructor creates the object.
   *
   * @param	aCatalogName	A catalog name
   */
  public CatalogObject(String aCatalogName) {
    super(SchemaType.CATALOG);
    // Only the catalog name is set; schema, table and column stay null, so the qualified name is
    // just the catalog, or "" when the catalog is null.
    this.catalogName = aCatalogName;
  }

  /*-------------------------------------------------------
   |
   |	Public Methods
   |
   *------------------------------------------------------*/
  /**
   * Get the catalog name of the instance.
   *
   * @return	A catalog name as String
   */
  public String getCatalogName() {
    return catalogName;
  }

  /**
   * By default CatalogObjects are never deferred evaluated.
   * Override if you need different behavior.
   *
   * @return	The boolean false
   */
  public boolean isDeferred() {
    // Overrides the base flag, so setDeferred has no effect on what this reports.
    return false;
  }

}

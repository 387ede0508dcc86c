package com.sap.ip.bi.sdk.dac.connector.relational.schema;

/**
 * The implementation object of schema type SCHEMA.
 *
 */
public class SchemaObject extends GenericSchemaObject {

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  public SchemaObject(String aCatalogName, String aSchemaName) {
    // The type is fixed through the superclass; the names then go straight into the inherited
    // fields.
    super(SchemaType.SCHEMA);
    catalogName = aCatalogName;
    schemaName = aSchemaName;
  }

  /*-------------------------------------------------------
   |
   |	Getters
   |
   *------------------------------------------------------*/
  /**
   * Getter for schemaName.
   * @return schemaName
   */
  public String getSchemaName() {
    return schemaName;
  }

  /**
   * Getter for composite path of catalogName.
   * @return composite path
   */
  public String getQualifiedCatalogName() {
    // Calls the superclass method catalogName(), not the field of that name.
    return super.catalogName();
  }

  /**
   * By default SchemaObjects are never deferred evaluated.
   * Override if you need different behavior.
   *
   * @return	The boolean false
   */
  public boolean isDeferred() {
    return false;
  }

}

package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of an OLAP schema.
 */
public class SchemaObject extends OlapSchemaObject {

  public SchemaObject(String aCatalogName, String aSchemaName) {
    super(aCatalogName, aSchemaName);
  }

  /**
   * Keyed as the qualified schema name, e.g. "SCHEMA#FoodMart#FoodMart".
   */
  public String toString() {
    return getQualifiedSchemaName();
  }

}

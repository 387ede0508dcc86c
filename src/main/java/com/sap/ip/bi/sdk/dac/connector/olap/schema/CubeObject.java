/*
 * Holds one cube as a schema object: the constructor fixes catalog, schema and cube name. The
 * descriptive values, including the creation and update times, are kept as plain strings that are
 * null until set.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a cube.
 */
public class CubeObject extends OlapSchemaObject {

  private String cubeType = null;
  private String cubeGuid = null;
  private String createdOn = null;
  private String lastSchemaUpdate = null;
  private String schemaUpdatedBy = null;
  private String lastDataUpdate = null;
  private String dataUpdatedBy = null;

  public CubeObject(String aCatalogName, String aSchemaName, String aCubeName) {
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
  }

  /**
   * The key equals the qualified cube name, which dimensions and measures give through
   * getQualifiedCubeName, so OlapMetaStore.getDimension(cube) and getMeasure(cube) find them under
   * cube.toString().
   */
  public String toString() {
    return getQualifiedCubeName();
  }

  public String getCubeName() { return cubeName; }

  public String getCubeType() { return cubeType; }
  public void setCubeType(String aCubeType) { cubeType = aCubeType; }

  public String getCubeGuid() { return cubeGuid; }
  public void setCubeGuid(String aCubeGuid) { cubeGuid = aCubeGuid; }

  /**
   * This is kept as the provider's text; nothing here parses it into a date.
   */
  public String getCreatedOn() { return createdOn; }
  public void setCreatedOn(String aCreatedOn) { createdOn = aCreatedOn; }

  public String getLastSchemaUpdate() { return lastSchemaUpdate; }
  public void setLastSchemaUpdate(String aLastSchemaUpdate) { lastSchemaUpdate = aLastSchemaUpdate; }

  public String getSchemaUpdatedBy() { return schemaUpdatedBy; }
  public void setSchemaUpdatedBy(String aSchemaUpdatedBy) { schemaUpdatedBy = aSchemaUpdatedBy; }

  public String getLastDataUpdate() { return lastDataUpdate; }
  public void setLastDataUpdate(String aLastDataUpdate) { lastDataUpdate = aLastDataUpdate; }

  public String getDataUpdatedBy() { return dataUpdatedBy; }
  public void setDataUpdatedBy(String aDataUpdatedBy) { dataUpdatedBy = aDataUpdatedBy; }

}

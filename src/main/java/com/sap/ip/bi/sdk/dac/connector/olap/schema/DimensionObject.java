/*
 * Holds one dimension of a cube: the constructor fixes catalog, schema, cube and dimension unique
 * name. The other values, including caption, type and default hierarchy, are strings that are set
 * afterwards and are null until then.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a dimension of a cube, keyed by its unique name.
 */
public class DimensionObject extends OlapSchemaObject {

  private String dimensionName = null;
  private String dimensionCaption = null;
  private String dimensionGuid = null;
  /**
   * Ordinal and cardinality are kept as text, not numbers, so comparing them as strings puts "10"
   * before "9".
   */
  private String dimensionOrdinal = null;
  /**
   * "1" marks a time dimension, "2" the measure dimension.
   */
  private String dimensionType = null;
  private String dimensionCardinality = null;
  /**
   * Held as a plain name, not as a LevelBasedHierarchyObject.
   */
  private String defaultHierarchy = null;
  /**
   * MOF id of the CubeDimensionAssociation made for this dimension.
   */
  private String cubeDimensionAssocMofId = null;

  public DimensionObject(String aCatalogName, String aSchemaName, String aCubeName, String aDimensionUniqueName) {
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    // No display name is taken here: dimensionName stays null until setDimensionName runs, while
    // the unique name is fixed.
    dimensionUniqueName = aDimensionUniqueName;
  }

  /**
   * The key equals the qualified dimension name, which hierarchies, levels and attributes give
   * through getQualifiedDimensionName, so OlapMetaStore.getHierarchy, getLevel and getAttribute
   * find them for this dimension under toString().
   */
  public String toString() {
    return getQualifiedDimensionName();
  }

  public String getCubeName() { return cubeName; }
  public String getDimensionUniqueName() { return dimensionUniqueName; }

  public String getDimensionName() { return dimensionName; }
  public void setDimensionName(String aDimensionName) { dimensionName = aDimensionName; }

  public String getDimensionCaption() { return dimensionCaption; }
  public void setDimensionCaption(String aDimensionCaption) { dimensionCaption = aDimensionCaption; }

  public String getDimensionGuid() { return dimensionGuid; }
  public void setDimensionGuid(String aDimensionGuid) { dimensionGuid = aDimensionGuid; }

  public String getDimensionOrdinal() { return dimensionOrdinal; }
  public void setDimensionOrdinal(String aDimensionOrdinal) { dimensionOrdinal = aDimensionOrdinal; }

  public String getDimensionType() { return dimensionType; }
  public void setDimensionType(String aDimensionType) { dimensionType = aDimensionType; }

  public String getDimensionCardinality() { return dimensionCardinality; }
  public void setDimensionCardinality(String aDimensionCardinality) { dimensionCardinality = aDimensionCardinality; }

  public String getDefaultHierarchy() { return defaultHierarchy; }
  public void setDefaultHierarchy(String aDefaultHierarchy) { defaultHierarchy = aDefaultHierarchy; }

  public String getCubeDimensionAssocMofId() { return cubeDimensionAssocMofId; }
  public void setCubeDimensionAssocMofId(String aMofId) { cubeDimensionAssocMofId = aMofId; }

}

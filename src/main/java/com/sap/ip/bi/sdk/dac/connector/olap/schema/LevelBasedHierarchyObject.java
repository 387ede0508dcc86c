/*
 * Holds one level based hierarchy of a dimension: the constructor fixes catalog, schema, cube,
 * dimension and hierarchy unique name. The name, caption, cardinality, default member and all
 * member are strings that are set afterwards and are null until then.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a level based hierarchy of a dimension, keyed by its unique name.
 */
public class LevelBasedHierarchyObject extends OlapSchemaObject {

  private String dimensionType = null;
  private String hierarchyName = null;
  private String hierarchyCaption = null;
  private String hierarchyGuid = null;
  private String hierarchyCardinality = null;
  /**
   * The default member and the all member are held as text, not as member objects.
   */
  private String defaultMember = null;
  private String allMember = null;

  public LevelBasedHierarchyObject(String aCatalogName, String aSchemaName, String aCubeName,
      String aDimensionUniqueName, String aHierarchyUniqueName) {
    // The cube and dimension names are inherited fields, so they are assigned here, since the
    // superclass constructor takes only catalog and schema.
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    dimensionUniqueName = aDimensionUniqueName;
    hierarchyUniqueName = aHierarchyUniqueName;
  }

  /**
   * The key equals the qualified hierarchy name, which levels give through
   * getQualifiedHierarchyName, so OlapMetaStore.getLevel(hierarchy) and getHierarchy(level) both
   * work with the same string.
   */
  public String toString() {
    return getQualifiedHierarchyName();
  }

  public String getCubeName() { return cubeName; }
  public String getDimensionUniqueName() { return dimensionUniqueName; }
  public String getHierarchyUniqueName() { return hierarchyUniqueName; }

  public String getDimensionType() { return dimensionType; }
  public void setDimensionType(String aDimensionType) { dimensionType = aDimensionType; }

  /**
   * May be null; the M1 hierarchy then takes the dimension's name.
   */
  public String getHierarchyName() { return hierarchyName; }
  public void setHierarchyName(String aHierarchyName) { hierarchyName = aHierarchyName; }

  public String getHierarchyCaption() { return hierarchyCaption; }
  public void setHierarchyCaption(String aHierarchyCaption) { hierarchyCaption = aHierarchyCaption; }

  public String getHierarchyGuid() { return hierarchyGuid; }
  public void setHierarchyGuid(String aHierarchyGuid) { hierarchyGuid = aHierarchyGuid; }

  public String getHierarchyCardinality() { return hierarchyCardinality; }
  public void setHierarchyCardinality(String aHierarchyCardinality) { hierarchyCardinality = aHierarchyCardinality; }

  public String getDefaultMember() { return defaultMember; }
  public void setDefaultMember(String aDefaultMember) { defaultMember = aDefaultMember; }

  public String getAllMember() { return allMember; }
  public void setAllMember(String anAllMember) { allMember = anAllMember; }

}

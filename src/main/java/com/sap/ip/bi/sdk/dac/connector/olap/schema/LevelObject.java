/*
 * Holds one level of a hierarchy: the constructor fixes its position from catalog down to level
 * unique name, and the describing values are set afterwards. levelNumber is an int that is 0 until
 * set, and the other values are strings that are null until set. OlapMetaStore.addLevel lists the
 * level twice, under its hierarchy and under its dimension, using the inherited qualified names.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a level of a hierarchy, keyed by its unique name.
 */
public class LevelObject extends OlapSchemaObject {

  private final String levelUniqueName;
  private String levelName = null;
  private String levelCaption = null;
  private String levelGuid = null;
  /**
   * This is 0 until setLevelNumber runs, so an unset level cannot be told apart from one whose
   * number really is 0.
   */
  private int levelNumber = 0;
  private String levelCardinality = null;
  private String levelType = null;
  /**
   * MOF id of the HierarchyLevelAssociation made for this level.
   */
  private String hierarchyLevelAssocMofId = null;

  public LevelObject(String aCatalogName, String aSchemaName, String aCubeName,
      String aDimensionUniqueName, String aHierarchyUniqueName, String aLevelUniqueName) {
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    dimensionUniqueName = aDimensionUniqueName;
    hierarchyUniqueName = aHierarchyUniqueName;
    levelUniqueName = aLevelUniqueName;
  }

  /**
   * Passes the LEVEL tag and all six names to path. OlapMetaStore uses the string as the key of
   * the LEVEL store and in putInstance, so it must not change while the level is stored.
   */
  public String toString() {
    return path("LEVEL", new String[]{catalogName, schemaName, cubeName, dimensionUniqueName,
        hierarchyUniqueName, levelUniqueName});
  }

  public String getCubeName() { return cubeName; }
  public String getDimensionUniqueName() { return dimensionUniqueName; }
  public String getHierarchyUniqueName() { return hierarchyUniqueName; }
  public String getLevelUniqueName() { return levelUniqueName; }

  public String getLevelName() { return levelName; }
  public void setLevelName(String aLevelName) { levelName = aLevelName; }

  public String getLevelCaption() { return levelCaption; }
  public void setLevelCaption(String aLevelCaption) { levelCaption = aLevelCaption; }

  public String getLevelGuid() { return levelGuid; }
  public void setLevelGuid(String aLevelGuid) { levelGuid = aLevelGuid; }

  public int getLevelNumber() { return levelNumber; }
  public void setLevelNumber(int aLevelNumber) { levelNumber = aLevelNumber; }

  public String getLevelCadinality() { return levelCardinality; }
  public void setLevelCardinality(String aLevelCardinality) { levelCardinality = aLevelCardinality; }

  public String getLevelType() { return levelType; }
  public void setLevelType(String aLevelType) { levelType = aLevelType; }

  public void setHierarchyLevelAssocMofId(String aMofId) { hierarchyLevelAssocMofId = aMofId; }

}

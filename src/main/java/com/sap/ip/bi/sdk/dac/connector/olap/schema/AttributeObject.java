/*
 * Holds one level member property as a schema object: the constructor fixes its position as
 * catalog, schema, cube, dimension, hierarchy, level and property name, and the other describing
 * values are plain strings that are null until their setters run. toString turns the position into
 * the key of this attribute in OlapMetaStore's ATTRIBUTE store and in putInstance.
 * OlapMetaStore.addAttribute also lists the attribute under its inherited qualified dimension name
 * in DIMENSION->ATTRIBUTE.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a member property of a level, held by the dimension as one of its
 * attributes.
 */
public class AttributeObject extends OlapSchemaObject {

  private final String levelUniqueName;
  private final String propertyName;
  private String propertyType = null;
  private String propertyCaption = null;
  private String memberUniqueName = null;
  /**
   * The OLE DB type code is kept as text, so a lookup must parse it first because
   * BIOdboDbTypeEnum.getConstant takes an int: "130" gives DBTYPE_WSTR and Types.VARCHAR, and an
   * unknown code gives null.
   */
  private String dataType = null;
  private String characterMaximumLength = null;
  private String characterOctetLength = null;
  private String numericPrecision = null;
  private String numericScale = null;

  public AttributeObject(String aCatalogName, String aSchemaName, String aCubeName, String aDimensionUniqueName,
      String aHierarchyUniqueName, String aLevelUniqueName, String aPropertyName) {
    // The cube, dimension and hierarchy names are inherited fields, so they are assigned here,
    // since the superclass constructor takes only catalog and schema.
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    dimensionUniqueName = aDimensionUniqueName;
    hierarchyUniqueName = aHierarchyUniqueName;
    levelUniqueName = aLevelUniqueName;
    propertyName = aPropertyName;
  }

  /**
   * Passes the ATTRIBUTE tag and all seven names to path. OlapMetaStore finds this object by the
   * resulting string, so the names must not change while the attribute is stored.
   */
  public String toString() {
    return path("ATTRIBUTE", new String[]{catalogName, schemaName, cubeName, dimensionUniqueName,
        hierarchyUniqueName, levelUniqueName, propertyName});
  }

  public String getCubeName() { return cubeName; }
  public String getDimensionUniqueName() { return dimensionUniqueName; }
  public String getHierarchyUniqueName() { return hierarchyUniqueName; }
  public String getLevelUniqueName() { return levelUniqueName; }
  public String getPropertyName() { return propertyName; }

  public String getPropertyType() { return propertyType; }
  public void setPropertyType(String aPropertyType) { propertyType = aPropertyType; }

  public String getPropertyCaption() { return propertyCaption; }
  public void setPropertyCaption(String aPropertyCaption) { propertyCaption = aPropertyCaption; }

  public String getMemberUniqueName() { return memberUniqueName; }
  public void setMemberUniqueName(String aMemberUniqueName) { memberUniqueName = aMemberUniqueName; }

  /**
   * The OLE DB type code as text, see BIOdboDbTypeEnum.
   */
  public String getDataType() { return dataType; }
  public void setDataType(String aDataType) { dataType = aDataType; }

  public String getCharacterMaximumLength() { return characterMaximumLength; }
  public void setCharacterMaximumLength(String aLength) { characterMaximumLength = aLength; }

  public String getCharacterOctetLength() { return characterOctetLength; }
  public void setCharacterOctetLength(String aLength) { characterOctetLength = aLength; }

  public String getNumericPrecision() { return numericPrecision; }
  public void setNumericPrecision(String aNumericPrecision) { numericPrecision = aNumericPrecision; }

  public String getNumericScale() { return numericScale; }
  public void setNumericScale(String aNumericScale) { numericScale = aNumericScale; }

}

/*
 * Holds one measure of a cube: the constructor fixes catalog, schema, cube and measure unique
 * name. The name, caption, aggregator, data type, precision, scale and units are strings that are
 * set afterwards and are null until then. OlapMetaStore.addMeasure lists the measure under its
 * qualified cube name, so getMeasure(cube) finds it through the cube's toString().
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * The implementation object of a measure of a cube, keyed by its unique name.
 */
public class MeasureObject extends OlapSchemaObject {

  private final String measureUniqueName;
  private String measureName = null;
  private String measureCaption = null;
  private String measureGuid = null;
  private String measureAggregator = null;
  /**
   * The OLE DB type code is kept as text. Parsed to an int, "5" gives BIOdboDbTypeEnum.DBTYPE_R8,
   * which maps to Types.DOUBLE and counts as numeric.
   */
  private String dataType = null;
  /**
   * Precision and scale are text too, so a caller that converts them must handle null.
   */
  private String numericPrecision = null;
  private String numericScale = null;
  private String measureUnits = null;

  public MeasureObject(String aCatalogName, String aSchemaName, String aCubeName, String aMeasureUniqueName) {
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    measureUniqueName = aMeasureUniqueName;
  }

  /**
   * Only the MEASURE tag and four names go to path, as a measure's position has no dimension or
   * hierarchy.
   */
  public String toString() {
    return path("MEASURE", new String[]{catalogName, schemaName, cubeName, measureUniqueName});
  }

  public String getCubeName() { return cubeName; }
  public String getMeasureUniqueName() { return measureUniqueName; }

  public String getMeasureName() { return measureName; }
  public void setMeasureName(String aMeasureName) { measureName = aMeasureName; }

  public String getMeasureCaption() { return measureCaption; }
  public void setMeasureCaption(String aMeasureCaption) { measureCaption = aMeasureCaption; }

  public String getMeasureGuid() { return measureGuid; }
  public void setMeasureGuid(String aMeasureGuid) { measureGuid = aMeasureGuid; }

  public String getMeasureAggregator() { return measureAggregator; }
  public void setMeasureAggregator(String aMeasureAggregator) { measureAggregator = aMeasureAggregator; }

  /**
   * The OLE DB type code as text, see BIOdboDbTypeEnum.
   */
  public String getDataType() { return dataType; }
  public void setDataType(String aDataType) { dataType = aDataType; }

  public String getNumericPrecision() { return numericPrecision; }
  public void setNumericPrecision(String aNumericPrecision) { numericPrecision = aNumericPrecision; }

  public String getNumericScale() { return numericScale; }
  public void setNumericScale(String aNumericScale) { numericScale = aNumericScale; }

  public String getMeasureUnits() { return measureUnits; }
  public void setMeasureUnits(String aMeasureUnits) { measureUnits = aMeasureUnits; }

}

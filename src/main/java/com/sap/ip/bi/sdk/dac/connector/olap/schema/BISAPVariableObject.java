/*
 * Holds one SAP variable of a cube: the constructor fixes catalog, schema, cube and variable name,
 * and every other property is set afterwards through its setter. Each of these properties matches
 * one name in BISAPVariableConstants, from VARIABLE_CAPTION to DEFAULT_HIGH_CAP. toString gives
 * the key of the variable. OlapMetaStore.getSAPVariable(cube) returns the variables listed under
 * the cube's toString(), which for a CubeObject is its qualified cube name.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;

/**
 * The implementation object of a SAP variable of a cube. The type codes are those of
 * BISAPVariableConstants.
 */
public class BISAPVariableObject extends OlapSchemaObject {

  private final String variableName;
  private String variableCaption = null;
  private String variableGUID = null;
  private int variableOrdinal = 0;
  /**
   * This is zero until set, and zero is none of the SAPVariableType codes 1 to 3, so an unset
   * variable counts as neither a member, a numeric nor a hierarchy variable.
   */
  private int variableType = 0;
  /**
   * Kept as an int, whereas MeasureObject and AttributeObject keep their data type as text.
   */
  private int dataType = 0;
  private int characterMaximumLength = 0;
  private int variableProcessingType = 0;
  /**
   * This is zero until set, and zero is SAP_VAR_SEL_TYPE_VALUE, so an unset variable reads as a
   * single value selection.
   */
  private int variableSelectionType = 0;
  /**
   * This is zero until set, and zero is SAP_VAR_INPUT_TYPE_OPTIONAL, so an unset variable reads as
   * optional; 2 would mean mandatory and not initial.
   */
  private int variableEntryType = 0;
  private String referenceDimension = null;
  private String referenceHierarchy = null;
  /**
   * This stays null until set. A BIVariant that wraps null returns null from getString, while its
   * toString gives the text "null".
   */
  private BIVariant defaultLow = null;
  private String defaultLowCap = null;
  private BIVariant defaultHigh = null;
  private String defaultHighCap = null;

  public BISAPVariableObject(String aCatalogName, String aSchemaName, String aCubeName, String aVariableName) {
    super(aCatalogName, aSchemaName);
    cubeName = aCubeName;
    variableName = aVariableName;
  }

  public String toString() {
    return path("SAPVARIABLE", new String[]{catalogName, schemaName, cubeName, variableName});
  }

  public String getCubeName() { return cubeName; }
  public String getVariableName() { return variableName; }

  public String getVariableCaption() { return variableCaption; }
  public String getVariableGUID() { return variableGUID; }
  public int getVariableOrdinal() { return variableOrdinal; }
  public int getVariableType() { return variableType; }
  public int getDataType() { return dataType; }
  public int getCharacterMaximumLength() { return characterMaximumLength; }
  public int getVariableProcessingType() { return variableProcessingType; }
  public int getVariableSelectionType() { return variableSelectionType; }
  public int getVariableEntryType() { return variableEntryType; }
  /**
   * Unique name of the dimension (and hierarchy) whose members the variable takes.
   */
  public String getReferenceDimension() { return referenceDimension; }
  public String getReferenceHierarchy() { return referenceHierarchy; }
  /**
   * Default values and their captions; for a hierarchy variable the low value is the unique name
   * of the default hierarchy.
   */
  public BIVariant getDefaultLow() { return defaultLow; }
  public String getDefaultLowCap() { return defaultLowCap; }
  public BIVariant getDefaultHigh() { return defaultHigh; }
  public String getDefaultHighCap() { return defaultHighCap; }

  public void setVariableCaption(String aVariableCaption) { variableCaption = aVariableCaption; }
  public void setVariableGUID(String aVariableGUID) { variableGUID = aVariableGUID; }
  public void setVariableOrdinal(int aVariableOrdinal) { variableOrdinal = aVariableOrdinal; }
  public void setVariableType(int aVariableType) { variableType = aVariableType; }
  public void setDataType(int aDataType) { dataType = aDataType; }
  public void setCharacterMaximumLength(int aCharacterMaximumLength) { characterMaximumLength = aCharacterMaximumLength; }
  public void setVariableProcessingType(int aVariableProcessingType) { variableProcessingType = aVariableProcessingType; }
  public void setVariableSelectionType(int aVariableSelectionType) { variableSelectionType = aVariableSelectionType; }
  public void setVariableEntryType(int aVariableEntryType) { variableEntryType = aVariableEntryType; }
  public void setReferenceDimension(String aReferenceDimension) { referenceDimension = aReferenceDimension; }
  public void setReferenceHierarchy(String aReferenceHierarchy) { referenceHierarchy = aReferenceHierarchy; }
  public void setDefaultLow(BIVariant aDefaultLow) { defaultLow = aDefaultLow; }
  public void setDefaultLowCap(String aDefaultLowCap) { defaultLowCap = aDefaultLowCap; }
  public void setDefaultHigh(BIVariant aDefaultHigh) { defaultHigh = aDefaultHigh; }
  public void setDefaultHighCap(String aDefaultHighCap) { defaultHighCap = aDefaultHighCap; }
}

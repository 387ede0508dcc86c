/*
 * Converts between plain OLAP names and bracketed unique names such as [Time] or [Time].[Year],
 * and rejects schema names containing a dot. The methods are static and share no state, and most
 * of them return null for a null name.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Locale;

public class MetadataNameConverter {
  public static String DOT = ".";

  public static String dimensionNameToDimensionUniqueName(
      String dimensionName) {
    if (dimensionName == null) {
      return null;
    }
    return "[" + dimensionName + "]";
  }

  /**
   * Ignores schema and returns catalog as given, so ("CAT", "SCH") yields "CAT".
   */
  public static String schemaNameFromSchemaAndCatalogName(
      String catalog, String schema) {
    return catalog;
  }

  public static String schemaNameToCatalogName(Locale locale, String schemaName)
      throws BIResourceException {
    if (schemaName == null) {
      return null;
    }
    // Only a dot after the first character is rejected: "A.B" throws, while ".B" passes because
    // its index is 0.
    if (schemaName.indexOf(".") > 0) {
      throw new BIResourceException(locale,
          "sdk.dac.connector.olap_1004");
    }
    return schemaName;
  }

  public static String schemaNameToSchemaName(Locale locale, String schemaName)
      throws BIResourceException {
    if (schemaName == null) {
      return null;
    }
    if (schemaName.indexOf(".") != -1) {
      throw new BIResourceException(locale,
          "sdk.dac.connector.olap_1004");
    }
    // Names without a dot give null here, not the name itself.
    return null;
  }

  public static String dimensionUniqueNametoDimensionName(
      String dimensionUniqueName) {
    if (dimensionUniqueName == null) {
      return null;
    }
    // Keeps what lies between the last '[' and the final character: "[Time].[Year]" becomes
    // "Year"; the final character is dropped whatever it is.
    String dimensionName = dimensionUniqueName.substring(
        dimensionUniqueName.lastIndexOf("[") + 1,
        dimensionUniqueName.length() - 1);
    return dimensionName;
  }

  public static String dimensionNametoHierarchyUniqueName(String dimensionName) {
    return dimensionName == null ? null : MetadataNameConverter
        .dimensionNameToDimensionUniqueName(dimensionName);
  }

  public static String dimensionLevelNametoLevelUniqueName(
      String dimensionName, String levelName) {
    if (dimensionName == null || levelName == null) {
      return null;
    } else {
      return "[" + dimensionName + "].[" + levelName + "]";
    }
  }

  public static String hierarchyUniqueNametoHierarchyName(
      String hierarchyUniqueName) {
    return MetadataNameConverter
        .dimensionUniqueNametoDimensionName(hierarchyUniqueName);
  }

  public static String memberUniqueNametoMemberName(String memberUName) {
    String memberName = null;
    if (memberUName != null) {
      // Cuts at the last ']' instead of the final character, so "[Time].[2001]" gives "2001" and
      // any text after that bracket is ignored.
      memberName = memberUName.substring(memberUName.lastIndexOf('[') + 1,
          memberUName.lastIndexOf(']'));
    }
    return memberName;
  }
}

package com.sap.ip.bi.sdk.dac.connector.olap.schema;

/**
 * OlapSchemaObject defines the common parts of the OLAP schema object classes: the names on the
 * path from the catalog down to the object, the qualified names the OlapMetaStore keys them by,
 * the MOF id of the M1 instance made from the object, and its description.
 * A qualified name is the kind of object followed by the names of its path, each after a '#',
 * e.g. "CUBE#FoodMart#FoodMart#Sales"; a null name gives an empty segment.
 */
public abstract class OlapSchemaObject implements Comparable {

  /*-------------------------------------------------------
   |
   |	Fields
   |
   *------------------------------------------------------*/
  private static int globalPosition = 0;
  /**
   * Creation sequence number; compareTo orders objects by it, so sorting keeps creation order.
   */
  private int position = 0;

  protected String catalogName = null;
  protected String schemaName = null;
  protected String cubeName = null;
  protected String dimensionUniqueName = null;
  protected String hierarchyUniqueName = null;
  protected String description = null;
  protected String mofId = null;

  private static final char SCHEMA_SEP = '#';

  /*-------------------------------------------------------
   |
   |	Constructor
   |
   *------------------------------------------------------*/
  protected OlapSchemaObject(String aCatalogName, String aSchemaName) {
    catalogName = aCatalogName;
    schemaName = aSchemaName;
    // Every new object takes the next value of a counter shared by all schema objects, so
    // positions start at 0 and rise with creation order.
    position = globalPosition++;
  }

  /*-------------------------------------------------------
   |
   |   Getter and Setter
   |
   *------------------------------------------------------*/
  public String getMofId() { return mofId; }
  public void setMofId(String aMofId) { mofId = aMofId; }

  public String getDescription() { return description; }
  public void setDescription(String aDescription) { description = aDescription; }

  public String getCatalogName() { return catalogName; }
  public String getSchemaName() { return schemaName; }

  public int getPosition() { return position; }

  /*-------------------------------------------------------
   |
   |	Qualified names
   |
   *------------------------------------------------------*/
  public String getQualifiedSchemaName() {
    // Only catalog and schema; deeper names left null in an object give empty segments in the
    // longer qualified names.
    return path("SCHEMA", new String[]{catalogName, schemaName});
  }

  public String getQualifiedCubeName() {
    return path("CUBE", new String[]{catalogName, schemaName, cubeName});
  }

  public String getQualifiedDimensionName() {
    return path("DIMENSION", new String[]{catalogName, schemaName, cubeName, dimensionUniqueName});
  }

  public String getQualifiedHierarchyName() {
    return path("HIERARCHY", new String[]{catalogName, schemaName, cubeName, dimensionUniqueName, hierarchyUniqueName});
  }

  /**
   * Returns the qualified name of the object itself.
   */
  public abstract String toString();

  /**
   * Orders schema objects by creation.
   */
  public int compareTo(Object o) {
    if (o instanceof OlapSchemaObject) {
      // Both positions are non-negative, so the difference keeps its sign; a negative result means
      // this object was created first.
      return getPosition() - ((OlapSchemaObject)o).getPosition();
    }
    // Anything that is not a schema object is refused here, including null, since instanceof is
    // false for null.
    throw new ClassCastException();
  }

  /**
   * Joins the kind and the names, each name after a '#'.
   */
  protected static String path(String kind, String[] names) {
    StringBuffer buf = new StringBuffer(kind);
    for (int i = 0; i < names.length; i++) {
      // A null name still adds its separator, so a null catalog with schema "S" gives "SCHEMA##S"
      // and the segment count stays fixed per kind.
      buf.append(SCHEMA_SEP).append(names[i] == null ? "" : names[i]);
    }
    return buf.toString();
  }

}

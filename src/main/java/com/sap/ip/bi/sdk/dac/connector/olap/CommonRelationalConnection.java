package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.relational.query.mdx.impl.BIParseQueryExpression;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIRemappingResultSetFilter;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.search.IQueryFilters;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * This class provides default OLAP implementation for IBIRelational.
 * 
 */
public abstract class CommonRelationalConnection extends CommonConnection
    implements IBIQueryExecute {

  /**
   * Finder bound to the enclosing connection; it reads that connection's mdrRelational, so it
   * connects lazily through the outer instance rather than holding its own state.
   */
  final class RelationalObjectFinder
      extends
      com.sap.ip.bi.sdk.dac.connector.relational.RelationalObjectFinder
      implements IBIRelationalObjectFinder {

    /**
     * Retrieves the list of tables matching <code>qualifiedTableName</code>.
     * <code>qualifiedTableName</code> contains name of objects that are
     * retrieved; it must be in following format:
     * 
     * <p>
     * <code>catalog=catalog_name:schema=schema_name:table=table_name</code>
     * </p>
     * 
     * <p>
     * Query will be executed only upon objects
     * specified by <code> qualifiedTableName</code>. Catalog, schema... can use
     * wild cards '*' and '?'. Sample <code>qualifiedTableName</code> follows:
     * </p>
     * 
     * <p>
     * <code>catalog=SO*:schema=SO*:table=*</code>
     * </p>
     * 
     * Specifies that query will be executed only on objects whose table match
     * <code>*</code> and schema and catalog start with
     * <code>SO</code>.
     * 
     * @param qualifiedTableName Qualified table name.
     * @param filter Filter to be used in the search.
     * @param withoutDetails <code>true</code> to retrieve objects only
     * @return List The ArrayList of objects, requested by this query:
     * @throws BIResourceException Thrown when objects cannot be retrieved.
     */
    public List findTable(
        String qualifiedTableName[],
        IQueryFilters filter,
        boolean withoutDetails)
        throws BIResourceException {
      // Connects on first use, so a finder obtained before any relational connection still works.
      CommonRelationalConnection.this.assertConnectedToMDRRelational();
      try {
        // The third argument is always false here; only withoutDetails is passed through from the
        // caller.
        return CommonRelationalConnection.this.mdrRelational.query(qualifiedTableName,filter,false,withoutDetails);
      } catch ( Exception ex ) {
        // Any failure from the query, checked or unchecked, is wrapped so callers only see
        // BIResourceException.
        throw new BIResourceException(
            CommonRelationalConnection.this.connectionInfo.getLocale(),
            "sdk.dac.connector.rel_2000",
            ex);
      }

    }

  }

  /**
   * Stays null until connectMDRRelational is triggered through assertConnectedToMDRRelational.
   */
  protected OlapMDRConnectionRelational mdrRelational = null;

  protected IBIRelationalObjectFinder relationalObjectFinder = null;

  /**
   * Implementations must leave mdrRelational non-null on success, or every later assert will try
   * to connect again.
   */
  protected abstract void connectMDRRelational() throws BIResourceException;

  /**
   * Lazy connect: only connects while mdrRelational is null, so repeated calls cost nothing once
   * connected.
   */
  protected void assertConnectedToMDRRelational() throws BIResourceException {
    if (mdrRelational == null) {
      connectMDRRelational();

    }
  }

  /**
   * Retrieves the list of all Catalogs.
   * 
   * @return List List of all catalogs.
   * @throws BIResourceException Thrown when object cannot be retrieved.
   */
  public List getCatalogRelational() throws BIResourceException {
    assertConnectedToMDRRelational();

    return mdrRelational.getCatalog();
  }

  /**
   * Sets the specified Catalog as the current Catalog.
   * 
   * @param current Catalog to be set as current.
   * @throws BIResourceException Thrown if object cannot be found.
   */
  public void setCurrentCatalogRelational(Catalog current)
      throws BIResourceException {
    // No connect check here, unlike the getters, so calling this before any list method fails on a
    // null mdrRelational.
    mdrRelational.setCurrentCatalog(current);
  }

  /**
   * Retrieves the current Catalog.
   * 
   * @return Catalog Current Catalog.
   * @throws BIResourceException when the object cannot be retrieved.
   */
  public Catalog getCurrentCatalogRelational() throws BIResourceException {
    // Connects on first use, like the other getters.
    assertConnectedToMDRRelational();
    return mdrRelational.getCurrentCatalog();
  }

  /**
   * Retrieves the list of all Schema objects from the current Catalog.
   * 
   * @return List List of Schema objects.
   * @throws BIResourceException Thrown when object cannot be retrieved.
   */
  public List getSchemaRelational() throws BIResourceException {
    assertConnectedToMDRRelational();

    return mdrRelational.getSchema();
  }

  /**
   * Sets specified Schema as the current Schema.
   * 
   * @param current Schema to set as current.
   * @throws BIResourceException Thrown when object cannot be retrieved.
   */
  public void setCurrentSchemaRelational(Schema current)
      throws BIResourceException {
    // Same precondition as setCurrentCatalogRelational: mdrRelational must already be connected.
    mdrRelational.setCurrentSchema(current);
  }

  /**
   * Retrieves the current Schema.
   * 
   * @return Schema Current Schema.
   * @throws BIResourceException Thrown when object cannot be retrieved.
   */
  public Schema getCurrentSchemaRelational() throws BIResourceException {
    assertConnectedToMDRRelational();
    return mdrRelational.getCurrentSchema();
  }

  /**
   * Retrieves a list of the Tables from the current Schema.
   * 
   * @return List List of Tables.
   * @throws BIResourceException Thrown when objects cannot be retrieved.
   */
  public List getTableRelational() throws BIResourceException {
    assertConnectedToMDRRelational();

    return mdrRelational.getTable();
  }

  /**
   * Retrieves a list of the Columns from the Table table.
   * 
   * @param table Table to search.
   * @return List List of Columns
   * @throws BIResourceException Thrown when objects cannot be retrieved.
   */
  public List getColumnRelational(Table table)
      throws BIResourceException {
    // Reads the columns straight from the table model object and never touches the connection.
    return table.getFeature();
  }

  /**
   * Returns RefPackage for corresponding Model
   * 
   * @param packageClass class corresponding to MDR model
   * @return RefPackage for MDR model corresponding to packageClass
   * @throws BIResourceException Thrown when instantiation fails.
   */
  public RefPackage getRefPackageRelational(java.lang.Class packageClass)
      throws BIResourceException {

    return getRefPackage(packageClass);
  }

  /**
   * Retrieves the Relational Object Finder.
   * 
   * @return IBIRelationalObjectFinder Relational Object Finder.
   */
  public IBIRelationalObjectFinder getObjectFinderRelational() throws BIResourceException {
    // Created once per connection and reused; unsynchronized, so concurrent first calls may each
    // build one.
    if (relationalObjectFinder == null) {
      relationalObjectFinder = new RelationalObjectFinder();
    }
    return relationalObjectFinder;
  }

  protected abstract IBIDataSet getDataSet(String command) throws BIResourceException;

  /**
   * @see IBIRelational#executeRelational(Object)
   */
  public ResultSet executeRelational(Object nativeQuery) throws BIResourceException {
    // Native queries are not supported by this connector; always throws.
    throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * @see IBIRelational#getNativeRepresentationRelational(IBIQuery)
   */
  public Object getNativeRepresentationRelational(IBIQuery query) throws BIResourceException {
    throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * @see IBIRelational#supportsRelational(IBIRelational.Supports)
   */
  public java.lang.Boolean supportsRelational(IBIRelational.Supports feature) {

    // Reports no optional relational features.
    return Boolean.FALSE;
  }

  /**
   * Builds an in-memory result set from an OLAP data set. Each row is the row-axis dimension
   * member names followed by one cell value per column position, then it is reordered by indexMap.
   */
  public ResultSet executeRelational(IBIQuery query) throws BIResourceException {
    BIParseQueryExpression p = new BIParseQueryExpression(query, connectionInfo);

    BIColumnMetaData[] metaData = p.getColumnMetaData();

    // Computed before the query runs; applied only at the end by the remapping filter.
    int[] indexMap = p.getRemappingIndex(metaData);

    IBIDataSet dataSet = getDataSet(p.getCommandText());
    IBIAxisCursor rows = null, cols = null;
    List dims = null;
    ArrayList data = new ArrayList();
    BIResultSet rs = null;
    Object row[];
    IBIDimensionCursor dc;

    try {

      // axis 1 holds the rows, axis 0 the columns
      rows = dataSet.getAxisCursor(1);
      // Axis 1 is iterated as rows and axis 0 as columns.
      cols = dataSet.getAxisCursor(0);
      dims = rows.getDimensionCursor();
      int j;
      rows.beforeFirst();
      while (rows.next()) {
        // Sized to the metadata, so it assumes metaData.length is at least the number of row
        // dimensions.
        row = new Object[metaData.length];
        for (j = 0; j < dims.size(); j++) {
          dc = (IBIDimensionCursor) dims.get(j);
          // Stores the member name without brackets, e.g. "[Region].[EMEA]" becomes "EMEA".
          row[j] = parseUniqueName(dc.getString(1));
        }

        // Rewinds the column axis for every row so each row reads column positions from the start.
        cols.beforeFirst();
        // j carries over from the dimension loop, so cell values fill the slots after the
        // dimension names.
        for (; j < metaData.length; j++) {
          cols.next();
          // Reads the cell at the current row and column cursor positions; the result of
          // cols.next() is not checked.
          row[j] = dataSet.getString(1);

        }

        data.add(row);

      }
      rs =
          new BIResultSet(
              connectionInfo,
              new BIResultSetData(connectionInfo, data),
              metaData, IBIResultSet.Type.UNRESTRICTED,false);
      // Exposes the columns in the order given by indexMap rather than the order they were filled.
      return new BIRemappingResultSetFilter(connectionInfo, rs, "",
          indexMap);
    } catch (SQLException ex) {
      throw new BIResourceException(
          connectionInfo.getLocale(),
          "sdk.dac.rel.result_2004",
          ex);
    }

  }

  /**
   * Takes the text after the last '[' and drops the final character, e.g. "[A].[B]" gives "B".
   * Assumes the name ends with ']'; null input throws.
   */
  protected String parseUniqueName(String unam) {
    String oNam = unam.substring(unam.lastIndexOf("[") + 1,
        unam.length() - 1);

    return oNam;
  }

  /**
   * @see IBIQueryExecute#execute(IBIQuery)
   */
  public ResultSet execute(IBIQuery query) throws BIResourceException {
    return executeRelational(query);
  }

  /**
   * @see IBIQueryExecute#getNativeRepresentation(IBIQuery)
   */
  public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
    return getNativeRepresentationRelational(query);
  }

  /**
   * Returns RefPackage for corresponding Model
   * 
   * @param packageClass class that corresponds to MDR Model
   * @return RefPackage RefPackage for MDR model corresponding to packageClass
   * @throws BIResourceException Thrown when instantiation fails.
   */
  public RefPackage getRefPackage(java.lang.Class packageClass)
      throws BIResourceException {
    // A null class yields null without connecting.
    if (packageClass == null) {
      return null;
    }
    // Connects to the main MDR, not the relational one, before creating the package.
    assertConnectedToMDR();
    return mdr.createRefPackage(packageClass);
  }

  
  /**
   * @see IBIQueryExecute#supports(IBIRelational.Supports)
   */
  public Boolean supports(IBIRelational.Supports feature) {
    return supportsRelational(feature);
  }

}

/*
 * Looks up OLAP metadata such as schemas, cubes, dimensions, hierarchies, levels, measures and
 * variables through an OlapMDRConnection held in mdr, which is connected lazily. Subclasses supply
 * connectMdr. assertConnectedToMDR calls it whenever mdr is still null, and every query path
 * passes through that check. The inner AbstractObjectFinder turns each lookup into a set of name
 * filters plus a qualified type name and hands both to mdr.query, sharing the enclosing monitor,
 * logging location and connectionInfo. Object-based overloads read the parent names from the
 * object's tagged values and delegate to the string-based ones, and each ...First variant returns
 * element 0 of the result or null.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Measure;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Traverse the metadata.
 *
 */
public abstract class CommonConnection implements ConnectorConnection {
  /**
   * Only used to pick the locale of thrown BIResourceExceptions; while it is null,
   * Locale.getDefault() is used instead.
   */
  protected IBIConnectionInfo connectionInfo = null;

  private static final Location loc = Location.getLocation(CommonConnection.class.getName());
  private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
  /**
   * Created once in the constructor and shared by every finder of this connection, which brackets
   * each metadata lookup with a METADATA start/end request on it.
   */
  private IBIMonitor monitor = null;
  /**
   * Set through setBIConnection; invalidate forwards to it only when it is non-null.
   */
  protected BIConnection biConnection_;
  
  /**
   * Null until connectMdr runs; every query and tagged-value read in this class dereferences it,
   * so it must be set before those calls.
   */
  protected OlapMDRConnection mdr = null;
  protected IBIOlapObjectFinder objectFinder = null;
 
  /**
   * Three-part type paths handed to mdr.query to choose which kind of metadata object a lookup
   * returns; each find...Internal method passes exactly one of them.
   */
  protected final static String[] QUALIFIED_SCHEMA_NAME = {"Analysis", "olap", "Schema"};
  protected final static String[] QUALIFIED_CUBE_NAME = {"Analysis", "olap", "Cube"};
  protected final static String[] QUALIFIED_DIMENSION_NAME = {"Analysis", "olap", "Dimension"};
  protected final static String[] QUALIFIED_HIERARCHY_NAME = {"Analysis", "olap", "LevelBasedHierarchy"};
  protected final static String[] QUALIFIED_LEVEL_NAME = {"Analysis", "olap", "Level"};
  protected final static String[] QUALIFIED_MEMBER_NAME = {"query", "member", "IBIMember"};
  protected final static String[] QUALIFIED_MEASURE_NAME = {"Analysis", "olap", "Measure"};
  protected final static String[] QUALIFIED_SAPVARIABLE_NAME = {"query", "var", "IBISapVariable"};
  
  
  /**
   * The monitor must exist before any finder runs, since the find...Internal methods call
   * startRequest on it without a null check.
   */
  public CommonConnection(){
    monitor = BIMonitor.createMonitor();
  }  

  /**
   * Connects first if needed, then returns the list from mdr unchanged; getCube follows the same
   * two steps.
   */
  public List getSchema() throws BIResourceException {
    assertConnectedToMDR();
    return mdr.getSchema();
  }

  public List getCube() throws BIResourceException {
    assertConnectedToMDR();
    return mdr.getCube();
  }

  /**
   * connectMdr runs only while mdr is null, so once it has set mdr later checks cost nothing; if
   * connectMdr leaves mdr null, the next check calls it again and the caller's dereference of mdr
   * fails.
   */
  protected void assertConnectedToMDR() throws BIResourceException {
    if (mdr == null) {
      connectMdr();
    }
  }

  /**
   * Implementations must leave mdr non-null, because getSchema, getCube and the finders use mdr
   * right after calling this.
   */
  public abstract void connectMdr() throws BIResourceException;
  
  /**
   * A non-static inner class, so each finder is bound to one CommonConnection and reads its mdr,
   * monitor and connectionInfo; subclasses add the member lookups, which this class leaves
   * abstract.
   */
  public abstract class AbstractObjectFinder implements IBIOlapObjectFinder {
    
    private List findSchemaInternal(String schemaName) throws BIResourceException {
      loc.entering("findSchemaInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        // Only non-null arguments become filters, so a null name leaves that name unconstrained;
        // findSchemaInternal(null) passes an empty filter set.
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        // The METADATA request and the exit trace are closed here, before mdr.query runs, so the
        // query time falls outside the monitored request, and a query failure reaches the catch
        // after both are already closed.
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_SCHEMA_NAME, filters, false, false);
    }
      catch (Exception ex) {
        // Any exception from building filters or from mdr.query is logged under key olap_1001 with
        // the object kind, then wrapped in a BIResourceException with the same key and argument; a
        // failure inside assertConnectedToMDR is not wrapped, because that call sits outside the
        // try.
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Schema"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Schema"}, ex);
      }
    }
    
    /**
     * Checks the connection itself and findCubeInternal checks again; the second check does
     * nothing once mdr is set.
     */
    public List findCube(String schemaName, String cubeName) throws BIResourceException {
      assertConnectedToMDR();
      return findCubeInternal(schemaName, cubeName);
    }

    /**
     * Example: findCubeInternal("S", null) adds only SCHEMA_NAME=S and queries cubes;
     * findCubeInternal("S", "C") adds SCHEMA_NAME=S and CUBE_NAME=C. The dimension, measure,
     * hierarchy and level variants repeat this, adding one filter for each further name along the
     * chain.
     */
    private List findCubeInternal(String schemaName, String cubeName) throws BIResourceException {
      loc.entering("findCubeInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        if (cubeName != null)
          filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_CUBE_NAME, filters, false, false);
      }
      catch (Exception ex) {
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Cube"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Cube"}, ex);
      }
    }

    private List findDimensionInternal(String schemaName, String cubeName, String dimensionName) throws BIResourceException {
      loc.entering("findDimensionInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        if (cubeName != null)
          filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
        if (dimensionName != null) 
          filters.add(new QueryFilter("DIMENSION_NAME", 0, dimensionName));
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_DIMENSION_NAME, filters, false, false);
      }
      catch (Exception ex) {
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Dimension"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Dimension"}, ex);
      }
    }

    private List findMeasureInternal(String schemaName, String cubeName, String measureName) throws BIResourceException {
      loc.entering("findMeasureInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        if (cubeName != null)
          filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
        if (measureName != null) 
          filters.add(new QueryFilter("MEASURE_NAME", 0, measureName));
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_MEASURE_NAME, filters, false, false);
      }
      catch (Exception ex) {
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Measure"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Measure"}, ex);
      }
    }
    
    /**
     * Example: ("S", null, "D", null) builds SCHEMA_NAME=S and DIMENSION_NAME=D only, so cube and
     * hierarchy stay unconstrained in the hierarchy query.
     */
    private List findHierarchyInternal(String schemaName, String cubeName, String dimensionName, String hierarchyName) throws BIResourceException {
      loc.entering("findHierarchyInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        if (cubeName != null)
          filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
        if (dimensionName != null)
          filters.add(new QueryFilter("DIMENSION_NAME", 0, dimensionName));
        if (hierarchyName != null)
          filters.add(new QueryFilter("HIERARCHY_NAME", 0, hierarchyName));
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_HIERARCHY_NAME, filters, false, false);
      }
      catch (Exception ex) {
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Hierarchy"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Hierarchy"}, ex);
      }
    }

    /**
     * The longest chain: up to five name filters, one per non-null argument from schema down to
     * level, queried against the level type.
     */
    private List findLevelInternal(String schemaName, String cubeName, String dimensionName, String hierarchyName, String levelName) throws BIResourceException {
      loc.entering("findLevelInternal()");
      monitor.startRequest(IBIMonitor.Request.METADATA);
      assertConnectedToMDR();
      try {
        QueryFilters filters = new QueryFilters();
        if (schemaName != null)
          filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
        if (cubeName != null)
          filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
        if (dimensionName != null)
          filters.add(new QueryFilter("DIMENSION_NAME", 0, dimensionName));
        if (hierarchyName != null)
          filters.add(new QueryFilter("HIERARCHY_NAME", 0, hierarchyName));
        if (levelName != null)
          filters.add(new QueryFilter("LEVEL_NAME", 0, levelName));
        monitor.endRequest(IBIMonitor.Request.METADATA);
        loc.exiting();
        return mdr.query(QUALIFIED_LEVEL_NAME, filters, false, false);
      }
      catch (Exception ex) {
        loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Level"});
        throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Level"}, ex);
      }
    }

    /**
     * Member lookups are left to subclasses; no shared filter helper for members is provided here.
     */
    public abstract List findMember(String schemaName, String cubeName, String dimensionName,
            String hierarchyName, String levelName, String memberName, BITreeOperator treeOperator)
                    throws BIResourceException;

    public abstract IBIMember findMemberFirst(String schemaName, String cubeName,
            String dimensionName, String hierarchyName, String levelName, String memberName,
            BITreeOperator treeOperator) throws BIResourceException;

    
    /**
     * A null schema becomes a null schema name, so only the cube name, when given, is filtered.
     */
    public List findCube(Schema schema, String cubeName) throws BIResourceException {
      return findCube(schema == null ? null : schema.getName(), cubeName);
    }

    /**
     * An empty or null result gives null; the cast throws ClassCastException if mdr.query returned
     * something other than Cube objects. Every other ...First method follows the same pattern with
     * its own type.
     */
    public Cube findCubeFirst(Schema schema, String cubeName) throws BIResourceException {
      List cubes = findCube(schema, cubeName);
      if (cubes != null && cubes.size() > 0)
        return (Cube)cubes.get(0);
      return null;
    }

    /**
     * Calls mdr.getTaggedValue before any assertConnectedToMDR, so mdr must already be connected
     * and cube must be non-null; the schema name comes from the cube's CATALOG_NAME tag via
     * getSchemaName.
     */
    public List findDimension(Cube cube, String dimensionName) throws BIResourceException {
      Collection tvs = mdr.getTaggedValue(cube);

      return findDimension(getSchemaName(tvs), cube.getName(), dimensionName);
    }

    public Dimension findDimensionFirst(Cube cube, String dimensionName) throws BIResourceException {
      List dimensions = findDimension(cube, dimensionName);
      if (dimensions != null && dimensions.size() > 0)
        return (Dimension)dimensions.get(0);
      return null;
  }

    /**
     * Uses the CATALOG_NAME tag as the schema name. When that tag is absent, it returns an empty
     * string rather than null, so callers still add a SCHEMA_NAME filter instead of leaving the
     * schema unconstrained.
     */
    private String getSchemaName(Collection tvs) {
      String catalog = getSchemaAttribute("CATALOG_NAME", tvs);
      getSchemaAttribute("SCHEMA_NAME", tvs);
      return catalog == null ? "" : catalog;
    }

    /**
     * The cube name comes from the dimension's CUBE_NAME tag; if that tag is missing it is null
     * and the hierarchy query gets no cube filter.
     */
    public List findHierarchy(Dimension dimension, String hierarchyName) throws BIResourceException {
      Collection tvs = mdr.getTaggedValue(dimension);

      return findHierarchy(getSchemaName(tvs), getSchemaAttribute("CUBE_NAME", tvs), dimension.getName(), hierarchyName);
    }

    public LevelBasedHierarchy findHierarchyFirst(Dimension dimension, String hierarchyName) throws BIResourceException {
      List hierarchies = findHierarchy(dimension, hierarchyName);
      if (hierarchies != null && hierarchies.size() > 0)
        return (LevelBasedHierarchy)hierarchies.get(0);
      return null;
   }

    /**
     * Example: a hierarchy tagged CATALOG_NAME=C, CUBE_NAME=Q, DIMENSION_UNIQUE_NAME=U and
     * HIERARCHY_NAME=H queries levels with SCHEMA_NAME=C, CUBE_NAME=Q, DIMENSION_NAME set to the
     * converted U, HIERARCHY_NAME=H, plus LEVEL_NAME when levelName is non-null.
     */
    public List findLevel(LevelBasedHierarchy hierarchy, String levelName) throws BIResourceException {
      Collection tvs = mdr.getTaggedValue(hierarchy);
      String dimUN = getSchemaAttribute("DIMENSION_UNIQUE_NAME", tvs);
      // The DIMENSION_UNIQUE_NAME tag value is passed through MetadataNameConverter, and its
      // result is what the DIMENSION_NAME filter receives.
      String dimensionName = MetadataNameConverter.dimensionUniqueNametoDimensionName(dimUN);

      // The hierarchy name is taken from the HIERARCHY_NAME tag, not from hierarchy.getName().
      return findLevel(getSchemaName(tvs), getSchemaAttribute("CUBE_NAME", tvs), dimensionName, getSchemaAttribute("HIERARCHY_NAME", tvs), levelName);
    }

    public Level findLevelFirst(LevelBasedHierarchy hierarchy, String levelName) throws BIResourceException {
      List levels = findLevel(hierarchy, levelName);
      if (levels != null && levels.size() > 0)
        return (Level)levels.get(0);
      return null;
   }

    public abstract List findMember(Level level, String memberName, BITreeOperator treeOperator) 
        throws BIResourceException;

    public abstract IBIMember findMemberFirst(Level level, String memberName, BITreeOperator treeOperator) 
        throws BIResourceException;

    /**
     * Like findDimension(Cube): needs a connected mdr and a non-null cube, and uses the
     * CATALOG_NAME tag as the schema name.
     */
    public List findMeasure(Cube cube, String measureName) throws BIResourceException {
      Collection tvs = mdr.getTaggedValue(cube);

      return findMeasure(getSchemaName(tvs), cube.getName(), measureName);
    }

    public Measure findMeasureFirst(Cube cube, String measureName) throws BIResourceException {
      List measures = findMeasure(cube, measureName);
      if (measures != null && measures.size() > 0)
        return (Measure)measures.get(0);
      return null;
   }

    /**
     * Checks the connection here and again inside findSchemaInternal; the second check is a no-op
     * once mdr is set.
     */
    public List findSchema(String schemaName) throws BIResourceException {
      assertConnectedToMDR();
      return findSchemaInternal(schemaName);
    }

    public Schema findSchemaFirst(String schemaName) throws BIResourceException {
      List schemas = findSchema(schemaName);
      if (schemas != null && schemas.size() > 0)
        return (Schema)schemas.get(0);
      return null;
    }

    public Cube findCubeFirst(String schemaName, String cubeName) throws BIResourceException {
      List cubes = findCube(schemaName, cubeName);
      if (cubes != null && cubes.size() > 0)
        return (Cube)cubes.get(0);
      return null;
    }

    /**
     * The connection check happens inside findDimensionInternal; the hierarchy, level, measure and
     * SAP variable string overloads rely on their ...Internal method in the same way.
     */
    public List findDimension(String schemaName, String cubeName, String dimensionName) throws BIResourceException {
      return findDimensionInternal(schemaName, cubeName, dimensionName);
    }

    public Dimension findDimensionFirst(String schemaName, String cubeName, String dimensionName) throws BIResourceException {
      List dimensions = findDimension(schemaName, cubeName, dimensionName);
      if (dimensions != null && dimensions.size() > 0)
        return (Dimension)dimensions.get(0);
      return null;
    }

    public List findHierarchy(String schemaName, String cubeName, String dimensionName, String hierarchyName) throws BIResourceException {
      return findHierarchyInternal(schemaName, cubeName, dimensionName, hierarchyName);
    }

    public LevelBasedHierarchy findHierarchyFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName) throws BIResourceException {
      List hierarchies = findHierarchy(schemaName, cubeName, dimensionName, hierarchyName);
      if (hierarchies != null && hierarchies.size() > 0)
        return (LevelBasedHierarchy)hierarchies.get(0);
      return null;
   }

    public List findLevel(String schemaName, String cubeName, String dimensionName, String hierarchyName, String levelName) throws BIResourceException {
      return findLevelInternal(schemaName, cubeName, dimensionName, hierarchyName, levelName);
    }

    public Level findLevelFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName, String levelName) throws BIResourceException {
      List levels = findLevel(schemaName, cubeName, dimensionName, hierarchyName, levelName);
      if (levels != null && levels.size() > 0)
        return (Level)levels.get(0);
      return null;
   }

    public List findMeasure(String schemaName, String cubeName, String measureName) throws BIResourceException {
      return findMeasureInternal(schemaName, cubeName, measureName);
    }
    
    public Measure findMeasureFirst(String schemaName, String cubeName, String measureName) throws BIResourceException {
      List measures = findMeasure(schemaName, cubeName, measureName);
      if (measures != null && measures.size() > 0)
        return (Measure)measures.get(0);
      return null;
   }
    
    
    /**
     * Reads the cube's tags directly from mdr, so mdr must already be connected, then filters
     * variables by CATALOG_NAME as schema, the cube's name and variableName.
     */
    public List findSAPVariable(Cube cube, String variableName) throws BIResourceException {
      Collection tvs = mdr.getTaggedValue(cube);
      return findSAPVariable(getSchemaName(tvs), cube.getName(),variableName);
    }


    public IBISapVariable findSAPVariableFirst(Cube cube, String variableName) throws BIResourceException {
      List sapVariables = findSAPVariable(cube, variableName);
      if (sapVariables != null && sapVariables.size() > 0){
        return (IBISapVariable) sapVariables.get(0);
      }  
      return null;
    }

    public List findSAPVariable(String schemaName, String cubeName, String variableName) throws BIResourceException {
      return findSAPVariableInternal(schemaName, cubeName, variableName);
    }

    public IBISapVariable findSAPVariableFirst(String schemaName, String cubeName, String variableName) throws BIResourceException {
      List sapVariables = findSAPVariable(schemaName, cubeName, variableName);
      if (sapVariables != null && sapVariables.size() > 0){
        return (IBISapVariable) sapVariables.get(0);
      }
      return null;
    }

    /**
     * Same filter pattern as the other ...Internal methods, but the variable filter key comes from
     * BISAPVariableConstants.VARIABLE_NAME, and failures are reported with the kind SAPVariable.
     */
    private List findSAPVariableInternal(String schemaName, String cubeName, String variableName) throws BIResourceException {
        loc.entering("findSAPVariableInternal()");
        monitor.startRequest(IBIMonitor.Request.METADATA);
        assertConnectedToMDR();
        try {
          QueryFilters filters = new QueryFilters();
          if (schemaName != null)
            filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
          if (cubeName != null)
            filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
          if (variableName != null) 
            filters.add(new QueryFilter(BISAPVariableConstants.VARIABLE_NAME, 0, variableName));
          monitor.endRequest(IBIMonitor.Request.METADATA);
          loc.exiting();
          return mdr.query(QUALIFIED_SAPVARIABLE_NAME, filters, false, false);
        }
        catch (Exception ex) {
          loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"SAPVariable"});
          throw new BIResourceException(connectionInfo == null ? Locale.getDefault() : connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"SAPVariable"}, ex);
        }
      }
        
  }

  /**
   * Linear scan that returns the value of the first tag whose name equals schemaKey, so with
   * duplicate tags the earliest one wins. It returns null when no tag matches or the collection is
   * empty; tags itself must be non-null.
   */
  protected String getSchemaAttribute(String schemaKey, Collection tags) {
    String str = null;
    Iterator tIter = tags.iterator();
    TaggedValue t = null;
    
    while(tIter.hasNext()) {
      t = (TaggedValue)tIter.next();
      // Null entries in the collection are skipped instead of ending the scan.
      if (t != null)
        if (t.getTag().equals(schemaKey)) {
          str = t.getValue();
          break;
        }
    }
    
    return str;
  }

    
    /**
     * Only the BIConnection is invalidated; mdr is left as it is, so later lookups on this object
     * reuse it without reconnecting. With no BIConnection set, this does nothing.
     */
    public void invalidate() throws BIResourceException {
        if (biConnection_!=null)
        	biConnection_.invalidate();
    }

	/**
	 * Stores the reference used by invalidate; passing null makes invalidate a no-op.
	 */
	public void setBIConnection(BIConnection biConnection) {
		biConnection_ = biConnection;
	}

}

/*
 * Builds CWM OLAP model elements from the metadata records held in an OlapMetaStore and links them
 * through JMI associations. The elements are schemas, cubes, dimensions, hierarchies, levels,
 * measures, attributes and SAP variables. createM1Instance dispatches on the requested class to a
 * createModelElement method; most of these first ask the store for an element already built for
 * the record, and only on a miss create one, stamp its MOF id on the record and register it.
 * Subclasses supply the store, the assert methods that load records and associations before they
 * are read, tagged-value creation and the finders used for variable defaults. connect() must run
 * before any element is built, because every factory goes through the packages it creates; both
 * constructors call it.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.impl.BIMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.BISAPVariableObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.DimensionObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelBasedHierarchyObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.MeasureObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.jmi.reflect.impl.RefBaseObject;
import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Measure;
import org.omg.cwm.analysis.olap.OlapPackage;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Cubes are built in two steps: a light CubeProxy when Cube.class is requested, and the measures,
 * dimension associations, schema and SAP variables when CubeProxy.class is requested for the same
 * record. A dimension gets its hierarchies, attributes, schema and levels in the single call that
 * creates it.
 */
public abstract class OlapMDRConnection
  extends BIMDRConnection
{
  private BIOlapDataSourceType dataSourceType = null;
  /**
   * Source of the locale for every error message raised here; getLocale falls back to the JVM
   * default while this is null.
   */
  protected IBIConnectionInfo connectionInfo = null;
  
  /**
   * Shared singleton counter; slot 4 is incremented each time this class creates a metadata
   * element or tagged value, and each time it links a measure or dimension association to a cube.
   */
  private ServerRTCounter rtcounter = ServerRTCounter.getInstance();
  
  /**
   * Entering and exiting traces are logged under CommonConnection's name, not this class's, so
   * they show up together with that class's traces.
   */
  private static final Location loc = Location.getLocation(CommonConnection.class.getName());
  private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
  /**
   * Created in each constructor for METADATA requests.
   */
  private IBIMonitor monitor = null;
  
  
  private static final String SCHEMA_EMPTY_NAME = "";
  private static final char SCHEMA_SEP = '#';
  private static final char SCHEMA_ESCAPE = '\\';
  
  /**
   * Association names in Package.Association form; several are passed as the message parameter of
   * sdk.dac.connector_3002, so the failure text names the association that could not be loaded.
   */
  public static final String ASSOC_CLASSIFIER_FEATURE = "Core.ClassifierFeature";
  public static final String ASSOC_ELEMENT_OWNERSHIP = "Core.ElementOwnership";
  public static final String ASSOC_CATALOG_SCHEMA = "Olap.CatalogOwnsSchemas";   
  public static final String ASSOC_SCHEMA_CUBE = "Olap.SchemaOwnsCubes"; 
  public static final String ASSOC_CUBE_CUBEDIMENSIONASSOCIATION = "Olap.CubeOwnsCubeDimensionAssociations"; 
  public static final String ASSOC_CUBEDIMENSIONASSOCIATION_DIMENSION = "Olap.CubeDimensionAssociationsReferenceDimension";
  public static final String ASSOC_SCHEMA_DIMENSION = "Olap.SchemaOwnsDimensions";
  public static final String ASSOC_DIMENSION_HIERARCHY = "Olap.DimensionOwnsHierarchies";
  public static final String ASSOC_DIMENSION_MEMBERSELECTION = "Olap.DimensionOwnsMemberSelections"; 
  public static final String ASSOC_DIMENSION_MEMBER="Olap.DimensionOwnsMembers";
  public static final String ASSOC_LEVELBASEDHIERARCHY_HIERARCHYLEVELASSOCIATION = "Olap.LevelBasedHierarchyOwnsHierarchyLevelAssociations";
  public static final String ASSOC_LEVEL_LEVELMEMBERASSOCIATION = "Olap.LevelOwnsLevelMemberAssociations";
  public static final String ASSOC_HIERARCHYLEVELASSOCIATION_LEVEL = "Olap.HierarchyLevelAssocsReferenceLevel";
  public static final String ASSOC_LEVELMEMBERASSOCIATION_MEMBER = "Olap.LevelMemberAssociationReferenceMember";
  public static final String ASSOC_CUBEDIMENSIONASSOCIATION_CALCHIERARCHY = "Olap.CubeDimensionAssociationsReferenceCalcHierarchy"; 
  public static final String ASSOC_TAGGEDELEMENT = "Core.TaggedElement";
  public static final String ASSOC_CUBE_SAPVARIABLE = "Assoc.IBICubeOwnsSapVariable";
  
  public static final String PACKAGE_QUERY = "query";
  //定义类名字符串
 
  public static final String TAGGED_VALUE_CLASSNAME = "org.omg.cwm.objectmodel.core.TaggedValue";
  /**
   * Each CLASSNAME constant gives the Java interface of a metamodel class, and the matching MOF
   * array gives its path as package segments followed by the class name.
   */
  public static final String[] TAGGED_VALUE_CLASSNAME_MOF = { "Core","TaggedValue"};
  
  public static final String CATALOG_CLASSNAME = "org.omg.cwm.analysis.olap.Catalog";
  public static final String[] CATALOG_CLASSNAME_MOF = { "Olap","Catalog"};

  public static final String SCHEMA_CLASSNAME = "org.omg.cwm.analysis.olap.Schema";
  public static final String[] SCHEMA_CLASSNAME_MOF = { "Olap","Schema"};

  public static final String CUBE_CLASSNAME = "org.omg.cwm.analysis.olap.Cube";
  public static final String[] CUBE_CLASSNAME_MOF = { "Olap","Cube"};
  
  public static final String DIMENSION_CLASSNAME = "org.omg.cwm.analysis.olap.Dimension";
  public static final String[] DIMENSION_CLASSNAME_MOF = { "Olap","Dimension"};

  public static final String CUBEDIMENSIONASSOC_CLASSNAME = "org.omg.cwm.analysis.olap.CubeDimensionAssociation";
  public static final String[] CUBEDIMENSIONASSOC_CLASSNAME_MOF = { "Olap","CubeDimensionAssociation"};

  public static final String HERARCHY_CLASSNAME = "org.omg.cwm.analysis.olap.Hierarchy";
  public static final String[] HERARCHY_CLASSNAME_MOF = { "Olap","Hierarchy"};

  public static final String LEVELBASEDHERARCHY_CLASSNAME = "org.omg.cwm.analysis.olap.LevelBasedHierarchy";
  public static final String[] LEVELBASEDHERARCHY_CLASSNAME_MOF = { "Olap","LevelBasedHierarchy"};

  public static final String LEVEL_CLASSNAME = "org.omg.cwm.analysis.olap.Level";
  public static final String[] LEVEL_CLASSNAME_MOF = { "Olap","Level"};

  public static final String MEMBER_CLASSNAME = "org.omg.cwm.analysis.olap.Member";
  public static final String[] MEMBER_CLASSNAME_MOF = { "Olap","Member"};
  
  public static final String HIERARCHYLEVELASSOC_CLASSNAME = "org.omg.cwm.analysis.olap.HierarchyLevelAssociation";
  public static final String[] HIERARCHYLEVELASSOC_CLASSNAME_MOF = { "Olap","HierarchyLevelAssociation"};
  
  public static final String LEVELMEMBERASSOC_CLASSNAME = "org.omg.cwm.analysis.olap.LevelMemberAssociation";
  public static final String[] LEVELMEMBERASSOC_CLASSNAME_MOF = { "Olap","LevelMemberAssociation"};
  
  public static String MEASURE_CLASSNAME = "org.omg.cwm.analysis.olap.Measure";
  public static String[] MEASURE_CLASSNAME_MOF = {"Olap","Measure"};
  
  public static String ATTRIBUTE_CLASSNAME = "org.omg.cwm.objectmodel.core.Attribute";
  public static String[] ATTRIBUTE_CLASSNAME_MOF = {"Core","Attribute"};
  
  public static String IBISAPMEMBERVARIABLE_CLASSNAME = "com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable";
  /**
   * The variable, association and member entries start with PACKAGE_QUERY, so their paths have
   * three segments, for example query, var, IBISapMemberVariable.
   */
  public static String[] IBISAPMEMBERVARIABLE_CLASSNAME_MOF = {PACKAGE_QUERY,"var","IBISapMemberVariable"};
  
  public static String IBISAPHIERARCHYVARIABLE_CLASSNAME = "com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable";
  public static String[] IBISAPHIERARCHYVARIABLE_CLASSNAME_MOF = {PACKAGE_QUERY,"var","IBISapHIerachyVariable"};
  
  public static String IBISAPNUMERICVARIABLE_CLASSNAME = "com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable";
  public static String[] IBISAPNUMERICVARIABLE_CLASSNAME_MOF = {PACKAGE_QUERY,"var","IBISapNumericVariable"};
  
  public static String MEMBERVARIABLE_HIERARCHY = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceHierarchy";
  public static String[] MEMBERVARIABLE_HIERARCHY_MOF = {PACKAGE_QUERY,"assoc","IBISapMemberVariableReferenceHierarchy"};
  
  public static String MEMBERVARIABLE_DEFAULTHIGH = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultHigh";
  public static String[] MEMBERVARIABLE_DEFAULTHIGH_MOF = {PACKAGE_QUERY,"assoc","IBISapMemberVariableReferenceDefaultHigh"};
  
  public static String MEMBERVARIABLE_DEFAULTLOW = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultLow";
  public static String[] MEMBERVARIABLE_DEFAULTLOW_MOF = {PACKAGE_QUERY,"assoc","IBISapMemberVariableReferenceDefaultLow"};
  
  public static String HIERARCHYVARIABLE_DIMENSION = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDimension";
  public static String[] HIERARCHYVARIABLE_DIMENSION_MOF = {PACKAGE_QUERY,"assoc","IBISapHierarchyVariableReferenceDimension"};
  
  public static String HIERARCHYVARIABLE_DEFAULTVALUE = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDefaultValue";
  public static String[] HIERARCHYVARIABLE_DEFAULTVALUE_MOF = {PACKAGE_QUERY,"assoc","IBISapHierarchyVariableReferenceDefaultValue"};
  
  public static String NUMERICVARIABLE_DEFAULTHIGH = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultHigh";
  public static String[] NUMERICVARIABLE_DEFAULTHIGH_MOF = {PACKAGE_QUERY,"assoc","IBISapNumericVariableReferenceDefaultHigh"};
  
  public static String NUMERICVARIABLE_DEFAULTLOW = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultLow";
  public static String[] NUMERICVARIABLE_DEFAULTLOW_MOF = {PACKAGE_QUERY,"assoc","IBISapNumericVariableReferenceDefaultLow"};
  
  public static String IBIANYDATAVALUE = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue";
  public static String[] IBIANYDATAVALUE_MOF = {PACKAGE_QUERY,"member","IBIAnyDataValue"};
  

  protected final boolean AUTOCOMMIT=true;
  protected final boolean NOCOMMIT=false;
  /**
   * The four JMI packages stay null until connect() runs; all factory calls in this class go
   * through them, so nothing can be built before then.
   */
  protected CorePackage corePack = null;
  protected AssocPackage assocPackage = null;
  protected OlapPackage olapPackage = null;
  protected VarPackage varPackage = null;
  
  /**
   * Static list of metamodel package names, filled once when the class loads and shared by all
   * instances.
   */
  private static List packageNames = new ArrayList();
  static
  {
    packageNames.add("Olap");
    packageNames.add("Core");
    packageNames.add("query.var");
  }
  
  private static List modelPaths = new Vector();

  /**
   * Stores the connection info and data-source type, creates the monitor, and then calls connect()
   * so the JMI packages exist before any caller asks for metadata; a failure in connect()
   * propagates as BIResourceException.
   */
  public OlapMDRConnection(IBIConnectionInfo connectionInfo, BIOlapDataSourceType dataSourceType)
    throws BIResourceException
  {
    
    this.connectionInfo = connectionInfo;
    this.dataSourceType = dataSourceType;
    monitor = BIMonitor.createMonitor(IBIMonitor.Request.METADATA);
    loc.entering("OlapMDRConnection()");
    
    connect();
    
    loc.exiting();
  }

  /**
   * connectionInfo is not assigned here, so messages from an instance built this way use the
   * default locale from getLocale.
   */
  public OlapMDRConnection(IBIConnectionInfo connectionInfo, BIOlapDataSourceType dataSourceType,List packageNames,List modelPaths)
    throws BIResourceException
  {
    monitor = BIMonitor.createMonitor(IBIMonitor.Request.METADATA);
    
    this.dataSourceType = dataSourceType;
    
    loc.entering("OlapMDRConnection(List packageNames, List modelPaths)");
    
    connect();

    loc.exiting();
  }
  
  
  /**
   * Reassigns all four package fields from createRefPackage; the association, OLAP, core and
   * variable packages are the only factories this class uses, apart from the member package
   * created per numeric variable.
   */
  public void connect()
    throws BIResourceException
  {

    //create&init the metadata packages
    assocPackage=(AssocPackage)createRefPackage(com.sap.ip.bi.sdk.dac.olap.query.assoc.impl.AssocPackage.class);
    olapPackage=(OlapPackage)createRefPackage(org.omg.cwm.analysis.olap.impl.OlapPackage.class);
    corePack = (CorePackage)createRefPackage(org.omg.cwm.objectmodel.core.impl.CorePackage.class);  
	varPackage = (VarPackage)createRefPackage(com.sap.ip.bi.sdk.dac.olap.query.var.impl.VarPackage.class);
  }
  
  /**
   * Falls back to the JVM default locale when no connection info was given.
   */
  protected Locale getLocale() {
	    return connectionInfo == null ? Locale.getDefault()
	                                  : connectionInfo.getLocale();
	  }
  //find schema first,get schema object with list. 
  public List getSchema()
    throws BIResourceException
  {
	// Loads the schema records through assertLoadSchemas, then turns each record into a Schema via
	// createM1Instance, which returns the cached element when one exists. The list follows the
	// store's map iteration order, and it is empty when no schema record was loaded.
	loc.entering("getSchema()");
    assertLoadSchemas();
    
    List schemaList = new ArrayList();
    Iterator schemaIter = getMetaStore().getSchema().values().iterator();
    while(schemaIter.hasNext())
    {
      SchemaObject schemaObj = (SchemaObject)schemaIter.next();
      Schema schema = (Schema)createM1Instance(schemaObj,Schema.class,false);
      schemaList.add(schema);
    }
    // submitM1Instance does nothing in this class; it marks the point where a subclass that
    // overrides it could commit the batch just created.
    submitM1Instance();
    
    loc.exiting();
    return schemaList;
  }

  /**
   * Returns the cached Schema for the record, or creates it named after the record's catalog name.
   * The MOF id goes on the record before createTaggedValueSchema runs, but the element is
   * registered only afterwards, so a store lookup of this record during tagged-value creation
   * still misses.
   */
  private ModelElement createModelElementSchema(SchemaObject schemaObj)
    throws BIResourceException
  {
	loc.entering("createModelElementSchema(SchemaObject schemaObj)");
    Schema schema = (Schema)getMetaStore().getInstance(schemaObj);
    if(schema==null)
    {
      String lSchemaName = schemaObj.getCatalogName();
      schema=olapPackage.getSchema().createSchema(lSchemaName, VisibilityKindEnum.VK_PUBLIC);
      rtcounter.incrementCounter(4);        
      schemaObj.setMofId(schema.refMofId());
      createTaggedValueSchema(schema,schemaObj);
      
      submitM1Instance();
      getMetaStore().putInstance(schemaObj, schema);
    }
    loc.exiting();
    return schema;
  }

  public List getCube()
    throws BIResourceException
  {
    loc.entering("getCube()");
    // A null schema record makes the overload return the cubes of all schemas.
    List cubeList = getCube(null);
    loc.exiting();
    return cubeList;
  }
  
  /**
   * With no schema record, loads every schema and all cubes; otherwise loads only the cubes of the
   * given schema. Each record becomes a light CubeProxy through createModelElementCube, so
   * measures, dimensions and variables are not loaded here.
   */
  protected List getCube(SchemaObject schemaObj)
    throws BIResourceException
  {
    loc.entering("getCube(SchemaObject schemaObj)");
    Collection collection = null;
    if(schemaObj==null)
    {
      // The return value is ignored; the call loads the schema records and builds their Schema
      // elements before the cubes are read.
      getSchema();
      assertLoadCubes();
      collection = getMetaStore().getCube().values();
    }
    else
    {
      assertLoadCubes(schemaObj);
      collection = getMetaStore().getCube(schemaObj);
    }
    List cubeList = new ArrayList();
    Iterator cubeIter = collection.iterator();
    while(cubeIter.hasNext())
    {
      CubeObject cubeObj = (CubeObject)cubeIter.next();
      Cube cube = (Cube)createModelElementCube(cubeObj);
      cubeList.add(cube);
    }
    submitM1Instance();
    loc.exiting();
    return cubeList;
  }

  /**
   * Creates the proxy directly with new, passing this connection and the record, rather than
   * through a package factory. The record's MOF id is set and the element is registered before
   * setVirtual and the tagged values, so lookups made during tagged-value creation find this cube.
   */
  private ModelElement createModelElementCube(CubeObject cubeObj)
    throws BIResourceException
  {
	loc.entering("createModelElementCube(CubeObject cubeObj)");
    Cube cube = (Cube)getMetaStore().getInstance(cubeObj);
    if(cube==null)
    {
      cube = new CubeProxy(this, cubeObj,cubeObj.getCubeName(), VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE, Boolean.FALSE);
      ((RefBaseObject)cube).set___ImmediatePackage(olapPackage);      
      rtcounter.incrementCounter(4);      		
      		
      cubeObj.setMofId(cube.refMofId());
      getMetaStore().putInstance(cubeObj, cube);
      
      // The CUBE_TYPE of a virtual cube is "VIRTUAL CUBE"; an ordinary cube has "CUBE".
      cube.setVirtual("VIRTUAL CUBE".equals(cubeObj.getCubeType()));
      createTaggedValueCube(cube,cubeObj);
    }
    loc.exiting();
    return cube;
  }
  
  /**
   * Completes a cube that createModelElementCube has already created and registered; if the store
   * holds no element for the record, it fails with sdk.dac.connector_2009. A load failure in any
   * stage is rethrown as BIRuntimeException naming the association involved. Every measure,
   * dimension association and variable found is added to the cube's collections on each call.
   */
  private ModelElement createModelElementCubeProxy(CubeObject cubeObj)
    throws BIResourceException
  {
	loc.entering("createModelElementCubeProxy(CubeObject cubeObj)");
    Cube cube = (Cube)getMetaStore().getInstance(cubeObj);
    if(cube==null)
    {
    	throw new BIResourceException(getLocale(), "sdk.dac.connector_2009", new Object[]{"Cube"});
    }

    //deal with measure
    Set measureObjs = Collections.EMPTY_SET;
    try
    {
      // The classifier-feature association must be loaded before the store can report which
      // measures belong to this cube.
      assertClassifierFeatureAssocLoaded(cubeObj);
      measureObjs = getMetaStore().getMeasure(cubeObj);
      // The return value is ignored; the call loads the measure records and builds their Measure
      // elements, so the loop below gets cached elements from createModelElementMeasure.
      getMeasure(cube);
    }catch(BIResourceException ex){
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_CLASSIFIER_FEATURE},ex);
    }
    //here need to create missed measure metadata
    Iterator measureIter = measureObjs.iterator();
    while(measureIter.hasNext())
    {
      MeasureObject measureObj = (MeasureObject)measureIter.next();
      Measure measure = (Measure)createModelElementMeasure(measureObj);
      cube.getFeature().add(measure);
      rtcounter.incrementCounter(4);      
    }

    //deal with cubedimensionassociation
    Set dimObjs = Collections.EMPTY_SET;
    try
    {
      assertLoadCubeDimensionAssoc(cubeObj);
      dimObjs = getMetaStore().getDimension(cubeObj);
      // getDimension builds each Dimension and its association and stores the association's MOF id
      // on the dimension record. createModelElementCubeDimensionAssociation in the loop below then
      // returns that cached association instead of creating a new one.
      getDimension(cube);
    }catch(BIResourceException ex){
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_CUBE_CUBEDIMENSIONASSOCIATION},ex);
    }
    Iterator dimIter = dimObjs.iterator();
    while(dimIter.hasNext()){
      DimensionObject dimensionObj = (DimensionObject)dimIter.next();
      CubeDimensionAssociation dim = (CubeDimensionAssociation)createModelElementCubeDimensionAssociation(dimensionObj);
      cube.getCubeDimensionAssociation().add(dim);		
      rtcounter.incrementCounter(4);      
    }
    
    //deal with schemas 
    try{
      // The schema-cube association must be loaded before getSchema(cubeObj) can find the owning
      // schema record.
      assertSchemaCubeAssocLoaded(cubeObj);
    }catch(BIResourceException ex){
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_SCHEMA_CUBE},ex);
    }
    // Builds all Schema elements, so createModelElementSchema below returns the cached one for
    // this cube's schema.
    getSchema();
    SchemaObject schemaObj = getMetaStore().getSchema(cubeObj);
    //construct Cube -> Schema
    Schema schema = (Schema)createModelElementSchema(schemaObj);		
    cube.setSchema(schema);


    //deal with SAPVariables
    try{
      // Both the variable records and the cube-variable association are loaded, and getSAPVariable
      // builds an element for each variable record, before the store is asked for this cube's
      // variables.
      assertLoadSAPVariables(cubeObj);      
      assertCubeOwnsSapVariableAssocLoaded(cubeObj);
      getSAPVariable(cubeObj);
    }catch(BIResourceException ex){
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_CLASSIFIER_FEATURE},ex);
    }
    //here need to create missed variable metadata
    Set variables = getMetaStore().getSAPVariable(cubeObj);
    Iterator variableIter = variables.iterator();
    while(variableIter.hasNext())
    {
    	BISAPVariableObject variableObj = (BISAPVariableObject)variableIter.next();
    	IBISapVariable variable = (IBISapVariable)createModelElementSAPVariable(variableObj); 
        // Links the variable to the cube through the association that getSapVariable(Cube) reads
        // back.
        assocPackage.getIBICubeOwnsSapVariable().getSapVariable(cube).add(variable);
        // Member variables get a hierarchy plus default high and low members, hierarchy variables
        // get a default hierarchy and a dimension, and numeric variables get default high and low
        // data values. The subclass finders may return null, and a null result leaves that link
        // out.
        if(variable instanceof IBISapMemberVariable)
        {
        	IBISapMemberVariable memberVariable = (IBISapMemberVariable)variable;
        	LevelBasedHierarchy hierarchy = null;
        	try
        	{
        		hierarchy = findHierarchyFirst(variableObj);
        	}catch (BIResourceException ex){
        		throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Hierarchy"},ex);
        	}
        	if(hierarchy!=null)
        		assocPackage.getIBISapMemberVariableReferenceHierarchy().add(memberVariable, hierarchy);
        	
        	IBIMember member = null;
        	try
        	{
        		member = findMemberHigh(variableObj);
        	}catch (BIResourceException ex){
        		throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Member"},ex);
        	}
        	if(member!=null)
        		assocPackage.getIBISapMemberVariableReferenceDefaultHigh().add(memberVariable, member);
        	
        	try
        	{
        		// The same local is reused for the low member; a null result here skips only the
        		// low link.
        		member = findMemberLow(variableObj);
        	}catch (BIResourceException ex){
        		throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Member"},ex);
        	}
        	if(member!=null)
        		assocPackage.getIBISapMemberVariableReferenceDefaultLow().add(memberVariable, member);
        	
        }else if(variable instanceof IBISapHierarchyVariable)
        {
        	IBISapHierarchyVariable hierarchyVariable = (IBISapHierarchyVariable)variable;
        	LevelBasedHierarchy hierarchy = null;	
        	try
        	{
        		hierarchy = findHierarchyFirst(variableObj);
        	}catch (BIResourceException ex){
        		throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Dimension"},ex);
        	}
        	
        	if(hierarchy!=null)
        		assocPackage.getIBISapHierarchyVariableReferenceDefaultValue().add(hierarchyVariable, hierarchy);
        	
        	Dimension dimension = null;
        	try
        	{
        		dimension = findDimensionFirst(variableObj);
        	}catch (BIResourceException ex){
        		throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Dimension"},ex);
        	}
        	if(dimension!=null)
        		assocPackage.getIBISapHierarchyVariableReferenceDimension().add(hierarchyVariable,dimension );        	        	
        
        }else if(variable instanceof IBISapNumericVariable)
        {
        	IBISapNumericVariable numericVariable = (IBISapNumericVariable)variable; 
        	// A member package is created for each numeric variable to reach the data-value
        	// factory.
        	MemberPackage memberPackage =(MemberPackage)createRefPackage(com.sap.ip.bi.sdk.dac.olap.query.member.impl.MemberPackage.class);
        	// Each data value takes the caption and value of the record's default high, and below
        	// of its default low; a link is added only when the factory returns an object.
        	IBIAnyDataValue defaultHigh = memberPackage.getIBIAnyDataValue().createIBIAnyDataValue(variableObj.getDefaultHighCap(), VisibilityKindEnum.VK_PUBLIC, variableObj.getDefaultHigh());
        	if(defaultHigh!=null)
        		assocPackage.getIBISapNumericVariableReferenceDefaultHigh().add(numericVariable, defaultHigh);
        	
        	IBIAnyDataValue defaultLow = memberPackage.getIBIAnyDataValue().createIBIAnyDataValue(variableObj.getDefaultLowCap(), VisibilityKindEnum.VK_PUBLIC, variableObj.getDefaultLow());
        	if(defaultLow!=null)
        		assocPackage.getIBISapNumericVariableReferenceDefaultLow().add(numericVariable, defaultLow);
        }
    }

    loc.exiting();
    return cube;
  }
  
  /**
   * If getDimension has already stamped the record with an association MOF id, the cached
   * association is returned by that id. Otherwise a Dimension element must already be cached for
   * the record, or the result is null. The new association is named cube name plus dimension
   * unique name, for example Sales and [Time] give Sales[Time]. It is registered only by MOF id,
   * never by record.
   */
  private ModelElement createModelElementCubeDimensionAssociation(DimensionObject dimensionObj)
    throws BIResourceException
  {
	loc.entering("createModelElementCubeDimensionAssociation(DimensionObject dimensionObj)");
    if(dimensionObj.getCubeDimensionAssocMofId()!=null)
      return (ModelElement)getMetaStore().getInstanceByMofId(dimensionObj.getCubeDimensionAssocMofId());
    Dimension dimension = (Dimension)getMetaStore().getInstance(dimensionObj);
    if(dimension!=null)
    {
      CubeDimensionAssociation cda = olapPackage.getCubeDimensionAssociation().createCubeDimensionAssociation(dimensionObj.getCubeName()+dimensionObj.getDimensionUniqueName(), VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE);
      rtcounter.incrementCounter(4);
      cda.setName(dimensionObj.getCubeName()+dimensionObj.getDimensionUniqueName());
      submitM1Instance();
      getMetaStore().putInstanceByMofId(cda.refMofId(),cda);
      // The dimension is linked after the association is registered by MOF id.
      cda.setDimension(dimension);
      loc.exiting();
      return cda;
    }
    else
    {
      loc.exiting();
      return null;
    }
  }
  
  /**
   * Maps the element back to its record through its MOF id. A null cube raises
   * sdk.dac.connector_2009, and a MOF id unknown to the store raises BIRuntimeException
   * sdk.dac.connector_2017.
   */
  private List getDimension(Cube cube)
    throws BIResourceException
  {
	loc.entering("getDimension(Cube cube)");
    if(cube==null)
      throw new BIResourceException(getLocale(), "sdk.dac.connector_2009", new Object[]{"Cube"});
    CubeObject cubeObj = (CubeObject)getMetaStore().getObjectByMofId(cube.refMofId());
    if(cubeObj==null)
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_2017", new Object[]{cube.refMofId()});
    loc.exiting();
    return getDimension(cubeObj);
  }
  
  /**
   * The Dimension must be built before the association, because
   * createModelElementCubeDimensionAssociation returns null when no Dimension element is cached
   * for the record. The association's MOF id is kept on the record so later calls get the same
   * association back.
   */
  protected List getDimension(CubeObject cubeObj)
    throws BIResourceException
  {
	loc.entering("getDimension(CubeObject cubeObj)");
    assertDimensionsLoaded(cubeObj);
    List dimensionList = new ArrayList();
    Iterator dimIter = getMetaStore().getDimension(cubeObj).iterator();
    while(dimIter.hasNext())
    {
      DimensionObject dimObj = (DimensionObject)dimIter.next();
      // For a new record this runs the full createModelElementDimension, which builds hierarchies,
      // attributes, schema and levels.
      Dimension dimension = (Dimension)createM1Instance(dimObj,Dimension.class,false);
      CubeDimensionAssociation cda = (CubeDimensionAssociation)createM1Instance(dimObj,CubeDimensionAssociation.class, false);
      dimObj.setCubeDimensionAssocMofId(cda.refMofId());
      dimensionList.add(dimension);
    }
    loc.exiting();
    return dimensionList;
  }
  
  /**
   * On a miss, the record gets the MOF id and the element is registered before any child is built,
   * because the hierarchy step resolves the dimension back to its record through that MOF id.
   * Tagged values are added only after hierarchies, attributes, schema and levels are attached.
   */
  private ModelElement createModelElementDimension(DimensionObject dimensionObj)
    throws BIResourceException
  {
	loc.entering("createModelElementDimension(DimensionObject dimensionObj)");
    Dimension dimension = (Dimension)getMetaStore().getInstance(dimensionObj);
    if(dimension==null)
    {
      dimension = olapPackage.getDimension().createDimension(dimensionObj.getDimensionName(), VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
      dimensionObj.setMofId(dimension.refMofId());
      getMetaStore().putInstance(dimensionObj, dimension);
      rtcounter.incrementCounter(4);      
      // A type of "1" sets only the time flag and "2" sets only the measure flag. Any other
      // non-null value clears both, and a null type leaves the factory's FALSE values.
      String dt = dimensionObj.getDimensionType();
      if(dt!=null)
      {
        dimension.setTime(dt.equals("1"));
        dimension.setMeasure(dt.equals("2"));
      }
      
      //create&find dimension->hierarchies
      try
      {
        assertDimensionHierarchyAssocLoaded(dimensionObj);
        // Builds the hierarchy elements for this dimension; the loop below links each cached one
        // to the dimension.
        getLevelBasedHierarchy(dimension);
      }catch(BIResourceException ex){
        throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_DIMENSION_HIERARCHY},ex);
      }
      Iterator hieObjs = getMetaStore().getHierarchy(dimensionObj).iterator();
      while(hieObjs.hasNext())
      {
        LevelBasedHierarchyObject hieObj = (LevelBasedHierarchyObject)hieObjs.next();
        LevelBasedHierarchy hie = (LevelBasedHierarchy)createModelElementLevelBasedHierarchy(hieObj);
        dimension.getHierarchy().add(hie);
      }

      //create&find dimension's attribute
      Set attributeObjs = Collections.EMPTY_SET;
      try
      {
        assertClassifierFeatureAssocLoaded(dimensionObj);
        attributeObjs = getMetaStore().getAttribute(dimensionObj);
        // The return value is ignored; the call loads attribute records and builds their elements,
        // which the loop then takes from the cache and adds as features.
        getAttribute(dimensionObj);
      }catch(BIResourceException ex){
        throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_CLASSIFIER_FEATURE},ex);
      }
      Iterator attributeIter = attributeObjs.iterator();
      while(attributeIter.hasNext())
      {
        AttributeObject attributeObj = (AttributeObject)attributeIter.next();
        Attribute attribute = (Attribute)createModelElementAttribute(attributeObj);
        dimension.getFeature().add(attribute);
      }
      
      
      
      //construct Dimension->schema
      SchemaObject schemaObj = getMetaStore().getSchema(dimensionObj);
      // If the owning schema record is missing or has not been built yet, getSchema loads and
      // builds all schemas, and the record is then read again from the store.
      if(schemaObj==null || schemaObj.getMofId()==null)
      {
        try{
          getSchema();
        }catch(BIResourceException ex){
          throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_DIMENSION_MEMBERSELECTION},ex);
        }
      } 
      schemaObj = getMetaStore().getSchema(dimensionObj);
      
      Schema schema = (Schema)createModelElementSchema(schemaObj); 
      dimension.setSchema(schema);
      
      // If any hierarchy of this dimension yields no levels, the levels are loaded for the whole
      // dimension instead. For example, with two hierarchies where only the second returns an
      // empty list, the flag ends false and assertLevelsLoaded and getLevel run on the dimension
      // record.
      boolean hierarchyHasLevel = true;
      try
      {
        assertDimensionHierarchyAssocLoaded(dimensionObj);
        List hies = getLevelBasedHierarchy(dimensionObj); 
        Iterator hieIter = hies.iterator();
        while(hieIter.hasNext())
        {
          List levels = getLevel((LevelBasedHierarchy)hieIter.next());
          if(levels==null || levels.size()==0) 
            hierarchyHasLevel=false;
        }
        if(!hierarchyHasLevel)
        {
          assertLevelsLoaded(dimensionObj);
          getLevel(dimensionObj);
        }
      }catch(BIResourceException ex){
        throw new BIRuntimeException(getLocale(), "sdk.dac.connector_3002", new Object[]{ASSOC_DIMENSION_MEMBERSELECTION},ex);
      }
      
      // Each level is added to the dimension's member selections and gets a new
      // HierarchyLevelAssociation, linked to the level both ways and to the level's hierarchy.
      Iterator levelObjs = getMetaStore().getLevel(dimensionObj).iterator();
      while(levelObjs.hasNext())
      {
        LevelObject levelObj = (LevelObject)levelObjs.next();
        
        Level level =(Level) createModelElementLevel(levelObj);
        dimension.getMemberSelection().add(level);
        HierarchyLevelAssociation hla = (HierarchyLevelAssociation)createModelElementHierarchyLevelAssociation(levelObj);
        level.getHierarchyLevelAssociation().add(hla);
        hla.setCurrentLevel(level);
        //将hla设置到Hierarchy中
        LevelBasedHierarchyObject lbhObj = getMetaStore().getHierarchy(levelObj);
        // This relies on the level's hierarchy having been built and cached by the hierarchy step
        // above; a hierarchy without an element leaves lbh null.
        LevelBasedHierarchy lbh = (LevelBasedHierarchy)getMetaStore().getInstance(lbhObj);
        lbh.getHierarchyLevelAssociation().add(hla);
      }
      createTaggedValueDimension(dimension,dimensionObj);
      submitM1Instance();
    }
    loc.exiting();
    return dimension;
  }
  
  /**
   * Resolves the dimension's record through its MOF id; a null dimension raises
   * sdk.dac.connector_2009 and an unknown MOF id raises BIRuntimeException sdk.dac.connector_2017.
   */
  private List getLevelBasedHierarchy(Dimension dimension)
    throws BIResourceException
  {
	loc.entering("getLevelBasedHierarchy(Dimension dimension)");
    if(dimension==null)
      throw new BIResourceException(getLocale(), "sdk.dac.connector_2009", new Object[]{"Dimension"});
    DimensionObject dimensionObj =(DimensionObject) getMetaStore().getObjectByMofId(dimension.refMofId());
    if(dimensionObj==null)
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_2017", new Object[]{dimension.refMofId()});
    loc.exiting();
    return getLevelBasedHierarchy(dimensionObj);
  }
  
  /**
   * Loads the hierarchy records of the dimension and returns one cached or new LevelBasedHierarchy
   * per record, in the store's iteration order.
   */
  protected List getLevelBasedHierarchy(DimensionObject dimensionObj)
    throws BIResourceException
  {
	loc.entering("getLevelBasedHierarchy(DimensionObject dimensionObj)");
    assertLoadLevelBasedHierarchies(dimensionObj);
    List levelBasedHerarchyList = new ArrayList();   
    Iterator hierarchyIter = getMetaStore().getHierarchy(dimensionObj).iterator();
    while(hierarchyIter.hasNext())
    {
      LevelBasedHierarchyObject levelBasedHierarchyObj = (LevelBasedHierarchyObject)hierarchyIter.next();
      LevelBasedHierarchy levelBasedHerarchy = (LevelBasedHierarchy)createM1Instance(levelBasedHierarchyObj,LevelBasedHierarchy.class, false);
      levelBasedHerarchyList.add(levelBasedHerarchy);
    }
    submitM1Instance();
    
    loc.exiting();
    return levelBasedHerarchyList;
  }
  
  /**
   * Returns the cached hierarchy, or creates it, falling back to a name derived by
   * MetadataNameConverter from the dimension unique name when the record has no hierarchy name. As
   * with schemas, tagged values are created before the element is registered.
   */
  private ModelElement createModelElementLevelBasedHierarchy(LevelBasedHierarchyObject levelBasedHierarchyObj)
    throws BIResourceException
  {
	loc.entering("createModelElementLevelBasedHierarchy(LevelBasedHierarchyObject levelBasedHierarchyObj)");
    LevelBasedHierarchy levelBasedHierarchy = (LevelBasedHierarchy)getMetaStore().getInstance(levelBasedHierarchyObj);
    if(levelBasedHierarchy ==null)
    {
      String hierarchyName=levelBasedHierarchyObj.getHierarchyName();
      if(hierarchyName==null)
        hierarchyName=MetadataNameConverter.dimensionUniqueNametoDimensionName(levelBasedHierarchyObj.getDimensionUniqueName());
      
      levelBasedHierarchy = olapPackage.getLevelBasedHierarchy().createLevelBasedHierarchy(hierarchyName, VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE);
      rtcounter.incrementCounter(4);      
      levelBasedHierarchyObj.setMofId(levelBasedHierarchy.refMofId());
      createTaggedValueLevelBasedHierarchy(levelBasedHierarchy,levelBasedHierarchyObj);
      submitM1Instance();
      getMetaStore().putInstance(levelBasedHierarchyObj, levelBasedHierarchy);
    }
    loc.exiting();
    return levelBasedHierarchy;
  }
  
  /**
   * Resolves the hierarchy's record through its MOF id; a null argument raises
   * sdk.dac.connector_2009 and an unknown MOF id raises BIRuntimeException sdk.dac.connector_2017.
   */
  protected List getLevel(LevelBasedHierarchy levelBasedHierarchy)
    throws BIResourceException
  {
	loc.entering("getLevel(LevelBasedHierarchy levelBasedHierarchy)");
    if(levelBasedHierarchy==null)
      throw new BIResourceException(getLocale(), "sdk.dac.connector_2009", new Object[]{"LevelBasedHierarchy"});
    LevelBasedHierarchyObject levelBasedHierarchyObj =(LevelBasedHierarchyObject) getMetaStore().getObjectByMofId(levelBasedHierarchy.refMofId());
    if(levelBasedHierarchyObj==null)
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_2017", new Object[]{levelBasedHierarchy.refMofId()});
    loc.exiting();
    return getLevel(levelBasedHierarchyObj);
  }
  
  /**
   * The Level must exist before the HierarchyLevelAssociation, which returns null when no Level is
   * cached for the record. The association's MOF id is kept on the level record.
   */
  protected List getLevel(LevelBasedHierarchyObject levelBasedHierarchyObj)
    throws BIResourceException
  {
	loc.entering("getLevel(LevelBasedHierarchyObject levelBasedHierarchyObj)");
    assertLevelsLoaded(levelBasedHierarchyObj);
    List levelList = new ArrayList();
    Iterator levelIter = getMetaStore().getLevel(levelBasedHierarchyObj).iterator();
    while(levelIter.hasNext())
    {
      LevelObject levelObj = (LevelObject)levelIter.next();
      Level level = (Level)createM1Instance(levelObj,Level.class, false);
      HierarchyLevelAssociation hla = (HierarchyLevelAssociation)createM1Instance(levelObj,HierarchyLevelAssociation.class, false);
      levelObj.setHierarchyLevelAssocMofId(hla.refMofId());
      levelList.add(level);
    }
    loc.exiting();
    return levelList;
  }
  
  /**
   * Returns the cached level, or creates it; the MOF id is stamped and tagged values are added
   * before the element is registered.
   */
  private ModelElement createModelElementLevel(LevelObject levelObj)
    throws BIResourceException
  {
	loc.entering("createModelElementLevel(LevelObject levelObj)");
    Level level = (Level)getMetaStore().getInstance(levelObj);
    if(level==null)
    {
      level = olapPackage.getLevel().createLevel(levelObj.getLevelName(), VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE.booleanValue());
      levelObj.setMofId(level.refMofId());
      rtcounter.incrementCounter(4);      
      createTaggedValueLevel(level,levelObj);
      submitM1Instance();
      getMetaStore().putInstance(levelObj, level);
    }
    loc.exiting();
    return level;
  }

  /**
   * Needs the Level already cached for the record; otherwise it returns null. The factory name
   * joins hierarchy and level unique names, but setName then uses the plain level name, so [Time]
   * with level Year and unique name [Time].[Year] ends named [Time]Year. Each call creates a new
   * association registered only by MOF id.
   */
  private ModelElement createModelElementHierarchyLevelAssociation(LevelObject levelObj)
	    throws BIResourceException
	  {
	loc.entering("createModelElementHierarchyLevelAssociation(LevelObject levelObj)");
	Level level = (Level) getMetaStore().getInstance(levelObj);
	    if(level!=null)
	    {
	      HierarchyLevelAssociation hla = olapPackage.getHierarchyLevelAssociation().createHierarchyLevelAssociation(levelObj.getHierarchyUniqueName()+levelObj.getLevelUniqueName(), VisibilityKindEnum.VK_PUBLIC, Boolean.FALSE);
	      rtcounter.incrementCounter(4);	      
	      hla.setName(levelObj.getHierarchyUniqueName()+levelObj.getLevelName());
	      submitM1Instance();
	      getMetaStore().putInstanceByMofId(hla.refMofId(), hla);
	      loc.exiting();
	      return hla;
	    }
	    else
	    {
	      loc.exiting();
	      return null;
	    }
	  }
	  
  
  /**
   * Resolves the cube's record by MOF id, with the same null and unknown-id errors as
   * getDimension(Cube).
   */
  private List getMeasure(Cube cube)
    throws BIResourceException
  {
	loc.entering("getMeasure(Cube cube)");
    if(cube==null)
      throw new BIResourceException(getLocale(), "sdk.dac.connector_2009", new Object[]{"Cube"});
    CubeObject cubeObj = (CubeObject)getMetaStore().getObjectByMofId(cube.refMofId());
    if(cubeObj==null)
      throw new BIRuntimeException(getLocale(), "sdk.dac.connector_2017", new Object[]{cube.refMofId()});
    loc.exiting();
    return getMeasure(cubeObj); 
  }
  
  /**
   * After loading the cube's measures, builds one Measure for each value in the store's measure
   * map.
   */
  private List getMeasure(CubeObject cubeObj)
    throws BIResourceException
  {
	loc.entering("getMeasure(CubeObject cubeObj)");
    assertLoadMeasures(cubeObj);
    List measureList = new ArrayList();
    Iterator measureIter = getMetaStore().getMeasure().values().iterator();
    while(measureIter.hasNext())
    {
      MeasureObject measureObj = (MeasureObject)measureIter.next();
      Measure measure = (Measure)createM1Instance(measureObj,Measure.class, false);
      measureList.add(measure);
    }
    loc.exiting();
    return measureList;
  }

  /**
   * After loading the cube's variables, builds one element for each value in the store's variable
   * map.
   */
  private List getSAPVariable(CubeObject cubeObj)
  throws BIResourceException
  {
    loc.entering("getSAPVariable(CubeObject cubeObj)");
    assertLoadSAPVariables(cubeObj);
    List variableList = new ArrayList();
    Iterator variableIter = getMetaStore().getSAPVariable().values().iterator();
    while(variableIter.hasNext())
    {
    	BISAPVariableObject variableObj = (BISAPVariableObject)variableIter.next();
    	IBISapVariable variable = (IBISapVariable)createM1Instance(variableObj,IBISapVariable.class, false);
    	variableList.add(variable);
    }
    loc.exiting();
    return variableList;
  }
  
  /**
   * Returns the cached measure, or creates one with all optional factory arguments null; tagged
   * values are created before the element is registered.
   */
  private ModelElement createModelElementMeasure(MeasureObject measureObj)
    throws BIResourceException
  {
	loc.entering("createMeasure(MeasureObject measureObj)");
    Measure measure = (Measure)getMetaStore().getInstance(measureObj);
    if(measure==null)
    {
      measure = olapPackage.getMeasure().createMeasure(measureObj.getMeasureName(), VisibilityKindEnum.VK_PUBLIC, null, null, null, null, null, null);
      rtcounter.incrementCounter(4);      
      measureObj.setMofId(measure.refMofId());
      createTaggedValueMeasure(measure,measureObj);
      submitM1Instance();
      getMetaStore().putInstance(measureObj, measure);
    }
    loc.exiting();
    return measure; 
  }



/**
 * Loads the dimension's attribute records and builds one Attribute for each, reusing cached ones.
 */
private List getAttribute(DimensionObject dimObj)
    throws BIResourceException
  {
	loc.entering("getAttribute(DimensionObject dimObj)");
    assertLoadAttributes(dimObj);
    List attributeList = new ArrayList();
    Iterator attributeIter = getMetaStore().getAttribute(dimObj).iterator();
    while(attributeIter.hasNext())
    {
      AttributeObject attrObj = (AttributeObject)attributeIter.next();
      Attribute attribute = (Attribute)createM1Instance(attrObj,Attribute.class, false);
      attributeList.add(attribute);
    }
    submitM1Instance();
    loc.exiting();
    return attributeList;
  }
  

  /**
   * Attributes are named after the record's property name and come from the core package, not the
   * OLAP package.
   */
  private ModelElement createModelElementAttribute(AttributeObject attributeObj)
    throws BIResourceException
  {
	loc.entering("createModelElementAttribute(AttributeObject attributeObj)");
    Attribute attribute = (Attribute)getMetaStore().getInstance(attributeObj);
    if(attribute==null)
    {
      attribute = corePack.getAttribute().createAttribute(attributeObj.getPropertyName(), VisibilityKindEnum.VK_PUBLIC, null, null, null, null, null, null);
      attributeObj.setMofId(attribute.refMofId());
      createTaggedValueAttribute(attribute,attributeObj);
      getMetaStore().putInstance(attributeObj, attribute);
    }
    loc.exiting();
    return attribute;
  }

  /**
   * The variable type chooses the factory. Member variables get the GUID as a factory argument,
   * while hierarchy and numeric variables get the caption twice and the GUID through setId. A
   * numeric variable is registered before its tagged values; the other two are registered after.
   * An unrecognized type creates nothing and returns null.
   */
  private ModelElement createModelElementSAPVariable(BISAPVariableObject variableObj)
  throws BIResourceException
  {
	  IBISapVariable variable = (IBISapVariable)getMetaStore().getInstance(variableObj);
	  if(variable==null)
	  {
		  if(variableObj.getVariableType()==BISAPVariableConstants.SAPVariableType.SAP_VAR_TYPE_MEMBER)
		  {
			  IBISapMemberVariable memberVariable = varPackage.getIBISapMemberVariable().createIBISapMemberVariable(variableObj.getVariableName(), VisibilityKindEnum.VK_PUBLIC, null, null, null, null, null, null,variableObj.getVariableGUID(),variableObj.getVariableCaption(),variableObj.getDescription(), getSelectionType(variableObj),getEntryTypeInitialSupported(variableObj),getEntryTypeMandatory(variableObj));
			  rtcounter.incrementCounter(4);
			  variableObj.setMofId(memberVariable.refMofId());
		      createTaggedValueSAPVariable(memberVariable,variableObj);
	          getMetaStore().putInstance(variableObj, memberVariable);
	          return memberVariable;
		  }else if(variableObj.getVariableType()==BISAPVariableConstants.SAPVariableType.SAP_VAR_TYPE_HIERARCHY)
		  {
			  IBISapHierarchyVariable hierarchyVariable = varPackage.getIBISapHierarchyVariable().createIBISapHierarchyVariable(variableObj.getVariableName(), VisibilityKindEnum.VK_PUBLIC, null, null, null, null, null, null, variableObj.getVariableCaption(), variableObj.getVariableCaption(),variableObj.getDescription(), getSelectionType(variableObj),getEntryTypeInitialSupported(variableObj),getEntryTypeMandatory(variableObj));
			  rtcounter.incrementCounter(4);  	      
			  hierarchyVariable.setId(variableObj.getVariableGUID());
			  variableObj.setMofId(hierarchyVariable.refMofId());
			  createTaggedValueSAPVariable(hierarchyVariable,variableObj);
			  getMetaStore().putInstance(variableObj, hierarchyVariable);
	          return hierarchyVariable;
		  }else if(variableObj.getVariableType()==BISAPVariableConstants.SAPVariableType.SAP_VAR_TYPE_NUMERIC)
		  {
			  IBISapNumericVariable numericVariable = varPackage.getIBISapNumericVariable().createIBISapNumericVariable(variableObj.getVariableName(), VisibilityKindEnum.VK_PUBLIC, null, null, null, null, null, null, variableObj.getVariableCaption(),variableObj.getVariableCaption(), variableObj.getDescription(),getSelectionType(variableObj),getEntryTypeInitialSupported(variableObj),getEntryTypeMandatory(variableObj));
			  rtcounter.incrementCounter(4);
			  numericVariable.setId(variableObj.getVariableGUID());
			  variableObj.setMofId(numericVariable.refMofId());

			  getMetaStore().putInstance(variableObj, numericVariable);
			  createTaggedValueSAPVariable(numericVariable,variableObj);
	          return numericVariable;
		  }
	  }
	  loc.exiting();
	  return variable;	
  }
  
  /**
   * Subclass lookups for variable defaults; a null result means no link is made, and a thrown
   * BIResourceException is rewrapped by the caller as BIRuntimeException
   * sdk.dac.connector.olap_1001.
   */
  protected abstract LevelBasedHierarchy findHierarchyFirst(BISAPVariableObject variableObj)throws BIResourceException;
  protected abstract Dimension findDimensionFirst(BISAPVariableObject variableObj)throws BIResourceException;
  protected abstract IBIMember findMemberHigh(BISAPVariableObject variableObj)throws BIResourceException;
  protected abstract IBIMember findMemberLow(BISAPVariableObject variableObj)throws BIResourceException;
  
  /**
   * Maps the record's selection type to interval, single value or complex; any other value gives
   * null, which is passed on to the variable factory as is.
   */
  private IBISapVariableSelectionTypeEnum getSelectionType(BISAPVariableObject variableObj)
  {
	  if(variableObj.getVariableSelectionType() == BISAPVariableConstants.SAPVariableSelectionType.SAP_VAR_SEL_TYPE_INTERVAL)
	  {
		  return IBISapVariableSelectionTypeEnum.INTERVAL;
	  }else if(variableObj.getVariableSelectionType() == BISAPVariableConstants.SAPVariableSelectionType.SAP_VAR_SEL_TYPE_VALUE)
	  {
		  return IBISapVariableSelectionTypeEnum.SINGLEVALUE;
	  }else if(variableObj.getVariableSelectionType() == BISAPVariableConstants.SAPVariableSelectionType.SAP_VAR_SEL_TYPE_COMPLEX)
	  {
		  return IBISapVariableSelectionTypeEnum.COMPLEX;
	  }else 
	  {
		  return null;
	  }
			  
  }
  
  /**
   * Optional and mandatory entry types give true; mandatory-not-initial and any other value give
   * false.
   */
  private boolean getEntryTypeInitialSupported(BISAPVariableObject variableObj)
  {
	  if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_OPTIONAL)
	  {
		  return Boolean.TRUE;
	  }else if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_MANDATORY)
	  {
		  return Boolean.TRUE;
	  }else if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_MANDATORY_NOT_INITIAL)
	  {
		  return Boolean.FALSE;
	  }else 
	  {
		  return Boolean.FALSE;
	  }
  }
  
  /**
   * Together with the method above: optional gives initial true and mandatory false, mandatory
   * gives true and true, and mandatory-not-initial gives false and true.
   */
  private boolean getEntryTypeMandatory(BISAPVariableObject variableObj)
  {
	  if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_OPTIONAL)
	  {
		  return Boolean.FALSE;
	  }else if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_MANDATORY)
	  {
		  return Boolean.TRUE;
	  }else if(variableObj.getVariableEntryType() == BISAPVariableConstants.SAPVariableEntryType.SAP_VAR_INPUT_TYPE_MANDATORY_NOT_INITIAL)
	  {
		  return Boolean.TRUE;
	  }else 
	  {
		  return Boolean.FALSE;
	  }
  }
  
/**
 * Called after each creation batch; it has an empty body here, so elements are final once created
 * unless a subclass overrides this.
 */
public void submitM1Instance()
    throws BIResourceException
  {
    // nothing to commit here
  }

  /**
   * Rewraps a ResourceException raised while building as BIResourceException
   * sdk.dac.connector.mmr_2000. The finally block logs the exit on both the normal and the failing
   * path. The autoCommit argument is not read here.
   */
  public ModelElement createM1Instance(OlapSchemaObject olapSchemaObject,Class instance,boolean autoCommit)
    throws BIResourceException
  {
	loc.entering("createM1Instance()");
    try
    {
      return createM1InstanceInternal(olapSchemaObject,instance);
    }
    catch(ResourceException ex)
    {
      throw new BIResourceException(getLocale(), "sdk.dac.connector.mmr_2000",ex);
    }
    finally
    {
    	loc.exiting();
    }
  }

  /**
   * Classes are matched by equality, so only the listed classes are accepted. Cube.class yields
   * the light proxy and CubeProxy.class completes it; for example, a CubeObject sent first with
   * Cube.class and then with CubeProxy.class ends fully built. Any other class raises sdk_1000
   * with the class name.
   */
  private ModelElement createM1InstanceInternal(OlapSchemaObject olapSchemaObject,Class instance)
    throws BIResourceException
  {
    if(instance.equals(Schema.class))
      return createModelElementSchema((SchemaObject)olapSchemaObject);
    else if(instance.equals(Cube.class))
      return createModelElementCube((CubeObject)olapSchemaObject);
    else if(instance.equals(CubeProxy.class))
      return createModelElementCubeProxy((CubeObject)olapSchemaObject);
    else if(instance.equals(CubeDimensionAssociation.class))
      return createModelElementCubeDimensionAssociation((DimensionObject)olapSchemaObject);
    else if(instance.equals(Dimension.class))
      return createModelElementDimension((DimensionObject)olapSchemaObject);
    else if(instance.equals(LevelBasedHierarchy.class))
      return createModelElementLevelBasedHierarchy((LevelBasedHierarchyObject)olapSchemaObject);
    else if(instance.equals(Level.class))
      return createModelElementLevel((LevelObject)olapSchemaObject);
    else if(instance.equals(HierarchyLevelAssociation.class))
    	return createModelElementHierarchyLevelAssociation((LevelObject)olapSchemaObject);
	else if(instance.equals(Measure.class))
      return createModelElementMeasure((MeasureObject)olapSchemaObject);
    else if(instance.equals(Attribute.class))
      return createModelElementAttribute((AttributeObject)olapSchemaObject);
    else if(instance.equals(IBISapVariable.class))
      return createModelElementSAPVariable((BISAPVariableObject)olapSchemaObject);
    else 
      throw new BIResourceException(getLocale(), "sdk_1000", new Object[]{instance.getName()});
  }
  
  
  public List query(String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList)
  {
    return null;
  }

  /**
   * Accepts MOF id strings or model elements and resolves each through the store by MOF id,
   * dropping those the store does not know. For example, an unknown id plus one known element
   * yields a one-item list. An item that is neither type fails the ModelElement cast, and a
   * collection with no matches yields null rather than an empty list.
   */
  public Collection select(Collection mofIdsOrObjects)
  {
	loc.entering("selectM1()");
    ArrayList selected = new ArrayList();
    Iterator iter = mofIdsOrObjects.iterator();
    while(iter.hasNext())
    {
      Object item = iter.next();
      Object stored = null;
      if(item instanceof String)
      {
        String mofId = (String)item;
        stored = getMetaStore().getInstanceByMofId(mofId);
      }
      else
      {
        ModelElement elem = (ModelElement) item;
        String mofId = elem.refMofId();
        stored = (ModelElement)this.getMetaStore().getInstanceByMofId(mofId);
      }
      if(stored != null)
      {
        selected.add(stored);
      }
    }
    loc.exiting();
    return selected.size() > 0 ? selected : null;
  }
  
  /**
   * Builds the levels of a whole dimension, used when its hierarchies report none. Each level's
   * association MOF id is kept on the level record.
   */
  protected List getLevel(DimensionObject dimensionObj)
    throws BIResourceException
  {
	loc.entering("getLevel(DimensionObject dimensionObj)");
    assertLevelsLoaded(dimensionObj);
    List levelList = new ArrayList();    
    Iterator levelIter = getMetaStore().getLevel(dimensionObj).iterator();
    while(levelIter.hasNext())
    {
      LevelObject levelObj = (LevelObject)levelIter.next();
      //return the level always time not null;
      Level level = (Level)createM1Instance(levelObj,Level.class,false);
      //return the level always time not null;
      HierarchyLevelAssociation hla = (HierarchyLevelAssociation)createM1Instance(levelObj,HierarchyLevelAssociation.class,false);
      levelObj.setHierarchyLevelAssocMofId(hla.refMofId());
      levelList.add(level);
    }
    loc.exiting();
    return levelList;
  }
  
  /**
   * Helper for the subclasses' createTaggedValue methods. It creates a tagged value with a null
   * name and visibility, sets tag and value, and links it to the element. It then registers the
   * tagged value by MOF id and also files it under the owner's MOF id, so the owner must already
   * have its MOF id.
   */
  protected TaggedValue createTaggedValue(ModelElement modelElement,String tag,String value)
    throws BIResourceException
  { 
    TaggedValue tv = corePack.getTaggedValue().createTaggedValue(null, null);
    rtcounter.incrementCounter(4);    
    tv.setTag(tag);
    tv.setValue(value);
    corePack.getTaggedElement().add(modelElement, tv);
    submitM1Instance();
    getMetaStore().putInstanceByMofId(tv.refMofId(),tv);
    getMetaStore().AddTaggedValue(modelElement.refMofId(), tv);
    return tv;
  }
  
  /**
   * Reads the tagged values straight from the TaggedElement association rather than from the
   * store.
   */
  public Collection getTaggedValue(ModelElement element)
    throws BIResourceException
  {
    Collection tags = corePack.getTaggedElement().getTaggedValue(element);
    return tags;
  }
  
  /**
   * Returns the variables linked to the cube by createModelElementCubeProxy; the collection is
   * empty for a cube that was never completed.
   */
  public Collection getSapVariable(Cube cube)
    throws BIResourceException
  {
    Collection tags = assocPackage.getIBICubeOwnsSapVariable().getSapVariable(cube);
    return tags;
  }
  
  /**
   * Every cache lookup and registration goes through this store, so lookups find earlier elements
   * only if each call returns the same store.
   */
  public abstract OlapMetaStore getMetaStore();
  public abstract void assertLoadSAPVariables(CubeObject cubeObj)
  throws BIResourceException;
  /**
   * Must fill the store's schema map before getSchema iterates it.
   */
  public abstract void assertLoadSchemas()
    throws BIResourceException;
  
  public abstract void assertLoadCubes()
    throws BIResourceException;
  
  public abstract void assertLoadCubes(SchemaObject schemaObj)
    throws BIResourceException;
  
  public abstract void assertDimensionsLoaded(SchemaObject schemaObj)
    throws BIResourceException;
  
  public abstract void assertDimensionsLoaded(CubeObject cubeObj)
    throws BIResourceException;
  
  public abstract void assertDimensionsLoaded()
    throws BIResourceException;
  
  /**
   * Loads the hierarchy records of one dimension before getLevelBasedHierarchy reads them.
   */
  public abstract void assertLoadLevelBasedHierarchies(DimensionObject dimensionObj)
    throws BIResourceException;
  
  /**
   * Loads all levels of a dimension; used as the fallback when a hierarchy has none.
   */
  public abstract void assertLevelsLoaded(DimensionObject dimensionObj)
    throws BIResourceException;
  
  public abstract void assertLevelsLoaded(LevelBasedHierarchyObject levelBasedHierarchyObj)
    throws BIResourceException;
  
  public abstract void assertLoadMeasures(CubeObject cubeObj)
    throws BIResourceException;
  
  public abstract void assertLoadAttributes(DimensionObject dimObj)
    throws BIResourceException;
  
  /**
   * The association loaders must make the store able to answer ownership lookups, such as a cube's
   * schema or a dimension's hierarchies, before those lookups run.
   */
  public abstract void assertSchemaCubeAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  public abstract void assertLoadCubeDimensionAssoc(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  public abstract void assertSchemaDimensionAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  public abstract void assertDimensionHierarchyAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  public abstract void assertDimensionMemberSelectionAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  public abstract void assertLoadHierarchyLevelAssoc(OlapSchemaObject olapSchemaObject)
	    throws BIResourceException;
  
  public abstract void assertClassifierFeatureAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;

  public abstract void assertCubeOwnsSapVariableAssocLoaded(OlapSchemaObject olapSchemaObject)
    throws BIResourceException;
  
  
  /**
   * Name lookups down the containment path; each takes the names of all enclosing objects, from
   * schema down to level.
   */
  public abstract List assertFindSchema(String schemaName)
    throws BIResourceException;
  
  public abstract List assertFindCube(String schemaName,String cubeName)
    throws BIResourceException;
  
  public abstract List assertFindDimension(String schemaName,String cubeName,String dimensionName)
    throws BIResourceException;
  
  public abstract List assertFindMeasure(String schemaName,String cubeName,String measureName)
    throws BIResourceException;
  
  public abstract List assertFindSAPVariable(String schemaName,String cubeName,String variableName)
  throws BIResourceException;
  
  public abstract List assertFindHierarchy(String schemaName,String cubeName,String dimensionName,String hierarchyName)
    throws BIResourceException;
  
  public abstract List assertFindLevel(String schemaName,String cubeName,String dimensionName,String hierarchyName,String levelName)
    throws BIResourceException;

  /**
   * Called after the element has its MOF id, so createTaggedValue can file tags under it. Cubes,
   * dimensions and numeric variables are already registered in the store at that point; the other
   * kinds are not yet.
   */
  public abstract void createTaggedValueLevelBasedHierarchy(LevelBasedHierarchy levelBasedHierarchy,LevelBasedHierarchyObject levelBasedHierarchyObj)
    throws BIResourceException;

  public abstract void createTaggedValueCube(Cube cube, CubeObject cubeObj)
    throws BIResourceException;

  public abstract void createTaggedValueDimension(Dimension dimension, DimensionObject dimensionObj)
    throws BIResourceException;
  
  public abstract void createTaggedValueLevel(Level level, LevelObject levelObj)
    throws BIResourceException;
  
  public abstract void createTaggedValueMeasure(Measure measure, MeasureObject measureObj)
    throws BIResourceException;
  
  public abstract void createTaggedValueSchema(Schema schema, SchemaObject schemaObj)
    throws BIResourceException;
  
  public abstract void createTaggedValueAttribute(Attribute attribute, AttributeObject propertyObj)
    throws BIResourceException;
  
  public abstract void createTaggedValueSAPVariable(IBISapVariable variable, BISAPVariableObject variableObj)
  throws BIResourceException;
}

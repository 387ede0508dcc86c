/*
 * Implements the shared metadata-repository side of an OLAP connection, exposing schemas, cubes,
 * dimensions, hierarchies, levels, measures and variables as OMG CWM OLAP model instances backed
 * by descriptor objects kept in an OlapMetaStore. The assert* methods take whatever descriptor
 * they receive, rebuild the owning schema, cube or dimension from its name fields, and hand that
 * owner to the inherited assertLoad* loaders. query() joins a dotted type name and sends it to one
 * private query* helper, which reads name filters, finds matching descriptors, and either reuses
 * the stored instance (when the descriptor already has a MOF id) or creates a new one. Creating
 * any instance sets m1InstanceCreated, so query's finally block submits them with a single
 * submitM1Instance call. The createTaggedValue* methods copy descriptor fields onto instances as
 * named tagged values, and subclasses supply the abstract lookups for the hierarchy, member and
 * dimension that a variable refers to.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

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
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Measure;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Subclasses must implement the three abstract finders at the end of the class, which resolve the
 * objects named by a variable's reference dimension, reference hierarchy and default values.
 */
public abstract class CommonMDRConnection extends OlapMDRConnection {
	/**
	 * Kept as well as passed to super so the classifier-feature and variable assertions can test
	 * for BIOlapDataSourceType.SAP_BW; when it is null those two paths never load variables for a
	 * cube.
	 */
	private BIOlapDataSourceType dataSourceType = null;
	/**
	 * Tracing location used for the entering and exiting calls; it is looked up under
	 * CommonConnection's class name, so this class's trace output appears under that location.
	 */
	private static final Location loc = Location.getLocation(CommonConnection.class.getName());
	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

	private IBIMonitor monitor;

	/**
	 * Per-call flag that query() resets to false at its start and the query* helpers set to true
	 * whenever they create a new model instance; the finally block in query() reads it to decide
	 * whether to submit.
	 */
	private boolean m1InstanceCreated = false;

	/**
	 * Type names that query() compares with the dotted join of its qualifiedNameOfType array, e.g.
	 * {"Analysis","olap","Cube"} joins to "Analysis.olap.Cube" and selects queryCube.
	 */
	private static final String QUALIFIED_SCHEMA_NAME = "Analysis.olap.Schema";
	private static final String QUALIFIED_CUBE_NAME = "Analysis.olap.Cube";
	private static final String QUALIFIED_DIMENSION_NAME ="Analysis.olap.Dimension";
	private static final String QUALIFIED_HIERARCHY_NAME = "Analysis.olap.LevelBasedHierarchy";
	private static final String QUALIFIED_LEVEL_NAME = "Analysis.olap.Level";
	private static final String QUALIFIED_MEASURE_NAME = "Analysis.olap.Measure";
	/**
	 * Unlike the CWM names above, the variable type name has the three segments query, var and
	 * IBISapVariable.
	 */
	private static final String QUALIFIED_SAPVARIABLE_NAME = "query.var.IBISapVariable";

	/**
	 * Descriptor and instance store shared with subclasses; getMetaStore() returns this same
	 * field, and the assert* methods look up and register descriptors in it.
	 */
	protected OlapMetaStore metaStore = new OlapMetaStore();

	public CommonMDRConnection(IBIConnectionInfo connectionInfo,
			BIOlapDataSourceType dataSourceType) throws BIResourceException {
		// The connection info and data source type go to the superclass, which holds the
		// connection state the inherited loaders and createM1Instance rely on.
		super(connectionInfo, dataSourceType);
		this.dataSourceType = dataSourceType;
	}

	@Override
	public void assertSchemaCubeAssocLoaded(OlapSchemaObject obj) throws BIResourceException{
		loc.entering("assertSchemaCubeAssocLoaded(OlapSchemaObject obj)");
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		if(obj != null) {
			if(obj instanceof SchemaObject) {
				assertLoadCubes((SchemaObject)obj);
			} else if (obj instanceof CubeObject) {
				catalogName = ((CubeObject)obj).getCatalogName();
				schemaName = ((CubeObject)obj).getSchemaName();
				cubeName = ((CubeObject)obj).getCubeName();
				// The owning schema is rebuilt only from the cube's catalog and schema names; the
				// cube name read just above plays no part in what is loaded.
				SchemaObject schemaObject = new SchemaObject(catalogName,schemaName);
				assertLoadCubes(schemaObject);
			}else{
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			// With a null argument the method returns early if any cube is already stored, and
			// otherwise falls through without loading either, so null never causes a load.
			if(!metaStore.getCube().isEmpty()){
				loc.exiting();
				return;
			}
		}
	}

	@Override
	public void assertSchemaDimensionAssocLoaded(OlapSchemaObject obj) throws BIResourceException{
		loc.entering("assertSchemaDimensionAssocLoaded(OlapSchemaObject obj)");
		assertLoadSchemas();
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		if(obj != null){
			if(obj instanceof SchemaObject){
				assertDimensionsLoaded((SchemaObject)obj);
			} else if(obj instanceof DimensionObject) {
				catalogName = ((DimensionObject)obj).getCatalogName();
				schemaName = ((DimensionObject)obj).getSchemaName();
				SchemaObject schemaObject = new SchemaObject(catalogName,schemaName);
				// Registers the rebuilt owning schema only when the store does not hold an equal
				// one already, so assertDimensionsLoaded then works on a schema the store knows
				// about and no duplicate entry is added.
				if(!metaStore.containsSchema(schemaObject)){
					metaStore.addSchema(schemaObject);
				}
				assertDimensionsLoaded(schemaObject);	
			}else{
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			if(!metaStore.getDimension().isEmpty()){
				loc.exiting();
				return;
			}
		}
		loc.exiting();
	}

	@Override
	public void assertDimensionsLoaded(SchemaObject schema) throws BIResourceException{
		loc.entering("assertDimensionsLoaded(SchemaObject schema)");
		assertLoadCubes(schema);
		CubeObject cubeObj = null;
		// Iterates the cubes the store lists under this schema after loading; if the schema has no
		// cubes the loop does nothing and no dimension is loaded.
		for(Iterator cubeSet = metaStore.getCube(schema).iterator(); cubeSet.hasNext();){
			cubeObj = (CubeObject)cubeSet.next();
			assertDimensionsLoaded(cubeObj);
		}
		loc.exiting();
		return;
	}

	@Override
	public void assertDimensionsLoaded() throws BIResourceException{
		loc.entering("assertDimensionsLoaded()");
		assertLoadCubes();
		CubeObject cubeObj = null;
		// getCube() with no argument returns a map here, so its values() are the cube descriptors
		// of every schema.
		for(Iterator cubeSet = metaStore.getCube().values().iterator(); cubeSet.hasNext();){
			cubeObj = (CubeObject)cubeSet.next();
			assertDimensionsLoaded(cubeObj);
		}
		loc.exiting();
		return;
	}

	@Override
	public void assertDimensionsLoaded(CubeObject cube) throws BIResourceException{
		assertLoadCubeDimensionAssoc(cube);
	}

	@Override
	public void assertDimensionHierarchyAssocLoaded(OlapSchemaObject obj) throws BIResourceException{
		loc.entering("assertDimensionHierarchyAssocLoaded(OlapSchemaObject obj)");
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		if(obj != null){
			if(obj instanceof DimensionObject){
				assertLoadLevelBasedHierarchies((DimensionObject)obj);
			} else if(obj instanceof LevelBasedHierarchyObject) {
				catalogName = ((LevelBasedHierarchyObject)obj).getCatalogName();
				schemaName = ((LevelBasedHierarchyObject)obj).getSchemaName();
				cubeName = ((LevelBasedHierarchyObject)obj).getCubeName();
				dimensionUName = ((LevelBasedHierarchyObject)obj).getDimensionUniqueName();
				DimensionObject dimensionObject = new DimensionObject(catalogName,schemaName,cubeName,dimensionUName);
				assertLoadLevelBasedHierarchies(dimensionObject);	
			}else{
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			if(!metaStore.getDimension().isEmpty()){
				loc.exiting();
				return;
			}
		}
		loc.exiting();
	}

	@Override
	public void assertLevelsLoaded(DimensionObject dimension) throws BIResourceException{
		loc.entering("assertLevelsLoaded(DimensionObject dimension)");
		assertLoadLevelBasedHierarchies(dimension);
		LevelBasedHierarchyObject hierarchyObj = null;
		for(Iterator hierarchySet = metaStore.getHierarchy(dimension).iterator();hierarchySet.hasNext();){
			hierarchyObj = (LevelBasedHierarchyObject)hierarchySet.next();
			assertLevelsLoaded(hierarchyObj);
		}
		loc.exiting();
		return;
	}

	@Override
	public void assertLevelsLoaded(LevelBasedHierarchyObject hierarchy) throws BIResourceException{
		assertLoadHierarchyLevelAssoc(hierarchy);
	}

	@Override
	public void assertClassifierFeatureAssocLoaded(OlapSchemaObject obj) throws BIResourceException{
		loc.entering("assertClassifierFeatureAssocLoaded(OlapSchemaObject obj)");
		assertLoadSchemas();
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		if(obj != null){
			if(obj instanceof CubeObject){
				assertLoadMeasures((CubeObject)obj);
				// The null check comes first so equals is never called on a null data source type.
				if(dataSourceType != null && dataSourceType.equals(BIOlapDataSourceType.SAP_BW))
					assertLoadSAPVariables((CubeObject)obj);
			}else if (obj instanceof MeasureObject) {
				catalogName = ((MeasureObject)obj).getCatalogName();
				schemaName = ((MeasureObject)obj).getSchemaName();
				cubeName = ((MeasureObject)obj).getCubeName();
				CubeObject cubeObject = new CubeObject(catalogName,schemaName,cubeName);
				// The rebuilt cube is registered only when absent, so repeated calls for measures
				// of the same cube do not add duplicate cube entries.
				if(!metaStore.containsCube(cubeObject)){
					metaStore.addCube(cubeObject);
				}
				assertLoadMeasures(cubeObject);
			}else if (obj instanceof DimensionObject) {
				assertLoadAttributes((DimensionObject)obj);
			} else if (obj instanceof BISAPVariableObject) {
				catalogName = ((BISAPVariableObject)obj).getCatalogName();
				schemaName = ((BISAPVariableObject)obj).getSchemaName();
				cubeName = ((BISAPVariableObject)obj).getCubeName();
				CubeObject cubeObject = new CubeObject(catalogName,schemaName,cubeName);
				if(!metaStore.containsCube(cubeObject)){
					metaStore.addCube(cubeObject);
				}
				assertLoadSAPVariables(cubeObject);
			} else{
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			if(!metaStore.getDimension().isEmpty()){
				loc.exiting();
				return;
			}
		}
		loc.exiting();
	}
	
	@Override
	public void assertCubeOwnsSapVariableAssocLoaded(OlapSchemaObject obj) throws BIResourceException {
		assertLoadSchemas();
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		if (obj != null) {
			if (obj instanceof CubeObject) {
				if(dataSourceType != null && dataSourceType.equals(BIOlapDataSourceType.SAP_BW))
					assertLoadSAPVariables((CubeObject)obj);
			}else if (obj instanceof BISAPVariableObject) {
				catalogName = ((BISAPVariableObject)obj).getCatalogName();
				schemaName = ((BISAPVariableObject)obj).getSchemaName();
				cubeName = ((BISAPVariableObject)obj).getCubeName();
				CubeObject cubeObject = new CubeObject(catalogName,schemaName,cubeName);
				if(!metaStore.containsCube(cubeObject)){
					metaStore.addCube(cubeObject);
				}
				assertLoadSAPVariables(cubeObject);	
			} else {
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			return;
		}		
	}
	
	public void assertCubeDimensionAssocCalcHierarchyAssocLoaded(OlapSchemaObject obj) throws BIResourceException {
		
	}

	@Override
	public OlapMetaStore getMetaStore() {
		return metaStore;
	}

	@Override
	public void assertDimensionMemberSelectionAssocLoaded(OlapSchemaObject obj) throws BIResourceException{
		loc.entering("assertDimensionMemberSelectionAssocLoaded(OlapSchemaObject obj)");
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		if(obj != null){
			if(obj instanceof DimensionObject){
				assertLevelsLoaded((DimensionObject)obj);
			} else if(obj instanceof LevelObject) {
				catalogName = ((LevelObject)obj).getCatalogName();
				schemaName = ((LevelObject)obj).getSchemaName();
				cubeName = ((LevelObject)obj).getCubeName();
				dimensionUName = ((LevelObject)obj).getDimensionUniqueName();
				DimensionObject dimensionObject = new DimensionObject(catalogName,schemaName,cubeName,dimensionUName);
				assertLevelsLoaded(dimensionObject);	
			}else{
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector_1021");
			}
		} else {
			if(!metaStore.getDimension().isEmpty()){
				loc.exiting();
				return;
			}
		}
		loc.exiting();
	}

	@Override
	public List query(String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList) {
		loc.entering("query()");
		List type = null;
		boolean instanceCreated = false;
		// Reset before dispatch so only instances created during this call trigger a submit in the
		// finally block.
		m1InstanceCreated = false;
		// A null name array gives a null name, which matches no constant and so ends in the
		// sdk.dac.connector.olap_1003 exception below.
		String name = getQualifiedNameOfType(qualifiedNameOfType);
		try {
			if(QUALIFIED_SCHEMA_NAME.equals(name)){
				return querySchema(filters, instanceCreated);
			} else if (QUALIFIED_CUBE_NAME.equals(name)) {
				return queryCube(filters,instanceCreated);
			} else if (QUALIFIED_DIMENSION_NAME.equals(name)) {
				return queryDimension(filters,instanceCreated);
			} else if (QUALIFIED_HIERARCHY_NAME.equals(name)) {
				return queryHierarchy(filters,instanceCreated);
			} else if (QUALIFIED_LEVEL_NAME.equals(name)) {
				return queryLevel(filters,instanceCreated);
			} else if (QUALIFIED_MEASURE_NAME.equals(name)) {
				return queryMeasure(filters,instanceCreated);
			}else if (QUALIFIED_SAPVARIABLE_NAME.equals(name)) {
				return querySAPVariable(filters,instanceCreated);
			}else {
				// The unmatched joined name is passed as the message argument, e.g.
				// "Analysis.olap.Foo".
				throw new BIRuntimeException(getLocale(), "sdk.dac.connector.olap_1003", new Object[]{name});
			}
		} catch (BIResourceException ex) {
			loc.exiting();
			return null;
		} finally {
			// Runs after every exit path, including early returns and exceptions, so instances
			// created before a failure are still submitted. A failed submit becomes
			// sdk.dac.connector.mmr_2000 and replaces the value the try block was about to return.
			if(m1InstanceCreated) {
				try {
					submitM1Instance();
					loc.exiting();
				} catch (BIResourceException ex) {
					throw new BIRuntimeException(getLocale(),"sdk.dac.connector.mmr_2000", new Object[]{ex.getMessage()}, ex);
				}
			}
		}
	}

	private List querySchema(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Without filters every schema is returned through getSchema(); otherwise only SCHEMA_NAME
		// is read, and when several SCHEMA_NAME filters are given the last one wins because the
		// loop overwrites the value.
		loc.entering("querySchema()");
		if(filters == null) {
			loc.exiting();
			return getSchema();
		}
		String schemaName = null;
		for(Iterator i = filters.iterator(); i.hasNext();) {
			QueryFilter f = (QueryFilter)i.next();
			if(f != null) {
				if("SCHEMA_NAME".equals(f.getAttribute())) {
					schemaName = f.getValue();
				}
			}
		}
		// When no SCHEMA_NAME filter is present, schemaName stays null and is passed to
		// assertFindSchema as is.
		List schemaObjs = assertFindSchema(schemaName);
		if(schemaObjs != null && schemaObjs.size() > 0) {
			List schemas = new ArrayList();
			for(Iterator i = schemaObjs.iterator(); i.hasNext();) {
				SchemaObject t = (SchemaObject)i.next();
				if(t != null) {
					// A descriptor with a MOF id already has a model instance in the store, which
					// is reused; one without gets a new Schema instance, and the flag makes
					// query() submit it afterwards. Null descriptors are skipped.
					if(t.getMofId() != null) {
						Schema schema = (Schema)getMetaStore().getInstance(t);
						schemas.add(schema);
					} else {
						Schema schema = (Schema)createM1Instance(t, Schema.class, false);
						m1InstanceCreated = true;
						schemas.add(schema);
					}
				} 
			}
			loc.exiting();
			return schemas;
		}
		loc.exiting();
		// An empty or null result from the finder gives null rather than an empty list.
		return null;
	}

	private List queryCube(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Schemas are loaded before filtering, and null filters return all cubes through
		// getCube(). Matching uses only SCHEMA_NAME and CUBE_NAME, the last filter of each name
		// winning.
		loc.entering("queryCube()");
		assertLoadSchemas();
		if(filters == null){
			loc.exiting();
			return getCube();
		}
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		for(Iterator i = filters.iterator(); i.hasNext();) {
			QueryFilter f = (QueryFilter)i.next();
			if(f != null) {
				if("CATALOG_NAME".equals(f.getAttribute())){
					catalogName = f.getValue();
				}else if("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}
			}
		}
		List cubeObjs = assertFindCube(schemaName,cubeName);
		if(cubeObjs != null && cubeObjs.size() > 0){
			List cubes = new ArrayList();
			for(Iterator i = cubeObjs.iterator(); i.hasNext();){
				CubeObject cubeObj = (CubeObject)i.next();
				if(cubeObj != null) {
					// Stored instances are reused for descriptors that have a MOF id; a new Cube
					// instance is created otherwise, and the flag is set so query() submits it.
					if(cubeObj.getMofId() != null) {
						Cube cube = (Cube)getMetaStore().getInstance(cubeObj);
						cubes.add(cube);
					} else {
						Cube cube = (Cube)createM1Instance(cubeObj, Cube.class, false);
						m1InstanceCreated = true;
						cubes.add(cube);
					}
				}	
			}
			loc.exiting();
			return cubes;
		}
		loc.exiting();
		return null;
	}

	private List queryDimension(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Filters are required here: null raises sdk.dac.connector.olap_1002. Matching uses
		// SCHEMA_NAME, CUBE_NAME and DIMENSION_NAME.
		loc.entering("queryDimension()");
		if(filters == null){
			throw new BIRuntimeException(getLocale(),"sdk.dac.connector.olap_1002");
		}
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionName = null;
		String dimensionUName = null;
		for(Iterator i = filters.iterator();i.hasNext();){
			QueryFilter f = (QueryFilter)i.next();
			if(f != null){
				if("CATALOG_NAME".equals(f.getAttribute())){
					catalogName = f.getValue();
				}else if("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}else if("DIMENSION_NAME".equals(f.getAttribute())){
					dimensionName = f.getValue();
				}else if("DIMENSION_UNIQUE_NAME".equals(f.getAttribute())){
					dimensionUName = f.getValue();
				}
			}
		}
		List dimensionObjs = assertFindDimension(schemaName,cubeName,dimensionName);
		if(dimensionObjs != null && dimensionObjs.size() > 0 ){
			List dimensions = new ArrayList();
			for (Iterator i = dimensionObjs.iterator();i.hasNext();){
				DimensionObject dimObj = (DimensionObject)i.next();
				if(dimObj != null) {
					if(dimObj.getMofId() != null) {
						Dimension dimension = (Dimension)getMetaStore().getInstance(dimObj);
						dimensions.add(dimension);
					} else {
						// A new dimension also gets a CubeDimensionAssociation built from the same
						// descriptor, and the association's MOF id is stored on the descriptor so
						// the dimension stays tied to its cube.
						Dimension dimension = (Dimension)createM1Instance(dimObj, Dimension.class, false);
						CubeDimensionAssociation cda = (CubeDimensionAssociation)createM1Instance(dimObj, CubeDimensionAssociation.class, false);
						dimObj.setCubeDimensionAssocMofId(cda.refMofId());
						m1InstanceCreated = true;
						dimensions.add(dimension);
					}
				}
			}
			loc.exiting();
			return dimensions;
		}
		loc.exiting();
		return null;
	}

	public List queryHierarchy(IQueryFilters filters, boolean instanceCreated) throws BIResourceException{
		// Public so it can be reached directly as well as through query(). It iterates the filters
		// at once, so filters must not be null. Matching uses SCHEMA_NAME, CUBE_NAME,
		// DIMENSION_NAME and HIERARCHY_NAME.
		loc.entering("queryHierarchy()");
		String schemaName = null;
		String cubeName = null;
		String dimensionName = null;
		String hierarchyName = null;
		for(Iterator i = filters.iterator();i.hasNext();){
			QueryFilter f = (QueryFilter)i.next();
			if(f != null){
				if ("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if ("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}else if("DIMENSION_NAME".equals(f.getAttribute())){
					dimensionName = f.getValue();
				}else if("HIERARCHY_NAME".equals(f.getAttribute())){
					hierarchyName = f.getValue();
				}
			}
		}
		List hierarchyObjs = assertFindHierarchy(schemaName,cubeName,dimensionName,hierarchyName);
		if(hierarchyObjs != null && hierarchyObjs.size() > 0) {
			List hierarchies = new ArrayList();
			for(Iterator i = hierarchyObjs.iterator(); i.hasNext();) {
				LevelBasedHierarchyObject t = (LevelBasedHierarchyObject)i.next();
				if(t!=null) {
					// Hierarchies need only their own instance when created; the tie to levels is
					// made when each level is created.
					if(t.getMofId() != null) {
						LevelBasedHierarchy lbh = (LevelBasedHierarchy)getMetaStore().getInstance(t);
						hierarchies.add(lbh);
					} else {
						LevelBasedHierarchy lbh = (LevelBasedHierarchy)createM1Instance(t, LevelBasedHierarchy.class, false);
						m1InstanceCreated = true;
						hierarchies.add(lbh);
					}
				}
			}
			loc.exiting();
			return hierarchies;
		}
		loc.exiting();
		return null;
	}

	/**
	 * Filters are mandatory. The list returned holds the Level instances.
	 */
	private List queryLevel(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Matching uses SCHEMA_NAME, CUBE_NAME, DIMENSION_NAME, HIERARCHY_NAME and LEVEL_NAME, the
		// last filter of each name winning.
		loc.entering("queryLevel()");
		if(filters == null){
			throw new BIRuntimeException(getLocale(),"sdk.dac.connector.olap_1002");
		}
		String schemaName = null;
		String cubeName = null;
		String dimensionName = null;
		String hierarchyName = null;
		String levelName = null;
		for(Iterator i = filters.iterator();i.hasNext();){
			QueryFilter f = (QueryFilter)i.next();
			if(f != null){
				if("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}else if("DIMENSION_NAME".equals(f.getAttribute())){
					dimensionName = f.getValue();
				}else if("HIERARCHY_NAME".equals(f.getAttribute())){
					hierarchyName = f.getValue();
				}else if("LEVEL_NAME".equals(f.getAttribute())){
					levelName = f.getValue();
				}
			}
		}
		List levelObjs = assertFindLevel(schemaName,cubeName,dimensionName,hierarchyName,levelName);
		if(levelObjs != null && levelObjs.size() > 0){
			List levels = new ArrayList();
			for(Iterator i = levelObjs.iterator();i.hasNext();){
				LevelObject levelObj = (LevelObject)i.next();
				if(levelObj != null) {
					if(levelObj.getMofId() != null) {
						Level level = (Level)getMetaStore().getInstance(levelObj);
						levels.add(level);
					} else {
						// A new level also gets a HierarchyLevelAssociation created from the same
						// descriptor, and that association's MOF id is recorded on the descriptor
						// so the level stays tied to its hierarchy.
						Level level = (Level)createM1Instance(levelObj, Level.class, false);
						HierarchyLevelAssociation hla = 
							(HierarchyLevelAssociation)createM1Instance(levelObj, HierarchyLevelAssociation.class, false);
						levelObj.setHierarchyLevelAssocMofId(hla.refMofId());
						m1InstanceCreated = true;
						levels.add(level);
					}
				}
			}
			loc.exiting();
			return levels;
		}
		loc.exiting();
		return null;
	}

	private List queryMeasure(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Filters are required (null raises sdk.dac.connector.olap_1002), and only SCHEMA_NAME,
		// CUBE_NAME and MEASURE_NAME are read.
		loc.entering("queryMeasure()");
		if(filters == null){
			throw new BIRuntimeException(getLocale(),"sdk.dac.connector.olap_1002");
		}
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String measureName = null;
		String measureUName = null;
		for(Iterator i = filters.iterator();i.hasNext();){
			QueryFilter f = (QueryFilter)i.next();
			if(f != null){
				if("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}else if("MEASURE_NAME".equals(f.getAttribute())){
					measureName = f.getValue();
				}
			}
		}
		List measureObjs = assertFindMeasure(schemaName,cubeName,measureName);
		if(measureObjs != null && measureObjs.size() > 0){
			List measures = new ArrayList();
			for(Iterator i = measureObjs.iterator();i.hasNext();){
				MeasureObject t = (MeasureObject)i.next();
				if(t!=null){
					if(t.getMofId() != null) {
						Measure m = (Measure)getMetaStore().getInstance(t);
						measures.add(m);
					} else {
						// A measure without a MOF id gets a new Measure instance and sets the
						// flag; measures are created without any association instance.
						Measure m = (Measure)createM1Instance(t, Measure.class, false);
						m1InstanceCreated = true;
						measures.add(m);
					}
				}
			}
			loc.exiting();
			return measures;
		}
		loc.exiting();
		return null;
	}
	
	private List querySAPVariable(IQueryFilters filters, boolean instanceCreated) throws BIResourceException {
		// Filters are required. The variable-name key is the BISAPVariableConstants.VARIABLE_NAME
		// constant, the same tag name createTaggedValueSAPVariable writes, so filters and tagged
		// values use one key.
		loc.entering("querySAPVariable()");
		if(filters == null){
			throw new BIRuntimeException(getLocale(),"sdk.dac.connector.olap_1002");
		}
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String variableName = null;
		for(Iterator i = filters.iterator();i.hasNext();){
			QueryFilter f = (QueryFilter)i.next();
			if(f != null){
				if("SCHEMA_NAME".equals(f.getAttribute())){
					schemaName = f.getValue();
				}else if("CUBE_NAME".equals(f.getAttribute())){
					cubeName = f.getValue();
				}else if(BISAPVariableConstants.VARIABLE_NAME.equals(f.getAttribute())){
					variableName = f.getValue();
				}
			}
		}
		List variableObjs = assertFindSAPVariable(schemaName,cubeName,variableName);
		if(variableObjs != null && variableObjs.size() > 0){
			List variables = new ArrayList();
			for(Iterator i = variableObjs.iterator();i.hasNext();){
				BISAPVariableObject t = (BISAPVariableObject)i.next();
				if(t!=null){
					if(t.getMofId() != null) {
						IBISapVariable v = 
							(IBISapVariable)getMetaStore().getInstance(t);
						variables.add(v);
					} else {
						// The instance type passed to createM1Instance is the IBISapVariable
						// interface, not a CWM class as in the other helpers.
						IBISapVariable v = 
							(IBISapVariable)createM1Instance(t,IBISapVariable.class, false);
						m1InstanceCreated = true;
						variables.add(v);
					}
				}
			}
			loc.exiting();
			return variables;
		}
		loc.exiting();
		return null;
	}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueLevelBasedHierarchy(LevelBasedHierarchy levelBasedHierarchy, LevelBasedHierarchyObject levelBasedHierarchyObj) throws BIResourceException {			
			// Tags the hierarchy with its identifying path (catalog, schema, cube, dimension
			// unique name) and its own properties, one tagged value per field, under the fixed tag
			// names the query filters use.
			createTaggedValue(levelBasedHierarchy, "CATALOG_NAME", levelBasedHierarchyObj.getCatalogName());
			createTaggedValue(levelBasedHierarchy, "SCHEMA_NAME", levelBasedHierarchyObj.getSchemaName());
			createTaggedValue(levelBasedHierarchy, "CUBE_NAME", levelBasedHierarchyObj.getCubeName());
			createTaggedValue(levelBasedHierarchy, "DIMENSION_UNIQUE_NAME", levelBasedHierarchyObj.getDimensionUniqueName());
			createTaggedValue(levelBasedHierarchy, "DIMENSION_TYPE", levelBasedHierarchyObj.getDimensionType());
			createTaggedValue(levelBasedHierarchy, "HIERARCHY_NAME", levelBasedHierarchyObj.getHierarchyName());
			createTaggedValue(levelBasedHierarchy, "HIERARCHY_UNIQUE_NAME", levelBasedHierarchyObj.getHierarchyUniqueName());
			createTaggedValue(levelBasedHierarchy, "HIERARCHY_GUID", levelBasedHierarchyObj.getHierarchyGuid());
			createTaggedValue(levelBasedHierarchy, "HIERARCHY_CAPTION", levelBasedHierarchyObj.getHierarchyCaption());
			createTaggedValue(levelBasedHierarchy, "HIERARCHY_CARDINALITY", levelBasedHierarchyObj.getHierarchyCardinality());
			createTaggedValue(levelBasedHierarchy, "DEFAULT_MEMBER", levelBasedHierarchyObj.getDefaultMember());
			createTaggedValue(levelBasedHierarchy, "ALL_MEMBER", levelBasedHierarchyObj.getAllMember());
			createTaggedValue(levelBasedHierarchy, "DESCRIPTION", levelBasedHierarchyObj.getDescription());
		}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueCube(Cube cube, CubeObject cubeObj) throws BIResourceException {			
		// Copies the cube's identity, type, GUID, update timestamps and update users, and
		// description onto the cube as tagged values.
		createTaggedValue(cube, "CATALOG_NAME", cubeObj.getCatalogName());
		createTaggedValue(cube, "SCHEMA_NAME", cubeObj.getSchemaName());
		createTaggedValue(cube, "CUBE_NAME", cubeObj.getCubeName());			
		createTaggedValue(cube, "CUBE_TYPE", cubeObj.getCubeType());			
		createTaggedValue(cube, "CUBE_GUID", cubeObj.getCubeGuid());			
		createTaggedValue(cube, "CREATED_ON", cubeObj.getCreatedOn());			
		createTaggedValue(cube, "LAST_SCHEMA_UPDATE", cubeObj.getLastSchemaUpdate());			
		createTaggedValue(cube, "SCHEMA_UPDATED_BY", cubeObj.getSchemaUpdatedBy());			
		createTaggedValue(cube, "LAST_DATA_UPDATE", cubeObj.getLastDataUpdate());			
		createTaggedValue(cube, "DATA_UPDATED_BY", cubeObj.getDataUpdatedBy());
		createTaggedValue(cube, "DESCRIPTION", cubeObj.getDescription());
	}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueDimension(Dimension dimension, DimensionObject dimensionObj) throws BIResourceException {
		// Copies the dimension's path, name, cardinality, GUID, ordinal, type, caption, unique
		// name, default hierarchy and description onto the dimension as tagged values.
		createTaggedValue(dimension, "CATALOG_NAME", dimensionObj.getCatalogName());
		createTaggedValue(dimension, "SCHEMA_NAME", dimensionObj.getSchemaName());
		createTaggedValue(dimension, "CUBE_NAME", dimensionObj.getCubeName());
		createTaggedValue(dimension, "DIMENSION_NAME", dimensionObj.getDimensionName());
		createTaggedValue(dimension, "DIMENSION_CARDINALITY", dimensionObj.getDimensionCardinality());
		createTaggedValue(dimension, "DIMENSION_GUID", dimensionObj.getDimensionGuid());
		createTaggedValue(dimension, "DIMENSION_ORDINAL", dimensionObj.getDimensionOrdinal());
		createTaggedValue(dimension, "DIMENSION_TYPE", dimensionObj.getDimensionType());			
		createTaggedValue(dimension, "DIMENSION_CAPTION", dimensionObj.getDimensionCaption());
		createTaggedValue(dimension, "DIMENSION_UNIQUE_NAME", dimensionObj.getDimensionUniqueName());
		createTaggedValue(dimension, "DEFAULT_HIERARCHY", dimensionObj.getDefaultHierarchy());
		createTaggedValue(dimension, "DESCRIPTION", dimensionObj.getDescription());
	}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueLevel(Level level, LevelObject levelObj) throws BIResourceException {			
		createTaggedValue(level, "CATALOG_NAME", levelObj.getCatalogName());
		createTaggedValue(level, "SCHEMA_NAME", levelObj.getSchemaName());
		createTaggedValue(level, "CUBE_NAME", levelObj.getCubeName());
		createTaggedValue(level, "DIMENSION_UNIQUE_NAME", levelObj.getDimensionUniqueName());
		createTaggedValue(level, "HIERARCHY_UNIQUE_NAME", levelObj.getHierarchyUniqueName());
		createTaggedValue(level, "LEVEL_NAME", levelObj.getLevelName());
		createTaggedValue(level, "LEVEL_UNIQUE_NAME", levelObj.getLevelUniqueName());			
		createTaggedValue(level, "LEVEL_GUID", levelObj.getLevelGuid());			
		createTaggedValue(level, "LEVEL_CAPTION", levelObj.getLevelCaption());			
		// String.valueOf turns the level number into text, e.g. 2 becomes "2", since tagged values
		// take strings.
		createTaggedValue(level, "LEVEL_NUMBER", String.valueOf(levelObj.getLevelNumber()));			
		createTaggedValue(level, "LEVEL_CARDINALITY", levelObj.getLevelCadinality());			
		createTaggedValue(level, "LEVEL_TYPE", levelObj.getLevelType());
		createTaggedValue(level, "DESCRIPTION", levelObj.getDescription());
	}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueMeasure(Measure measure,MeasureObject measureObj) throws BIResourceException {
		// Copies the measure's path, names, caption, GUID, aggregator, data type, precision,
		// scale, units and description onto the measure as tagged values.
		createTaggedValue(measure, "CATALOG_NAME", measureObj.getCatalogName());
		createTaggedValue(measure, "SCHEMA_NAME", measureObj.getSchemaName());
		createTaggedValue(measure, "CUBE_NAME", measureObj.getCubeName());
		createTaggedValue(measure, "MEASURE_NAME", measureObj.getMeasureName());
		createTaggedValue(measure, "MEASURE_UNIQUE_NAME", measureObj.getMeasureUniqueName());
		createTaggedValue(measure, "MEASURE_CAPTION", measureObj.getMeasureCaption());
		createTaggedValue(measure, "MEASURE_GUID", measureObj.getMeasureGuid());
		createTaggedValue(measure, "MEASURE_AGGREGATOR", measureObj.getMeasureAggregator());
		createTaggedValue(measure, "DATA_TYPE", measureObj.getDataType());
		createTaggedValue(measure, "NUMERIC_PRECISION", measureObj.getNumericPrecision());
		createTaggedValue(measure, "NUMERIC_SCALE", measureObj.getNumericScale());
		createTaggedValue(measure, "MEASURE_UNITS", measureObj.getMeasureUnits());
		createTaggedValue(measure, "DESCRIPTION", measureObj.getDescription());
	}

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueSchema(Schema schema, SchemaObject schemaObj) throws BIResourceException {
		// A schema carries only catalog name, schema name and description.
		createTaggedValue(schema, "CATALOG_NAME", schemaObj.getCatalogName());
		createTaggedValue(schema, "SCHEMA_NAME", schemaObj.getSchemaName());
		createTaggedValue(schema, "DESCRIPTION", schemaObj.getDescription());
	}
	
	@Override
	public void createTaggedValueAttribute(Attribute attribute, AttributeObject obj) throws BIResourceException {
		// Copies the property's type, full path down to member unique name, name, caption, data
		// type, lengths, precision, scale and description onto the attribute.
		createTaggedValue(attribute, "PROPERTY_TYPE", obj.getPropertyType());
		createTaggedValue(attribute, "CATALOG_NAME", obj.getCatalogName());
		createTaggedValue(attribute, "SCHEMA_NAME", obj.getSchemaName());
		createTaggedValue(attribute, "CUBE_NAME", obj.getCubeName());
		createTaggedValue(attribute, "DIMENSION_UNIQUE_NAME", obj.getDimensionUniqueName());
		createTaggedValue(attribute, "HIERARCHY_UNIQUE_NAME", obj.getHierarchyUniqueName());
		createTaggedValue(attribute, "LEVEL_UNIQUE_NAME", obj.getLevelUniqueName());
		createTaggedValue(attribute, "MEMBER_UNIQUE_NAME", obj.getMemberUniqueName());
		createTaggedValue(attribute, "PROPERTY_NAME", obj.getPropertyName());
		createTaggedValue(attribute, "PROPERTY_CAPTION", obj.getPropertyCaption());
		createTaggedValue(attribute, "DATA_TYPE", obj.getDataType());
		createTaggedValue(attribute, "CHARACTER_MAXIMUM_LENGTH", obj.getCharacterMaximumLength());
		createTaggedValue(attribute, "CHARACTER_OCTET_LENGTH", obj.getCharacterOctetLength());
		createTaggedValue(attribute, "NUMERIC_PRECISION", obj.getNumericPrecision());
		createTaggedValue(attribute, "NUMERIC_SCALE", obj.getNumericScale());
		createTaggedValue(attribute, "DESCRIPTION", obj.getDescription());
	}
	

	/** Implement DAC mapping */
	@Override
	public void createTaggedValueSAPVariable(IBISapVariable variable, BISAPVariableObject variableObj) throws BIResourceException {			
		createTaggedValue(variable, "CATALOG_NAME", variableObj.getCatalogName());
		createTaggedValue(variable, "SCHEMA_NAME", variableObj.getSchemaName());
		createTaggedValue(variable, "CUBE_NAME", variableObj.getCubeName());
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_NAME, variableObj.getVariableName());
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_CAPTION, variableObj.getVariableCaption());
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_UID, variableObj.getVariableGUID());
		// The numeric variable properties (ordinal, type, data type, maximum length, processing,
		// selection and entry types) are converted with String.valueOf so each is stored as text.
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_ORDINAL, String.valueOf(variableObj.getVariableOrdinal()));
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_TYPE, String.valueOf(variableObj.getVariableType()));
		createTaggedValue(variable, BISAPVariableConstants.DATA_TYPE, String.valueOf(variableObj.getDataType()));
		createTaggedValue(variable, BISAPVariableConstants.CHARACTER_MAXIMUM_LENGTH, String.valueOf(variableObj.getCharacterMaximumLength()));
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_PROCESSING_TYPE, String.valueOf(variableObj.getVariableProcessingType()));
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_SELECTION_TYPE, String.valueOf(variableObj.getVariableSelectionType()));
		createTaggedValue(variable, BISAPVariableConstants.VARIABLE_ENTRY_TYPE, String.valueOf(variableObj.getVariableEntryType()));
		createTaggedValue(variable, BISAPVariableConstants.REFERENCE_DIMENSION, variableObj.getReferenceDimension());
		createTaggedValue(variable, BISAPVariableConstants.REFERENCE_HIERARCHY, variableObj.getReferenceHierarchy());
		// The default low and high values are checked for null first, so a missing default is
		// stored as null instead of calling toString on null.
		createTaggedValue(variable, BISAPVariableConstants.DEFAULT_LOW, (variableObj.getDefaultLow() == null) ? null : variableObj.getDefaultLow().toString());
		createTaggedValue(variable, BISAPVariableConstants.DEFAULT_LOW_CAP, String.valueOf(variableObj.getDefaultLowCap()));
		createTaggedValue(variable, BISAPVariableConstants.DEFAULT_HIGH, (variableObj.getDefaultHigh() == null) ? null : variableObj.getDefaultHigh().toString());
		createTaggedValue(variable, BISAPVariableConstants.DEFAULT_HIGH_CAP, variableObj.getDefaultHighCap());
		createTaggedValue(variable, "DESCRIPTION", variableObj.getDescription());
	}
	
	/**
	 * Wraps a plain dimension name in square brackets to form its unique name, e.g. "Customer"
	 * becomes "[Customer]".
	 */
	protected String dimensionNameToDimensionUniqueName(String dimensionName) {
		return "[" + dimensionName + "]";
	}
	
	/**
	 * Finds the hierarchy a variable refers to by turning its catalog and schema names, reference
	 * dimension and reference hierarchy unique names into plain names, and running them as filters
	 * through query(). It returns what query() returns, which may be null.
	 */
	public List findHierarchy(BISAPVariableObject variableObj) throws BIResourceException {
		try {
			QueryFilters filters = new QueryFilters();
			// convert unique name to name
			String schemaName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(
					variableObj.getCatalogName(), variableObj.getSchemaName());
			String cubeName = variableObj.getCubeName();
			String dimensionName = MetadataNameConverter.dimensionUniqueNametoDimensionName(variableObj.getReferenceDimension());
			String hierarchyName = MetadataNameConverter.hierarchyUniqueNametoHierarchyName(variableObj.getReferenceHierarchy());
			// Only names that converted to non-null values become filters, and the keys match
			// those queryHierarchy reads.
			if(schemaName != null)
				filters.add(new QueryFilter("SCHEMA_NAME", 0, schemaName));
			if(cubeName != null)
				filters.add(new QueryFilter("CUBE_NAME", 0, cubeName));
			if(dimensionName != null)
				filters.add(new QueryFilter("DIMENSION_NAME", 0, dimensionName));
			if(hierarchyName != null)
				filters.add(new QueryFilter("HIERARCHY_NAME", 0, hierarchyName));
			// Going through query() rather than queryHierarchy means any instance created by the
			// lookup is submitted before the list is returned.
			return query(BIOlapQualifiedNameList.QUALIFIED_HIERARCHY_NAME, filters, false, false);
		} catch(Exception ex){
			loc.errorT("sdk.dac.connector.olap_1001", new Object[]{"Hierarchy"});
			throw new BIResourceException(connectionInfo==null?Locale.getDefault():connectionInfo.getLocale(), "sdk.dac.connector.olap_1001", new Object[]{"Hierarchy"}, ex);
		}
	}
	
	@Override
	public LevelBasedHierarchy findHierarchyFirst(BISAPVariableObject variableObj) throws BIResourceException {
		if(variableObj.getVariableType() == (BISAPVariableConstants.SAPVariableType.SAP_VAR_TYPE_MEMBER)) {
			return findHierarchyFirst(variableObj.getCatalogName(),
					variableObj.getSchemaName(), 
					variableObj.getCubeName(), 
					variableObj.getReferenceDimension(), 
					variableObj.getReferenceHierarchy());
		} else if(variableObj.getVariableType() == (BISAPVariableConstants.SAPVariableType.SAP_VAR_TYPE_HIERARCHY)) {
			return findHierarchyFirst(variableObj.getCatalogName(),
					variableObj.getSchemaName(), 
					variableObj.getCubeName(), 
					variableObj.getReferenceDimension(), 
					variableObj.getDefaultLow().getString());
		}
		throw new BIResourceException(connectionInfo==null?Locale.getDefault():connectionInfo.getLocale());
	}
	
	/**
	 * Subclasses return the first hierarchy matching the given catalog, schema, cube, dimension
	 * unique name and hierarchy unique name.
	 */
	protected abstract LevelBasedHierarchy findHierarchyFirst(String catalogName, String schemaName,
			String cubeName, String dimensionUniqueName, String hierarchyUniqueName) throws BIResourceException;
	
	@Override
	public IBIMember findMemberHigh(BISAPVariableObject variableObj) throws BIResourceException {
		return findMember(variableObj.getCatalogName(),
				variableObj.getSchemaName(), 
				variableObj.getCubeName(), 
				variableObj.getReferenceDimension(), 
				variableObj.getReferenceHierarchy(), 
				variableObj.getDefaultHighCap(),
				variableObj.getDefaultHigh());
	}
	
	@Override
	public IBIMember findMemberLow(BISAPVariableObject variableObj) throws BIResourceException {
		return findMember(variableObj.getCatalogName(),
				variableObj.getSchemaName(), 
				variableObj.getCubeName(), 
				variableObj.getReferenceDimension(), 
				variableObj.getReferenceHierarchy(),
				variableObj.getDefaultLowCap(), 
				variableObj.getDefaultLow());
	}

	/**
	 * Subclasses resolve one member from the variable's path, a default cap and a default value,
	 * returning an IBIMember.
	 */
	protected abstract IBIMember findMember(String catalogName, String schemaName,
			String cubeName, String dimensionUniqueName, String hierarchyUniqueName,
	                String defaultCap,BIVariant defaultValue) throws BIResourceException;
	
	@Override
	public Dimension findDimensionFirst(BISAPVariableObject variableObj) throws BIResourceException {
		return findDimensionFirst(variableObj.getCatalogName(),
				variableObj.getSchemaName(), 
				variableObj.getCubeName(), 
				variableObj.getReferenceDimension());
	}

	/**
	 * Subclasses return the first dimension matching the given catalog, schema, cube and dimension
	 * unique name.
	 */
	protected abstract Dimension findDimensionFirst(String catalogName, String schemaName,
			String cubeName, String dimensionUniqueName) throws BIResourceException;
	
	/**
	 * Joins the segments with dots; the separator starts empty so no leading dot appears, e.g.
	 * {"Analysis","olap","Level"} gives "Analysis.olap.Level". A null array gives null and an
	 * empty array gives "".
	 */
	private String getQualifiedNameOfType(String[] qualifiedNameOfType) {
		if(qualifiedNameOfType == null)
			return null;
		StringBuffer name = new StringBuffer();
		String sep = "";
		for(int i=0;i<qualifiedNameOfType.length;i++) {
			name.append(sep).append(qualifiedNameOfType[i]);
			sep = ".";
		}
		return name.toString();
	}
}

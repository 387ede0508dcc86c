/*
 * Builds CWM relational model instances (catalogs, schemas, tables, columns, SQL simple types and
 * tagged values) in an MDR repository from schema description objects held in a MetaStore that a
 * subclass supplies. Each create method first looks for an instance already registered for its
 * schema object, and creates and registers a new one only when none is found, so repeated calls
 * return the same instance. Creation cascades: a catalog builds its schemas, a schema links to its
 * catalog, a table links to its schema and optionally loads its columns, and a column gets a
 * shared 1..1 multiplicity and a SQL type. Before the get methods read the MetaStore they call
 * abstract assert hooks, which subclasses implement to load it. connect must have run before any
 * create call, because it sets the package factories.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.impl.BIMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.CatalogObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.ColumnObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.DataTypeObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.GenericSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;

import org.omg.cwm.foundation.keysindexes.KeysIndexesPackage;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.RelationalPackage;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;
import org.omg.cwm.resource.relational.enumerations.NullableType;
import org.omg.cwm.resource.relational.enumerations.NullableTypeEnum;

/**
 * Abstract base: subclasses provide the MetaStore, the loading hooks and the filtered table
 * lookup, and this class turns the MetaStore entries into repository instances.
 */
public abstract class RelationalMDRConnection extends BIMDRConnection implements RelationalConnectionPersistence,RelationalPersistenceMetaData{
	/**
	 * Supplies the locale for every exception this class raises.
	 */
	protected IBIConnectionInfo connectionInfo;
	
	private IBIMonitor monitor	=null;
	private static List packageName = null;
	static{
		packageName = new ArrayList();
		packageName.add("Relational");
		packageName.add("KeysIndexes");
	}

	//instance variables
	private RelationalPackage relPack = null;
	private KeysIndexesPackage keyPack=null;
	private CorePackage corePack=null;
   
	//object separator character
	private static final String SCHEMA_EMPTY_NAME		="";
	private static final char SCHEMA_SEP		='#';
	private static final char SCHEMA_ESCAPE	='\\';
	//constants
	
	private static final String ASSOC_CLASSIFIER_FEATURE	= "Core.ClassifierFeature";
	private static final String ASSOC_ELEMENT_OWNERSHIP	= "Core.ElementOwnership";
	private static final String ASSOC_STRUCTURAL_FEATURE_TYPE = "Core.StructuralFeatureType";
	private static final String ASSOC_TAGGEDELEMENT = "Core.TaggedElement"; 
	private static final String ASSOC_RANGE_MULTIPLICITY	= "Core.RangeMultiplicity";
	
	private static final String CATALOG_CLASSNAME		="org.omg.cwm.resource.relational.Catalog";
    private static final String[] CATALOG_CLASSNAME_MOF = new String[]{"Relational","Catalog"};
	private static final String SCHEMA_CLASSNAME		="org.omg.cwm.resource.relational.Schema";
    private static final String[] SCHEMA_CLASSNAME_MOF = new String[]{"Relational","Schema"};
	private static final String TABLE_CLASSNAME			="org.omg.cwm.resource.relational.Table";
    private static final String[] TABLE_CLASSNAME_MOF = new String[]{"Relational","Table"};
	private static final String COLUMN_CLASSNAME			="org.omg.cwm.resource.relational.Column";
    private static final String[] COLUMN_CLASSNAME_MOF = new String[]{"Relational","Column"};
	private static final String SQLSIMPLETYPE_CLASSNAME	="org.omg.cwm.resource.relational.SQLSimpleType";
    private static final String[] SQLSIMPLETYPE_CLASSNAME_MOF = new String[]{"Relational","SQLSimpleType"};
	private static final String TAGGED_VALUE_CLASSNAME	="org.omg.cwm.objectmodel.core.TaggedValue";
    private static final String[] TAGGED_VALUE_CLASSNAME_MOF = new String[]{"Core","TaggedValue"};
	private static final String MULTIPLICITY_CLASSNAME="org.omg.cwm.objectmodel.core.Multiplicity";
    private static final String[] MULTIPLICITY_CLASSNAME_MOF = new String[]{"Core","Multiplicity"};
	private static final String MULTIPLICITY_RANGE_CLASSNAME="org.omg.cwm.objectmodel.core.MultiplicityRange";
    private static final String[] MULTIPLICITY_RANGE_CLASSNAME_MOF = new String[]{"Core","MultiplicityRange"};
	
	private final boolean	AUTOCOMMIT				= true;
	private final boolean	NOCOMMIT					= false;
	
	private Catalog currentCatalog = null;
	private Schema currentSchema	= null;
	/**
	 * Holds the mof id of the single 1..1 multiplicity that createColumn shares among new columns;
	 * it is null until this connection creates its first column.
	 */
	private String MULTIPLICITY_1_1 = null;
	private String MULTIPLICITY_RANGE_1_1 = null;
	
	//fixed node
	private String fixedCatalog	= null;
	private String fixedSchema	= null;
	
	//----------- locations -------------------
	private static final boolean							tracePrivateMethods					=	false;
	private static final Location								loggingLoc							= Location.getLocation(RelationalMDRConnection.class.getName());
	private static final Category                 	loggingCat = BILoggingSetup.METADATA.getCategory();
	
	// --------- constructor ---------------
	public RelationalMDRConnection(){
	}	
	
	/**
	 * Creates a MDR Repository Connection for the given connection information
	 * @param connectionInfo the connection information
	 * @throws BIResourceException
	 */
	public RelationalMDRConnection(IBIConnectionInfo connectionInfo) throws BIResourceException{
		super(connectionInfo);
		this.connectionInfo = connectionInfo;
		// connect runs last so the package factories are ready before the caller can create
		// anything; the no-argument constructor skips it, so connect must then be called
		// separately.
		connect();				
	}
	/**
	 * @see com.sap.ip.bi.sdk.dac.connector.impl.BIMDRConnection#connect()
	 */
	public void connect() throws BIResourceException {
		final String method="initialize()";
		loggingLoc.entering("initialize()");
		try {  
			// These three package proxies are the factories that the create methods use, so they
			// must be set before any create method runs.
			relPack = (RelationalPackage) createRefPackage(org.omg.cwm.resource.relational.impl.RelationalPackage.class);
			keyPack = (KeysIndexesPackage) createRefPackage(org.omg.cwm.foundation.keysindexes.impl.KeysIndexesPackage.class);
			corePack = (CorePackage) createRefPackage(org.omg.cwm.objectmodel.core.impl.CorePackage.class);
		}
		finally {
			loggingLoc.exiting();
		}		
	}
	
	public void setCurrentCatalog(Catalog current) throws BIResourceException {
		final String method="setCurrentCatalog(Catalog)";
		loggingLoc.entering("setCurrentCatalog(Catalog)");
		try {  
			currentCatalog = current;
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	public Catalog getCurrentCatalog() throws BIResourceException {
		final String method="getCurrentCatalog()";
		loggingLoc.entering("getCurrentCatalog()");
		try {  
			return currentCatalog;
		}
		finally {
			loggingLoc.exiting();
		}	
	}
	
	/**
	 * Returns null while no catalog has been set, otherwise the name of the current catalog.
	 */
	public String getCurrentCatalogName() {
		if(currentCatalog!=null) return currentCatalog.getName();
	return null; 
}
	public void setCurrentSchema(Schema current) throws BIResourceException {
		final String method="setCurrentSchema(Schema)";
		loggingLoc.entering("setCurrentSchema(Schema)");
		try {  
			currentSchema = current;
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	public Schema getCurrentSchema() throws BIResourceException {
		final String method="getCurrentSchema()";
		loggingLoc.entering("getCurrentSchema()");
		try {  
			return currentSchema;
		}
		finally {
			loggingLoc.exiting();
		}	
	}
	
	/**
	 * Returns null while no schema has been set, otherwise the name of the current schema.
	 */
	public String getCurrentSchemaName() {
		if(currentSchema!=null) return currentSchema.getName();
	return null; 
	}
	
	/**
	 * creates the M1 instance for the given schema object
	 *@see com.sap.ip.bi.sdk.dac.connector.relational.RelationalPersistenceMetaData
	 */ 
	public ModelElement createM1Instance(GenericSchemaObject meta, Class instance, boolean autoCommit, boolean withoutDetails) throws BIResourceException { 
		final String method="createM1Instance(GenericSchemaObject, Class, boolean)";
		loggingLoc.entering("createM1Instance(GenericSchemaObject, Class, boolean)");
		try {  
			try {
				// BIResourceException must subclass ResourceException for this catch to compile,
				// so every checked failure from the internal call, including an unsupported class,
				// is rewrapped as rel_2001 with the requested class and the original cause.
				return createM1InstanceInternal(meta, instance ,withoutDetails);
			} catch (ResourceException ex) {
				throw new BIResourceException(connectionInfo.getLocale(),"sdk.dac.connector.rel_2001",new Object[]{instance},ex);
			}
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	/**
	 * In this class it only traces entry and exit; it is public and can be overridden, and the get
	 * and query methods call it after building instances.
	 */
	public void submitM1Instance() throws BIResourceException {
		final String method="submitM1Instance()";
		loggingLoc.entering("submitM1Instance()");
		loggingLoc.exiting();
	}
	
	//create instance
	private ModelElement createM1InstanceInternal(GenericSchemaObject schemaObj, Class instance, boolean withoutDetails) throws BIResourceException{
			final String method="createM1InstanceInternal(GenericSchemaObject, Class, withoutDetails)";
			try {
				ModelElement me = null;
				// Dispatch uses exact class equality, so only Catalog, Schema, Table and Column
				// are accepted; schemaObj must be the matching object type or the cast throws
				// ClassCastException.
				if(instance.equals(Catalog.class)){
					me = createCatalog((CatalogObject)schemaObj);
				}else if(instance.equals(Schema.class)){
					me = createSchema((SchemaObject)schemaObj);
				}else if(instance.equals(Table.class)){
					me = createTable((TableObject)schemaObj,withoutDetails);					
				}else if(instance.equals(Column.class)){
					me = createColumn((ColumnObject)schemaObj);					
				}else{
					//instance not supported
					throw new BIResourceException(connectionInfo.getLocale(),"sdk.dac.connector.rel_2002",new Object[]{instance.getName()});
				}
				return me;
			} finally {
			}
		
		}


	/**
	 * main function that gets the tables based on query specifications
	 * @param qualifiedNameOfType package name, class name, role names of the component context hierarchy
	 * @param filters list of filters
	 * @param includeSubTypes for hierarchical objects
	 * @return List of table instances
	 * 
	 * Currently does not support the include subtypes option
	 * assumes qualified name of type is always a Table
	 */
	public List query(String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList) { 
		final String method="query(IConnection, List, QueryFilters, boolean)";
		loggingLoc.entering("query(IConnection, List, QueryFilters, boolean)");
		try {  
			List list = null;
			String catalog = null,schemaPattern= null, tableNamePattern=null;
			List type = null;
			boolean instanceCreated = false;
			try {
				// Rejects any type path other than the table path before the filters are read.
				assertQueryM1QualifiedNameOfType(qualifiedNameOfType);						
				// A null filter set returns every table through getTable, each with its columns,
				// whatever onlyList says.
				if (filters == null){	//return all tables in the database		
					return getTable();				
				}
				
				Iterator i = filters.iterator();
				// Null filters and unknown attributes are skipped. A repeated TABLE, SCHEMA or
				// CATALOG filter overwrites the earlier value, while each TABLE_TYPE filter
				// appends, so two TABLE_TYPE filters give a two-element type array.
				while(i.hasNext()){
					QueryFilter f = ((QueryFilter)i.next());
					if(f!=null){
						if ("TABLE".equals(f.getAttribute())){
							tableNamePattern = f.getValue();
						}else if ("SCHEMA".equals(f.getAttribute())){
							schemaPattern = f.getValue();
						}else if ("CATALOG".equals(f.getAttribute())){
							catalog=f.getValue();
						}else if ("TABLE_TYPE".equals(f.getAttribute())){
							if (type == null) type = new ArrayList();
							type.add(TableType.getType(f.getValue()));
						}
					}																
				}				
				// type stays null when no TABLE_TYPE filter was given, so assertFindTable then
				// receives null rather than an empty array.
				List tableObjs = assertFindTable(catalog, schemaPattern, tableNamePattern, (type==null)?null:(TableType[])type.toArray(new TableType[0]));
				// list stays null when nothing matches or when an earlier BIResourceException was
				// caught, so the method returns null, not an empty list, in those cases.
				if(tableObjs!=null && tableObjs.size()>0){
					List listTables = new ArrayList();
					list = listTables;
					Iterator i1 = tableObjs.iterator();										
					while(i1.hasNext()){	//for each table object retrieve Table instance					
					  TableObject t = (TableObject)i1.next();
					  if(t!=null){
					  	Table table = null;
					  	try{
					  		// onlyList is passed as withoutDetails, so a listing call creates
					  		// tables without loading their columns; a table that fails is logged
					  		// and skipped, and the others are still returned.
					  		table = (Table)createM1Instance(t,Table.class,false,onlyList);							
					  	}catch(BIResourceException ex){
					  		
					  		ex.log();
					  		loggingLoc.debugT("query(IConnection, List, QueryFilters, boolean)", "sdk.dac.connector.rel_2000");
					  	}
					  	if(table!=null){
							instanceCreated=true;
							listTables.add(table);
					  	}							
					  }
					}									
				}				
			} catch(BIResourceException ex){
				ex.log();
				loggingLoc.debugT("query(IConnection, List, QueryFilters, boolean)", "sdk.dac.connector.rel_2000");
			} finally {
					// submitM1Instance runs only if at least one table was created; if it fails,
					// the error is thrown unchecked as BIRuntimeException, which replaces the
					// return value.
					if(instanceCreated){
					try{
						submitM1Instance();
					}catch(BIResourceException ex){
								
						BIRuntimeException rex  = new BIRuntimeException(connectionInfo.getLocale(),"sdk.dac.connector.mmr_2000",ex);
						loggingLoc.throwing("query(IConnection, List, QueryFilters, boolean)", rex);
						throw rex;	
					}
					}
			}
		
			return list; 
		}
		finally {
			loggingLoc.exiting();
		}		
	}
	
	// ----------------- find functions ---------------------------------------------------
	/**
	 * gets all the catalogs
	 * @return List of catalogs
	 * @throws BIResourceException
	 */
	public List getCatalog() throws BIResourceException{
		final String method="getCatalog()";
		loggingLoc.entering("getCatalog()");
		try {  
			return getCatalog(true);
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	/**
	 * submit decides whether submitM1Instance follows the build; the public getCatalog passes
	 * true.
	 */
	private List getCatalog(boolean submit) throws BIResourceException{
		final String method="getCatalog(boolean)";
		try{
			assertMetaDataLoaded();
			assertCatalogsLoaded();
			List catalogList		= new ArrayList();
			// Each catalog goes through createCatalog, which also builds and attaches its schemas
			// but not their tables.
			Iterator i = getMetaStore().getCatalog().values().iterator();
			while(i.hasNext()){
				CatalogObject c = (CatalogObject)i.next();
				Catalog catalog = (Catalog)createCatalog(c);			
				catalogList.add(catalog);
			}
			if(submit)submitM1Instance();
			return catalogList;
		}finally{
		}
	}
	
	private TaggedValue createTaggedElement(ModelElement 	obj, String tag, String value)throws BIResourceException{
		final String method="createTaggedElement(ModelElement, String, String)";
		try{
			// The lookup is keyed by the owner's mof id and the tag; if the tag already exists for
			// that owner, the stored instance is returned and the value argument is ignored.
			TaggedValue tv = (TaggedValue)getMetaStore().getTaggedValueInstances(obj.refMofId()).get(tag);
			if(tv==null){
				tv = corePack.getTaggedValue().createTaggedValue(tag,value);
				// Registered both as an instance and under the owner and tag, so the next call for
				// the same pair finds it.
				getMetaStore().putInstance(tv.refMofId(),tv);
				getMetaStore().putTaggedValueInstance(obj.refMofId(),tag,tv.refMofId());			
			}
		
			return tv;
		}finally{
		}
	}
	
	private ModelElement createCatalog(CatalogObject catalogObj) throws BIResourceException{
		final String method="createCatalog(GenericSchemaObject)";
		try{
			// A catalog object that was built before returns its registered instance without being
			// rebuilt.
			Catalog catalog = (Catalog)getMetaStore().getInstance(catalogObj);
			if(catalog==null){
				catalog = relPack.getCatalog().createCatalog(catalogObj.getCatalogName(),VisibilityKindEnum.VK_PUBLIC,null,null);
				catalogObj.setMofId(catalog.refMofId());
				// Registration must come before the schema loop: each createSchema calls
				// createCatalog for its catalog, which then finds this instance and returns it
				// instead of recursing.
				getMetaStore().putInstance(catalogObj, catalog);
				Iterator i1 = getMetaStore().getSchema(catalogObj).iterator();
				while(i1.hasNext()){
					SchemaObject schemaObj = (SchemaObject)i1.next();
					Schema schema = (Schema)createSchema(schemaObj);
					catalog.getOwnedElement().add(schema);
				}
			}
			
			
			return catalog;
		}finally{
		}
	}
	
	/**
	 * gets the list of schema objects
	 * @return List of schema objects
	 * @throws BIResourceException
	 */
	public List getSchema() throws BIResourceException {
		final String method="getSchema()";
		loggingLoc.entering("getSchema()");
		try {  
			return getSchema(true);
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	/**
	 * Unlike getCatalog, this also builds every table of each schema, with its columns, and adds
	 * the tables to the schema's owned elements.
	 */
	private List getSchema(boolean submit) throws BIResourceException {
		final String method="getSchema(boolean)";
		try{
			assertMetaDataLoaded();
			assertSchemasLoaded();
			List schemaList		= new ArrayList();
			Iterator i = getMetaStore().getSchema().values().iterator();
			while(i.hasNext()){
				SchemaObject s = (SchemaObject)i.next();
				Schema schema = (Schema)createSchema(s);
				schemaList.add(schema);
				if (getMetaStore().getTable(s)!=null){
					Iterator i1 = getMetaStore().getTable(s).iterator();
					while(i1.hasNext()){
						TableObject t = (TableObject)i1.next();
						Table table = (Table)createTable(t,false);					
						schema.getOwnedElement().add(table);
					}
				}
			}			
			if(submit) submitM1Instance();	
			return schemaList;
		}finally{
		}
	}
	
	private ModelElement createSchema(SchemaObject schemaObj) throws BIResourceException{
		final String method="createSchema(SchemaObject)";
		try{
			Schema schema =(Schema)getMetaStore().getInstance(schemaObj);
			
			if(schema==null){
				schema =relPack.getSchema().createSchema(schemaObj.getSchemaName(),VisibilityKindEnum.VK_PUBLIC);	
				schemaObj.setMofId(schema.refMofId());				
				// Registering before createCatalog matters: a new catalog walks its schemas, finds
				// this one registered, and adds it to its owned elements; setNamespace then links
				// the schema back to the catalog.
				getMetaStore().putInstance(schemaObj,schema);
				CatalogObject c = getMetaStore().getCatalog(schemaObj);				
				Catalog catalog  = (Catalog)createCatalog(c);
				schema.setNamespace(catalog);
			}
			
			return schema;
		}finally{
		}
	}
	
	/**
	 * gets the list of Table objects
	 * @return List of Table objects
	 * @throws BIResourceException
	 */
	public List getTable() throws BIResourceException {
		final String method="getTable()";
		loggingLoc.entering("getTable()");
		try {  
			// Every table in the MetaStore is built with its columns, and one submitM1Instance
			// follows.
			assertMetaDataLoaded();
			assertTablesLoaded();
			List tableList	 = new ArrayList();
							
			Iterator i = getMetaStore().getTable().values().iterator();
			while(i.hasNext()){
				TableObject t = (TableObject)i.next();
				Table table = (Table)createTable(t,false);
				tableList.add(table);
			}	
			submitM1Instance();
			return tableList;
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	/**
	 * gets the table types
	 * @return List of names of the table types
	 * @throws BIResourceException
	 */
	public List getTableTypes() throws BIResourceException {
		final String method="getTableTypes()";
		loggingLoc.entering("getTableTypes()");
		try {  
			throw new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
	/**
	 * find tables based on the find parameter specification
	 * @param catalog catalog name
	 * @param schemaPattern schema name
	 * @param tableNamePattern name of the table
	 * @param type permitted table types
	 * @return List of Tables
	 * @throws BIResourceException
	 */
	public List findTable(String catalog, String schemaPattern, String tableNamePattern, TableType[] type) throws BIResourceException {
		final String method="findTable(String, String, String, TableType[])";
		loggingLoc.entering("findTable(String, String, String, TableType[])");
		try {  
			//get table objects
			List tables = assertFindTable(catalog, schemaPattern, tableNamePattern, type);
			List tableList	 = new ArrayList();
			Iterator i = tables.iterator();
			while(i.hasNext()){
				TableObject t = (TableObject)i.next();
				Table table = (Table)createM1Instance(t,Table.class,false,false);
				t.setMofId(table.refMofId());
				tableList.add(table);
			}	
			submitM1Instance();
			return tableList;
		}
		finally {
			loggingLoc.exiting();
		}
	}
	
		
	private ModelElement createTable(TableObject tableObj, boolean withoutDetails) throws BIResourceException{
		final String method="createTable(TableObject, withoutDetails)";
		try{
				Table table = (Table)getMetaStore().getInstance(tableObj);
				if(table==null){
					Boolean isTemporary = Boolean.FALSE;
					Boolean isSystem = Boolean.FALSE;
					// SYSTEM_TABLE sets the system flag and GLOBAL_TEMPORARY or LOCAL_TEMPORARY
					// sets the temporary flag; any other type leaves both false.
					if(tableObj.getType()==TableType.SYSTEM_TABLE){
						isSystem = Boolean.TRUE;
					}
					if(tableObj.getType()==TableType.GLOBAL_TEMPORARY || tableObj.getType()==TableType.LOCAL_TEMPORARY){
						isTemporary = Boolean.TRUE;
					}
					table = relPack.getTable().createTable(tableObj.getTableName(),VisibilityKindEnum.VK_PUBLIC,Boolean.FALSE,isTemporary,null,isSystem);
					// The table must be registered before getColumn runs, because getColumn(Table)
					// finds the table object from the table's mof id.
					tableObj.setMofId(table.refMofId());
					getMetaStore().putInstance(tableObj,table);
					if(!withoutDetails){
						List columns = getColumn(table);
						table.getFeature().addAll(columns);
					}
					// Looking up or creating the schema here also creates its catalog when needed,
					// so the table gets a schema that sits in a catalog.
					SchemaObject s = getMetaStore().getSchema(tableObj);
					Schema schema = (Schema)createSchema(s);
					table.setNamespace(schema);
					// Table tagged values are added to the table's owned elements; columns link
					// theirs through the TaggedElement association instead.
					Map tvs = getMetaStore().getTaggedValues(tableObj);
					if(tvs!=null && tvs.size()>0){
						Iterator i1 = tvs.keySet().iterator();
						while(i1.hasNext()){
							String tag = (String)i1.next();
							String value = (String)tvs.get(tag);
							TaggedValue tv = createTaggedElement(table,tag,value);
							table.getOwnedElement().add(tv);
						}
					}
				}
				else if(!withoutDetails){
					if(table.getFeature().size()==0){
						List columns = getColumn(table);
						table.getFeature().addAll(columns);
					}
				}
			return table;
		}finally{
		}
	}
	
	/**
	 * gets the list of columns for table
	 * @param table table instance
	 * @return List of Column objects
	 * @throws BIResourceException
	 */
	public List getColumn(Table table) throws BIResourceException{
		final String method="getColumn(Table)";
		try{
			// A null table is a checked BIResourceException; a table whose mof id the MetaStore
			// does not know is an unchecked BIRuntimeException, so the table must come from this
			// connection's create methods.
			if(table==null){
				throw new BIResourceException(connectionInfo.getLocale(),"sdk.dac.connector_2016"); 
			}
			TableObject tableObj = (TableObject)getMetaStore().getObjectByMofId(table.refMofId());
			if(tableObj==null){
				throw new BIRuntimeException(connectionInfo.getLocale(),"sdk.dac.connector_2017",new Object[]{table.refMofId()});
			}
			return getColumn(tableObj);
		}finally{
		}
	}
	
	private List getColumn(TableObject tableObj) throws BIResourceException{
		final String method="getColumn(TableObject)";
		try{
			// Columns are read only after the hooks have loaded the metadata and this table's
			// columns, and submitM1Instance follows each table's set of columns.
			assertMetaDataLoaded();
			assertColumnsLoaded(tableObj);
			List columnList		= new ArrayList();
			Iterator i = getMetaStore().getColumn(tableObj).iterator();
			while(i.hasNext()){
				ColumnObject c = (ColumnObject)i.next();
				Column column = (Column)createColumn(c);
				columnList.add(column);
			}
			submitM1Instance();		
			return columnList;
		}finally{
		}
	}

	private ModelElement createColumn(ColumnObject columnObj) throws BIResourceException{
	
		final String method="createColumn(ColumnObject)";
		try{
			Column column =(Column)getMetaStore().getInstance(columnObj);
			
			if(column==null){
				// The multiplicity is fetched by the mof id held in MULTIPLICITY_1_1 and shared by
				// all new columns; the first new column creates it with its range 1..1.
				Multiplicity oneToOne = (Multiplicity)getMetaStore().getInstanceByMofId(MULTIPLICITY_1_1);
				if(oneToOne==null){
					oneToOne = corePack.getMultiplicity().createMultiplicity();
					corePack.getMultiplicityRange().createMultiplicityRange(1,1).setMultiplicity(oneToOne);
					MULTIPLICITY_1_1 = oneToOne.refMofId();
					getMetaStore().putInstance(MULTIPLICITY_1_1,oneToOne);
				}
				NullableType nullable = NullableTypeEnum.COLUMN_NULLABLE_UNKNOWN;
				// 0 maps to no nulls and 1 to nullable; 2 and any other value map to unknown.
				switch(columnObj.getNullable()){
					case 0:
						nullable=NullableTypeEnum.COLUMN_NO_NULLS;break;
					case 1:
						nullable = NullableTypeEnum.COLUMN_NULLABLE;break;
					case 2:
						nullable = NullableTypeEnum.COLUMN_NULLABLE_UNKNOWN;break;
					default:
						nullable = NullableTypeEnum.COLUMN_NULLABLE_UNKNOWN;break;
				}
				// Every column is created frozen, ordered and instance-scoped with the shared
				// multiplicity; size and decimal digits come straight from the column object, and
				// its type and tagged values are attached after creation.
				column=relPack.getColumn().createColumn(columnObj.getColumnName(),VisibilityKindEnum.VK_PUBLIC,ScopeKindEnum.SK_INSTANCE,ChangeableKindEnum.CK_FROZEN,
									oneToOne,OrderingKindEnum.OK_ORDERED,ScopeKindEnum.SK_INSTANCE,null,
									new Integer(columnObj.getColumnSize()),new Integer(columnObj.getDecimalDigits()), 
									nullable,new Integer(columnObj.getColumnSize()),null,null);			
				columnObj.setMofId(column.refMofId());
				getMetaStore().putInstance(columnObj,column);
				// The SQL type is shared with every other column of the same type name; see
				// createSimpleType.
				SqlsimpleType sqlType = (SqlsimpleType)createSimpleType(columnObj);
				column.setType(sqlType);
				Map tvs = getMetaStore().getTaggedValues(columnObj);
				
				if(tvs!=null && tvs.size()>0){
					Iterator i1 = tvs.keySet().iterator();
					while(i1.hasNext()){						
						String tag = (String)i1.next();
						String value = (String)tvs.get(tag);
						TaggedValue tv = createTaggedElement(column,tag,value);							
						// The tagged value is linked through the Core TaggedElement association,
						// reached through the column's own package, rather than through owned
						// elements as for tables.
						CorePackage cp = (CorePackage)column.refImmediatePackage().refPackage("Core");
						TaggedElement te = cp.getTaggedElement();
						Collection c = te.getTaggedValue(column);
						c.add(tv); 	
					}
				}
			}
		
			return column;
		}
		 catch(Throwable e){
		 	throw e;
		 }
		finally{}
	}
	
	private ModelElement createSimpleType(ColumnObject columnObj) throws BIResourceException{
		final String method="createSimpleType(ColumnObject)";
		try{
			// Types are looked up by the column's type name, so the first column with a given name
			// fixes size, octet length, radix and digits; for example, a VARCHAR column of size 10
			// followed by one of size 200 leaves both columns on the type created with size 10.
			SqlsimpleType type = (SqlsimpleType)getMetaStore().getInstanceByName(columnObj.getColumnTypeName());
			if(type==null){
				DataTypeObject t = new DataTypeObject(columnObj);
				type =relPack.getSqlsimpleType()
					.createSqlsimpleType(t.getTypeName() ,VisibilityKindEnum.VK_PUBLIC,
					Boolean.FALSE,
					new Integer(columnObj.getDataType()),
					new Integer(columnObj.getColumnSize()),
					new Integer(columnObj.getCharOctetLength()),
					new Integer(columnObj.getColumnSize()),
					new Integer(columnObj.getNumPrecRadix()),
					new Integer(columnObj.getDecimalDigits()),
					new Integer(0));
				t.setMofId(type.refMofId());				
				// Recorded in the MetaStore both as a data type and as the instance for t.
				getMetaStore().addDataType(t);
				getMetaStore().putInstance(t,type);			
			}
		
			return type;
		}finally{
		}
	
	}
	

	
	//assertions
	private void assertNotNull(Object obj) throws BIResourceException{
		final String method="assertNotNull(Object)";
		try{
			if(obj==null){
				throw new BIResourceException(connectionInfo.getLocale(),"sdk.dac.connector_2018",new Object[]{obj}); 
			}
		}finally{
		}
	}

	

	private void assertQueryM1QualifiedNameOfType(String[] qualifiedNameOfType) throws BIResourceException{
		final String method="assertQueryM1QualifiedNameOfType(List)";
		try{

			// A null or empty array passes. Otherwise the length must equal that of
			// IBIObjectFinder.QUALIFIED_TABLE_NAME and every element must equal its counterpart,
			// or rel_2000 is thrown.
			for(int i=0;qualifiedNameOfType!=null && i<qualifiedNameOfType.length;i++){
				if(IBIObjectFinder.QUALIFIED_TABLE_NAME.length!=qualifiedNameOfType.length || !qualifiedNameOfType[i].equals(IBIObjectFinder.QUALIFIED_TABLE_NAME[i])){
					throw new BIResourceException(connectionInfo.getLocale(),"sdk.dac.connector.rel_2000");
				}
			}
		}finally{
		}
	}

	/**
	 * Loading hooks implemented by subclasses; the get methods call assertMetaDataLoaded and then
	 * the matching specific hook just before reading the MetaStore.
	 */
	public abstract void assertMetaDataLoaded()throws BIResourceException;
	public abstract void assertCatalogsLoaded()throws BIResourceException;
	public abstract void assertSchemasLoaded()throws BIResourceException;
	public abstract void assertSchemasLoaded(CatalogObject catalogObj)throws BIResourceException;
	public abstract void assertTablesLoaded()throws BIResourceException;
	public abstract void assertTablesLoaded(SchemaObject schemaObj)throws BIResourceException;
	public abstract void assertColumnsLoaded(TableObject tableObj)throws BIResourceException;
	public abstract void assertTableColumnAssocLoaded(GenericSchemaObject schemaObj)throws BIResourceException;
	public abstract void assertCatalogSchemaAssocLoaded(GenericSchemaObject schemaObj)throws BIResourceException;
	public abstract void assertSchemaTableAssocLoaded(GenericSchemaObject schemaObj)throws BIResourceException;
	/**
	 * Returns the matching table objects; query and findTable cast each element to TableObject.
	 */
	public abstract List assertFindTable(String catalog,String schema, String tableNamePattern, TableType[] type)throws BIResourceException;
	/**
	 * The registry behind every lookup and registration in this class, mapping schema objects, mof
	 * ids and names to repository instances.
	 */
	public abstract MetaStore getMetaStore();

	/**
	 * @param catalogName
	 */
	public void setFixedCatalog(String catalogName) {
		this.fixedCatalog = catalogName;
	}

	/**
	 * @return
	 */
	public String getFixedCatalog() {
		return fixedCatalog;
	}

	/**
	 * @param databaseSchema
	 */
	public void setFixedSchema(String databaseSchema) {
		this.fixedSchema = databaseSchema;
	}

	/**
	 * @return
	 */
	public String getFixedSchema() {
		return fixedSchema;
	}
}

/*
 * Base implementation of the relational connector in which each catalog, schema, table, column,
 * query and result-set operation refuses the request. Each of these logs entry, builds a
 * BIResourceException with code sdk_1000 in the connection's locale, logs it as thrown, and throws
 * it, and its finally block logs the exit. Subclasses can override the operations they support.
 * The findTable overloads work differently: each forwards its arguments unchanged to the object
 * finder that subclasses must supply through getObjectFinder.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSet;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

public abstract class BIRelational implements IBIRelational {

	
	private static final boolean tracePrivateMethods = false;
	/**
	 * Trace location named after this class; each refusing method below reports its entry, the
	 * thrown exception and its exit here.
	 */
	private static final Location loggingLoc = Location.getLocation(BIRelational.class.getName());
	private static final Category loggingCat = BILoggingSetup.METADATA.getCategory(); 
	
	private IBIMonitor monitor = null;


	/** Connection information */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Protected constructor
	 */
	protected BIRelational(){	
	}

	
	/**
	 * Constructor which takes the connection information
	 */
	public BIRelational(IBIConnectionInfo connectionInfo) {
		// A null value is stored as is; the default methods then fail with NullPointerException at
		// getLocale before their resource exception is built.
		this.connectionInfo = connectionInfo;
	
	}


	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getCatalog()
	 */
	public List getCatalog() throws BIResourceException {   


		// The method string is used only to label the entering and throwing trace records.
		final String method = "getCatalog()";

		loggingLoc.entering(method);
		try{
			// The exception is built inside the try, so the finally still logs the exit after the
			// throwing record. The caller receives sdk_1000 localized by connectionInfo's locale.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}
    
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getSchema()
	 */
	public List getSchema() throws BIResourceException {   

		final String method = "getSchema()";

		loggingLoc.entering(method);
		try{
			// Same refusal as getCatalog; a subclass that can list schemas overrides this,
			// otherwise callers always get sdk_1000.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#setCurrentSchema(org.omg.cwm.resource.relational.Schema)
	 */
	public void setCurrentSchema(Schema schema) throws BIResourceException {   

		final String method = "setCurrentSchema(org.omg.cwm.resource.relational.Schema)";

		loggingLoc.entering(method);
		try{
			// The schema argument is not examined or stored; the call fails before any state
			// changes, so getCurrentSchema stays unusable too.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getCurrentSchema()
	 */
	public Schema getCurrentSchema() throws BIResourceException {   

		final String method = "getCurrentSchema()";

		loggingLoc.entering(method);
		try{
			// No current schema is kept by this base class, so there is nothing to return and the
			// call is refused.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}

	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getTable()
	 */
	public List getTable() throws BIResourceException {   

		final String method = "getTable()";

		loggingLoc.entering(method);
		try{
			// Refused like the other listing calls; table lookup goes through the findTable
			// overloads instead, which reach the object finder.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getTableTypes()
	 */
	public List getTableTypes() throws BIResourceException {   

		final String method = "getTableTypes()";

		loggingLoc.entering(method);
		try{
			// Without an override, callers cannot obtain TableType values here to pass to the
			// findTable overloads that take a type array.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#createQuery()
	 */
	public IBIQuery createQuery() throws BIResourceException {   

		final String method = "createQuery()";

		loggingLoc.entering(method);
		try{
			// Refused with sdk_1000; no relational query object is created by this base class.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
		}finally{
			loggingLoc.exiting();
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getRefPackage(java.lang.String)
	 */
	public RefPackage getRefPackage(String packageClassName) throws BIResourceException {   
 		final String method = "getRefPackage(String)";
      	                                                    	                                                  
    	// Unlike the other defaults, the entry trace also records the requested class name as a
    	// parameter.
    	loggingLoc.entering(method,new Object[]{packageClassName});
		try{

			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}

	}
	

	 /* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getColumn(org.omg.cwm.resource.relational.Table)
	 */
	public List getColumn(Table table) throws BIResourceException {
 		final String method = "getColumn(Table)";
      	                                                    	                                                  
    	loggingLoc.entering(method);
		try{

			// The table argument is ignored; the refusal happens regardless of its value,
			// including null.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getResultSet(java.lang.Object)
	 */
	public ResultSet getResultSet(Object nativeQuery) throws BIResourceException {
		final String method = "getResultSet(Object)";
      	       
    	loggingLoc.entering(method);
		try{
			// The native query is neither checked nor run; no ResultSet or JDBC resource is opened
			// before the exception.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getNativeRepresentation(com.sap.ip.bi.sdk.dac.relational.query.IBIQuery)
	 */
	public Object getNativeRepresentation(IBIQuery relationalQuery)
		throws BIResourceException {
		
		final String method = "getNativeRepresentation(IBIQuery)";
      	    
    	loggingLoc.entering(method);
		try{
			// Refused like the other defaults; a subclass that overrides this and getResultSet
			// decides how a query becomes a native form and is run.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#supports(com.sap.ip.bi.sdk.dac.connector.IBIRelational.Supports)
	 */
	public Boolean supports(IBIRelational.Supports feature) throws BIResourceException {
		final String method = "supports(Supports)";
      	    
    	loggingLoc.entering(method);
		try{

			// Throws rather than returning Boolean.FALSE, so callers probing a feature must catch
			// the exception on a connector that does not override this.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#getCurrentCatalog()
	 */
	public Catalog getCurrentCatalog() throws BIResourceException {
		final String method = "getCurrentCatalog()";
      	    
    	loggingLoc.entering(method);
		try{
			// No current catalog is tracked here, so the getter is refused just like
			// setCurrentCatalog.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}



	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#setCurrentCatalog(org.omg.cwm.resource.relational.Catalog)
	 */
	public void setCurrentCatalog(Catalog catalog) throws BIResourceException {
		final String method = "setCurrentCatalog(Catalog)";
      	    
    	loggingLoc.entering(method);
		try{
			// The catalog argument is discarded and nothing is changed before the exception is
			// thrown.
			BIResourceException rex = new BIResourceException(connectionInfo.getLocale(),"sdk_1000");
			loggingLoc.throwing(method,rex);  
			throw rex;
    	    
		}finally{
			loggingLoc.exiting();
    
		}
	}


	
	/******************************************************************************************************************
	 *            BIRelationalObjectFinder
	 ******************************************************************************************************************/
	
	
	
	abstract public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException;
  
	  /* (non-Javadoc)
	   * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(java.lang.String, java.lang.String, java.lang.String, com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType[])
	   */
	public List findTable(final String catalog,final String schemaPattern,
				final String tableNamePattern, final TableType[] type)
					throws BIResourceException {
		// Each findTable overload calls getObjectFinder anew on every call; whether the finder is
		// shared or rebuilt is up to the subclass.
		return getObjectFinder().findTable(catalog,schemaPattern,tableNamePattern, type);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(java.lang.String, java.lang.String, java.lang.String, com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType[], boolean)
	 */
	public List findTable(final String catalog,final String schemaPattern,
				final String tableNamePattern, final TableType[] type,
					final boolean withoutDetails) throws BIResourceException {
		// withoutDetails is passed through unchanged; its effect is decided entirely by the
		// finder.
		return getObjectFinder().findTable(catalog, schemaPattern, tableNamePattern,
				type, withoutDetails);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List findTable(final String catalog,final String schemaPattern,
					final String tableNamePattern) throws BIResourceException {
		// Catalog given by name with no type filter; the finder's own three-argument variant
		// decides the defaults.
		return getObjectFinder().findTable(catalog, schemaPattern, tableNamePattern);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(org.omg.cwm.resource.relational.Catalog, java.lang.String, java.lang.String, com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType[])
	 */
	public List findTable(final Catalog catalog,final String schemaPattern,
							final String tableNamePattern, final TableType[] type)
								throws BIResourceException {
		// Catalog given as a model object instead of a name; the arguments are passed through
		// unchanged.
		return getObjectFinder().findTable(catalog, schemaPattern, tableNamePattern, type);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(org.omg.cwm.resource.relational.Catalog, java.lang.String, java.lang.String)
	 */
	public List findTable(final Catalog catalog,final String schemaPattern,
							final String tableNamePattern) throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tableNamePattern);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(org.omg.cwm.resource.relational.Schema, java.lang.String, com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType[])
	 */
	public List findTable(final Schema schema, final String tableNamePattern, 
						final TableType[] type) throws BIResourceException {
		// Scoped to an already known schema, so no catalog or schema pattern is passed.
		return getObjectFinder().findTable(schema, tableNamePattern, type);
	}


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sdk.dac.connector.IBIRelational#findTable(org.omg.cwm.resource.relational.Schema, java.lang.String)
	 */
	public List findTable(final Schema schema, final String tableNamePattern) 
		throws BIResourceException {
		// Exceptions from getObjectFinder or the finder propagate unchanged, and none of the
		// forwarding methods log entry or exit, unlike the defaults above.
		return getObjectFinder().findTable(schema, tableNamePattern);
	}

}

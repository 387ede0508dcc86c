/*
 * Implements a relational connection on top of a relational metadata repository (mdr) and a
 * datastore, leaving the connect, close, liveness and query execution steps to subclasses.
 * Metadata calls such as catalog, schema and table lookups first make sure the mdr is connected
 * and then delegate to it. Query calls pass through to the abstract execute methods. Most public
 * calls are wrapped in entry/exit tracing, and the catalog, schema, table, column and query calls
 * also report to one of the monitors that every constructor creates. The properties object feeds a
 * ConnectionInfo snapshot of user and locale; close swaps that snapshot for the default sentinel
 * and drops the mdr, so later calls through assertConnectedToMDR connect again.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.exception.BICapabilityNotSupportedException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BILogonLanguage;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.BIRemappingProperties;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.connector.connection.INative;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;

import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
        The CommonConnection class implements the common behaviour of a connection to a relational
        datastore. Subclasses supply the technology specific parts such as connecting to and closing the datastore.
        
*/

public abstract class CommonConnection extends BIRelational implements IBIRelational, IBIConnectionDetails, IBIQueryExecute, ConnectorConnection {

    // Turn on/off the enter/exit tracing and logging of private methods
    private static final boolean tracePrivateMethods = false;

    /**
     * The location records the entering/exiting trace of each method, while the category receives
     * logged throwables, as getTable does on failure.
     */
    private static final Location loggingLoc = Location.getLocation(CommonConnection.class.getName());
    private static final Category loggingCat = BILoggingSetup.CONNECTION.getCategory();

    // monitoring
    protected IBIMonitor monitorConnection = null;  // create and connect
    protected IBIMonitor monitorMetadata = null;    // get catalog, schema, tables and columns
    protected IBIMonitor monitorQuery = null;       // preview data, query

    /**
     * The decoded qualified name of the relational table type (unmodifiable).
     */
    public static final List QUALIFIED_TABLE_NAME;
    static {
        // Built once at class load from the decoded name string; the unmodifiable wrapper lets
        // every caller share one list that none of them can alter.
        QUALIFIED_TABLE_NAME = Collections.unmodifiableList(
                Utilities.getUtilities().decodeQualifiedName("Relational.Table"));
    }

    /**
     * Holds the user and locale read once from the properties at construction, so later
     * setProperty calls do not change them; this is why the constructors assign properties before
     * creating it.
     */
    protected class ConnectionInfo implements IBIConnectionInfo {

        Locale locale = null;
        String user = null;
  
        protected ConnectionInfo() {

            // user and locale are taken from the logon properties
            user = CommonConnection.this.properties.getProperty(BIConnectionConstants.USERNAME.toString());
            // The language property is turned into a Locale by BILogonLanguage only here, at
            // construction time.
            locale = BILogonLanguage.getLocale(CommonConnection.this.properties.getProperty(
                    BIConnectionConstants.LANGUAGE.toString()));
        }

        
        public String getUser() {

            // Both getters depend on the subclass liveness check: while the datastore is not
            // alive, the user reads as an empty string and the locale as the JVM default, whatever
            // was read from the properties.
            if (isAliveDB())
                return user; 
            else
                return ""; // return empty "" instead of null
        }

        public Locale getLocale() {

            // getLocale returns system default when not connected
            if (isAliveDB())
                return locale;
            else
                return Locale.getDefault();
        }
    }

    /** This private class implements IBIRelationalObjectFinder using the RelationalMDR */
    private class ObjectFinder extends RelationalObjectFinder implements IBIRelationalObjectFinder {

        private ObjectFinder() {
            final String method = "ObjectFinder()";
        }

        /**
         * Traces entry and exit here, then runs the monitored lookup in the enclosing connection's
         * findTableInternal, which has no tracing of its own; the finally calls exiting even when
         * the lookup throws.
         */
        public List findTable(final String[] qualifiedNameOfType, final IQueryFilters filters,
                final boolean withoutDetails) throws BIResourceException {

            final String method = "findTable(String[] qualifiedNameOfType, IQueryFilters filters, boolean withoutDetails)";

            loggingLoc.entering(method);

            try {
                return findTableInternal(qualifiedNameOfType, filters, withoutDetails);
            } finally {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Created lazily by getObjectFinder and reused afterwards by this connection.
     */
    private IBIRelationalObjectFinder objectFinder = null; 

    // hold the ConnectionInfo
    protected CommonConnection()
    {
        // Relies on the field initializer having already set properties to an empty Properties, so
        // user and locale come from it; the monitors must be set up after connectionInfo because
        // each monitor is created with it.
        connectionInfo = new ConnectionInfo();
        setupMonitor();
    }

    // hold the ConnectionInfo, properties are remapped with the supplied key map
    protected CommonConnection(final Map keyMap) {
        // Properties are replaced before ConnectionInfo reads USERNAME and LANGUAGE, so those keys
        // are looked up through the remapping object.
        properties = new BIRemappingProperties(keyMap);
        connectionInfo = new ConnectionInfo();
        setupMonitor();
    }

    protected CommonConnection(final Properties prop) {
        // The supplied Properties become the defaults of a new empty object, so lookups fall back
        // to prop, while setProperty writes only to the new object and leaves prop unchanged.
        properties = new Properties(prop);
        connectionInfo = new ConnectionInfo();
        setupMonitor();
    }

    protected CommonConnection(final Properties prop, final Map keyMap) {
        // The remapping object is created first and then seeded with prop as initial properties
        // with defaults, all before ConnectionInfo reads from it.
        properties = new BIRemappingProperties(keyMap);
        ((BIRemappingProperties)properties).setInitialPropertiesWithDefaults(prop);
        connectionInfo = new ConnectionInfo();
        setupMonitor();
    }


    /****
     * IBIConnectionDetails Interface starts
     ****/

    // user, language from logon

    public IBIConnectionInfo getConnectionInfo() throws BIResourceException {

        // Identity check against the sentinel that close installs; after close, each later call
        // fails with a BIResourceException in the default locale.
        if (connectionInfo == IBIConnectionInfo.DEFAULT )
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1101");
        
        return connectionInfo;
    }

    public void close() throws BIResourceException { 

        final String method = "close()";
        loggingLoc.entering(method);
        
        try{
            // The sentinel is set before the datastore is closed, so the connection reads as
            // closed even if closeDB throws.
            connectionInfo = IBIConnectionInfo.DEFAULT;
    
            try {
                // The nested finally drops the mdr reference whether or not closeDB throws, so the
                // next call that goes through assertConnectedToMDR connects anew.
                closeDB();
            }
            finally {
    
                try {
                    if (mdr != null)
                        mdr = null;
                }
                catch (Exception ex) {
                    throw new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector_2003",ex);
                }
            }
        }finally{
            loggingLoc.exiting();
        }
    }

    /**
     * Reads from the same properties object the constructors built, including any defaults or
     * remapping set up there.
     */
    public String getProperty(final String key) {

        final String method = "getProperty(String)";
        loggingLoc.entering(method);
    
        try{
            return properties.getProperty(key);
        }finally{
            loggingLoc.exiting();
        }
    }

    public void setProperty(final String key, final String value) {

        final String method = "setProperty(String, String)";
        loggingLoc.entering(method);
        
        try{
	        properties.setProperty(key, value);
        }finally{
            loggingLoc.exiting();
        }
    }

    /**
     * Returns the live object, not a copy, so changes made through it are seen by getProperty;
     * ConnectionInfo has already read its values and is not affected.
     */
    public Properties getProperties() {

        final String method = "getProperties()";
        loggingLoc.entering(method);
        
        try{
            return properties;
        }finally{
            loggingLoc.exiting();
        }
    }

    public INative retrieveNative() throws CapabilityNotSupportedException {

        // Native access is never offered: the call always throws, using the connection's locale,
        // which is the JVM default while the datastore is not alive.
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(), "sdk_1000");
    }

    /****
    * IBIConnectionDetails Interface Ends
    ****/

    /****
    * IBIQueryExecute Interface starts
    ****/

    public ResultSet getResultSet(final IBIQuery query) throws BIResourceException {

        final String method = "getResultSet(IBIQuery)";
        loggingLoc.entering(method, new Object[]{query});
        
        // Checked before the try: if a query request is already open, this call only records a
        // component inside it; otherwise it opens the QUERY request itself, and the finally closes
        // it even when execute throws.
        final boolean isInRequest = ( monitorQuery.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorQuery.startRequest(IBIMonitor.Request.QUERY);

            monitorQuery.startComponent(getClass(), "getResultSet(IBIQuery)");

            // Actual execution is left to the subclass, and its result set is returned unchanged.
            return execute(query);
        }
        finally {

            monitorQuery.endComponent(getClass(), "getResultSet(IBIQuery)");

            if ( !isInRequest )
                monitorQuery.endRequest(IBIMonitor.Request.QUERY);

            loggingLoc.exiting();
        }
    }

    /**
     * Subclass hook that runs inside the monitoring wrapper of getResultSet(IBIQuery); calling it
     * directly skips that monitoring.
     */
    abstract public ResultSet execute(final IBIQuery query) throws BIResourceException ;

    public ResultSet getResultSet(final Object nativeQuery) throws BIResourceException {

        final String method = "getResultSet(Object)";
        loggingLoc.entering(method, new Object[]{nativeQuery});
        
        // Uses the same request nesting as the IBIQuery variant, but with its own component name,
        // so the monitor can tell the two entry points apart.
        final boolean isInRequest = ( monitorQuery.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorQuery.startRequest(IBIMonitor.Request.QUERY);

            monitorQuery.startComponent(getClass(), "getResultSet(Object)");

            return execute(nativeQuery);
        }
        finally {

            monitorQuery.endComponent(getClass(), "getResultSet(Object)");

            if ( !isInRequest )
                monitorQuery.endRequest(IBIMonitor.Request.QUERY);

            loggingLoc.exiting();
        }
    }

    /**
     * Subclass hook for getResultSet(Object); calling it directly bypasses the query monitoring.
     */
    abstract public ResultSet execute(final Object nativeQuery) throws BIResourceException ;

    abstract public Object getNativeRepresentation(final IBIQuery query) throws BIResourceException;

    abstract public Boolean supports(final IBIRelational.Supports support);

    /**
     * Public liveness check required by the query interface; it is separate from the protected
     * isAliveDB that ConnectionInfo uses.
     */
    abstract public boolean isAlive() throws BIResourceException;

    /****
    * IBIQueryExecute Interface Ends
    ****/

    /****
    * IBIRelational Interface starts
    ****/

    public Attributes getAttributes() {

        final String method = "getAttributes()";
        loggingLoc.entering(method);
  
        try{
            // Created on the first call, after which the same instance is returned.
            if ( attributes == null )
                attributes = new Attributes();
                
            return attributes;
        }finally{
            loggingLoc.exiting();
        }
    }

    public List getCatalog() throws BIResourceException {

        final String method = "getCatalog()";
        loggingLoc.entering(method);
        
        // Metadata calls share the monitorMetadata nesting rule: only the outermost monitored call
        // opens and closes the METADATA request.
        final boolean isInRequest = ( monitorMetadata.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorMetadata.startRequest(IBIMonitor.Request.METADATA);

            monitorMetadata.startComponent(getClass(), "getCatalog()");
        
            // Connects the mdr on first use, so catalogs can be listed without any explicit
            // connect call beforehand.
            assertConnectedToMDR();
            return mdr.getCatalog();
        }
        finally {

            monitorMetadata.endComponent(getClass(), "getCatalog()");

            if ( !isInRequest )
                monitorMetadata.endRequest(IBIMonitor.Request.METADATA);

            loggingLoc.exiting();
        }
    }
  
    /**
     * The current-catalog getter and setter, like the schema pair, are traced but not monitored;
     * they still connect the mdr first, so the setting is stored in the connected repository.
     */
    public void setCurrentCatalog(final Catalog current) throws BIResourceException {

        final String method = "setCurrentCatalog(Catalog)";
        loggingLoc.entering(method);
      
        try{
            assertConnectedToMDR();
            mdr.setCurrentCatalog(current);
        }finally{
            loggingLoc.exiting();
        }
     }
  
    public Catalog getCurrentCatalog() throws BIResourceException {
    
        final String method = "getCurrentCatalog()";
        loggingLoc.entering(method);
  
        try{
            assertConnectedToMDR();
            return mdr.getCurrentCatalog();
        }finally{
            loggingLoc.exiting();
        }
    }
  
    public List getSchema() throws BIResourceException {
    
        final String method = "getSchema()";
        loggingLoc.entering(method);
        
        final boolean isInRequest = ( monitorMetadata.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorMetadata.startRequest(IBIMonitor.Request.METADATA);

            monitorMetadata.startComponent(getClass(), "getSchema()");
            
            assertConnectedToMDR();
            return mdr.getSchema();
        }
        finally {

            monitorMetadata.endComponent(getClass(), "getSchema()");

            if ( !isInRequest )
                monitorMetadata.endRequest(IBIMonitor.Request.METADATA);

            loggingLoc.exiting();
        }
    }
      
    public void setCurrentSchema(final Schema current) throws BIResourceException {

        final String method = "setCurrentSchema(Schema)";
        loggingLoc.entering(method);
     
        try{
            assertConnectedToMDR();
            mdr.setCurrentSchema(current);
        }finally{
            loggingLoc.exiting();
        }
    }
   
    public Schema getCurrentSchema() throws BIResourceException {

        final String method = "getCurrentSchema()";
        loggingLoc.entering(method);

        try{
            assertConnectedToMDR();
            return mdr.getCurrentSchema();
        }finally{
            loggingLoc.exiting();
        }
    }
  
    public List getTable() throws BIResourceException {

        final String method = "getTable()";
        loggingLoc.entering(method);
        
        final boolean isInRequest = ( monitorMetadata.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorMetadata.startRequest(IBIMonitor.Request.METADATA);

            monitorMetadata.startComponent(getClass(), "getTable()");

            assertConnectedToMDR();
            return mdr.getTable();
        } 
        catch (Exception e) {
            // Unlike the other metadata calls, any exception here, including a BIResourceException
            // from connecting, is logged and then wrapped in a new BIResourceException in the
            // default locale.
            loggingCat.logThrowableT(500, loggingLoc, method, e);
            throw new BIResourceException(Locale.getDefault(), e);
        }
        finally {

            monitorMetadata.endComponent(getClass(), "getTable()");

            if ( !isInRequest )
                monitorMetadata.endRequest(IBIMonitor.Request.METADATA);

            loggingLoc.exiting();
        }
    }

    /**
     * Table types come straight from the mdr, and no monitor request is opened.
     */
    public List getTableTypes() throws BIResourceException {

        final String method = "getTableTypes()";
        loggingLoc.entering(method);

        try{
            assertConnectedToMDR();
            return mdr.getTableTypes();
        }finally{
            loggingLoc.exiting();
        }
    }

    /**
     * Runs the mdr query for the object finder; entry/exit tracing happens in its caller, and the
     * third query argument is always false here.
     */
    private List findTableInternal(final String[] qualifiedNameOfType, final IQueryFilters filters,
            final boolean withoutDetails) throws BIResourceException {

        final String method = "findTableInternal(List, QueryFilters, withoutDetails)";
        
        final boolean isInRequest = ( monitorMetadata.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorMetadata.startRequest(IBIMonitor.Request.METADATA);

            monitorMetadata.startComponent(getClass(), "findTableInternal(List, QueryFilters, withoutDetails)");

            assertConnectedToMDR();
            return mdr.query(qualifiedNameOfType, filters, false, withoutDetails);
        }
        finally {

            monitorMetadata.endComponent(getClass(), "findTableInternal(List, QueryFilters, withoutDetails)");

            if ( !isInRequest )
                monitorMetadata.endRequest(IBIMonitor.Request.METADATA);
        }
    }

    public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {

        final String method = "getObjectFinder()";
        loggingLoc.entering(method);

        try{
	        // Created once and cached, so every later call returns the same finder, which in turn
	        // calls back into this connection.
	        if (objectFinder == null)
	            objectFinder = new ObjectFinder();
    
	        return objectFinder;
        }finally{
	        loggingLoc.exiting();
        }
    }
   
    public IBIQuery createQuery() throws BIResourceException {

        final String method = "createQuery()";
        loggingLoc.entering(method);
        
        try{
	        // The query is bound to this connection and to the connectionInfo current at creation;
	        // after close, that is the default sentinel.
	        return new BIQuery(this, connectionInfo);
        }finally{
            loggingLoc.exiting();
        }
    }
  
    /**
     * Columns are the table's features, read from the Table object itself without connecting the
     * mdr, though the call is still recorded as metadata work.
     */
    public List getColumn(Table table) throws BIResourceException {

        final String method = "getColumn(Table)";
        loggingLoc.entering(method);
        
        final boolean isInRequest = ( monitorMetadata.getCurrentRequest() != null );

        try {

            if ( !isInRequest )
                monitorMetadata.startRequest(IBIMonitor.Request.METADATA);

            monitorMetadata.startComponent(getClass(), "getColumn(Table)");

            // a null table yields an empty list instead of an exception
            if (table == null)
                return Collections.EMPTY_LIST;
            else
              return table.getFeature();
        }
        finally {

            monitorMetadata.endComponent(getClass(), "getColumn(Table)");

            if ( !isInRequest )
                monitorMetadata.endRequest(IBIMonitor.Request.METADATA);

            loggingLoc.exiting();
        }
    }
  
        
    /**
       This methods returns a new instance of the given RefPackage class.
        */
    public RefPackage getRefPackage(final Class packageClass)
        throws BIResourceException {

        final String method = "getRefPackage()";
        loggingLoc.entering(method);

        try{
            assertConnectedToMDR();

            try {
                // Instantiates the class through its no-argument constructor; any failure,
                // including a class that is not a RefPackage, surfaces as a BIResourceException in
                // the connection locale.
                return (RefPackage)packageClass.newInstance();
            }
            catch ( Exception ex ) {
                throw new BIResourceException(connectionInfo.getLocale(), ex);
            }
        }finally{
            loggingLoc.exiting();
        }
    }

    /****
    * IBIRelational Interface Ends
    ****/
  
    public class Attributes {

        /**
         * Only the enclosing connection creates it; each getter asks the subclass at call time, so
         * no values are cached.
         */
        protected Attributes() {}

        public String getEISProductName() { return getAttributeEISProductName(); }
        public String getEISProductVersion() { return getAttributeEISProductVersion(); }
        public String getUserName() { return getAttributeUserName(); }
    }
  
    /**
     *   called by the constructors so that the monitors exist before any connect or query call
     */
    private void setupMonitor() {

       // Three separate monitors keep connection, metadata and query requests apart, so a request
       // open on one does not make calls on another look nested; each is bound to the
       // connectionInfo built just before.
       monitorConnection = BIMonitor.createMonitor(connectionInfo); // create and connect
       monitorMetadata = BIMonitor.createMonitor(connectionInfo);   // get catalog, schema, tables and columns
       monitorQuery = BIMonitor.createMonitor(connectionInfo);      // preview data, query
    }

    /**
     *   connects to the MDR if not yet connected.
     */
    protected void assertConnectedToMDR() throws BIResourceException {

        // Connects only while mdr is null; close resets it to null, so the first such call after
        // close connects again.
        if ( mdr == null )
            connectMDR();
    }
    
    /**
     * Closes the datastore and then forwards the invalidation to the BIConnection set through
     * setBIConnection, if there is one; unlike close, it leaves connectionInfo and the mdr
     * reference as they are.
     */
    public void invalidate() throws BIResourceException {
        
        closeDB();
        
        if (biConnection_ != null)
            biConnection_.invalidate();
    }
    
    /**
     * Needed only so that invalidate can reach the owning BIConnection; without it, invalidate
     * just closes the datastore.
     */
    public void setBIConnection(BIConnection biConnection) {
        this.biConnection_ = biConnection;
    }

    /**
     * Subclass hooks: assertConnectedToMDR calls connectMDR while mdr is null, close and
     * invalidate call closeDB, and the ConnectionInfo getters call isAliveDB.
     */
    protected abstract void connectMDR() throws BIResourceException;
    protected abstract void connectDB() throws BIResourceException;
    protected abstract void closeDB() throws BIResourceException;
    protected abstract boolean isAliveDB();
    
    private Attributes attributes = null;
    /**
     * Null until connected, and cleared again by close.
     */
    protected RelationalMDRConnection mdr = null;
    /**
     * Replaced by the constructors that take a Map; ConnectionInfo reads it once, at construction.
     */
    protected Properties properties = new Properties();
    protected BIConnection biConnection_;

    /**
     * These back the Attributes getters, and each call is forwarded at access time.
     */
    protected abstract String getAttributeEISProductName(); 
    protected abstract String getAttributeEISProductVersion(); 
    protected abstract String getAttributeUserName(); 
    
}

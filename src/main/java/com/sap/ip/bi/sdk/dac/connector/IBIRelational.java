package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.impl.BIEnumerationSupports;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Relational side of a connection: catalog, schema and table metadata, queries, result sets and
 * the native JDBC connection.
 */
public interface IBIRelational
{

    /**
     * <p>Features a relational connection may support</p>
     */
    public static final class Supports extends BIEnumerationSupports
    {

        /**
         * Private so only the constants below exist; callers compare them by identity.
         */
        private Supports(String name)
        {
            super(name);
        }
        /**
         * Feature flags to pass to supports(); each constant is a distinct instance.
         */
        public static final Supports JOIN = new Supports("JOIN");
		public static final Supports SUBSELECT = new Supports("SUBSELECT");
		public static final Supports ONLY_SELECT_OPTIONS_STYLE_WHERE = new Supports("ONLY_SELECT_OPTIONS_STYLE_WHERE");
		public static final Supports LOCAL_UPDATE = new Supports("LOCAL_UPDATE");
		public static final Supports WRITE_BACK = new Supports("WRITE_BACK");
    }

    /**
     * <p>Tells whether the given feature is supported</p>
     *
     * @param supports the feature to check
     */
    public Boolean supports(Supports supports) throws BIResourceException;

    /**
     * Returns the catalogs known to the connection.
     */
    public List getCatalog() throws BIResourceException;

    public List getSchema() throws BIResourceException;

    /**
     * The current catalog is the one set through setCurrentCatalog.
     */
    public Catalog getCurrentCatalog() throws BIResourceException;

    public void setCurrentCatalog(Catalog catalog) throws BIResourceException;

    /**
     * The current schema is the one set through setCurrentSchema.
     */
    public Schema getCurrentSchema() throws BIResourceException;

    public void setCurrentSchema(Schema schema) throws BIResourceException;

	/**
	 * Shortcuts to the TableType constants, so callers can build table type filters without
	 * importing TableType.
	 */
	public final static TableType SYSTEM_TABLE = TableType.SYSTEM_TABLE;
	public final static TableType TABLE = TableType.TABLE;
	public final static TableType VIEW = TableType.VIEW;
	/**
	 * The name is spelled GLOBAL_TEMPRARY; it points to TableType.GLOBAL_TEMPORARY, and callers
	 * use it as spelled.
	 */
	public final static TableType GLOBAL_TEMPRARY = TableType.GLOBAL_TEMPORARY;
	public final static TableType LOCAL_TEMPORARY = TableType.LOCAL_TEMPORARY;
	public final static TableType ALIAS = TableType.ALIAS;
	public final static TableType SYNONYM = TableType.SYNONYM;

    /**
     * <p>Returns the table meta object instances</p>
     *
     * @throws BIResourceException
     */
    public List getTable() throws BIResourceException;

    /**
     * <p>Returns the table type vocabulary</p>
     *
     * @throws BIResourceException
     */
    public List getTableTypes() throws BIResourceException;

    /**
     * <p>Returns the instance of IBIRelationalObjectFinder.
     *
     */
    public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException;

    /**
     * <p>Creates a new IBIQuery</p>
     *
     * @throws BIResourceException
     */
    public IBIQuery createQuery() throws BIResourceException;
    /**
     * <p>Returns the column meta object instances of the given table</p>
     *
     * @throws BIResourceException
     */
    public List getColumn(Table table) throws BIResourceException;

    /**
     * <p>Returns a result set for the given query</p>
     *
     * @throws BIResourceException
     */
    public ResultSet getResultSet(java.lang.Object query) throws BIResourceException;

    /**
     * Returns the query translated into the form the underlying source uses.
     */
    public Object getNativeRepresentation(IBIQuery query) throws BIResourceException;
    /**
     * <p>Returns a Ref Package instance for the given name</p>
     *
     * @throws BIResourceException
     */
    public RefPackage getRefPackage(String interfaceClass) throws BIResourceException;
    /**
     * <p>Returns a Native Connection instance </p>
     */
    public Connection getNativeJDBCConnection() throws BIRuntimeException, BIResourceException;

}

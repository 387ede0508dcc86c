package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.impl.FakeResultSet;
import com.sap.ip.bi.sdk.util.impl.FakeResultSetMetaData;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implementation of the ResultSet interface.
 * This implementation acts exclusively as a 
 * wrapper for a BIResultSetData instance.
 */
public class BIResultSet extends FakeResultSet implements IBIResultSet, IBISynchronizeCursor {


    /**
     * result set type of this instance
     */
    private final IBIResultSet.Type resultSetType;

    /**
     * The <code>BIResultSetData</code> instance used to back this
     * <code>BIResultSet</code>.
     */
    private IBIResultSetData row = null;


    /**
     *  Whether this <code>BIResultSet</code> is updateable. Updateable
     *  result sets are not supported, so this is always <code>false</code>.
     */
    private final boolean resultSetUpdateable;

    /**
     * Metadata for the columns in this <code>BIResultSet</code>.  May
     * not be <code>null</code>.
     */
    private IBIColumnMetaData[] metaData = null;

    /**
     * <code>BIResultSetMetaData</code> object to return from {@link
     * #getMetaData}.
     */
    private BIResultSetMetaData resultMeta = null;

    /**
     * Mapping between column names and column indexes for this
     * <code>BIResultSet</code>.  Keys are <code>String</code> objects
     * and values are <code>Integer</code> objects.  Used for
     * implementing {@link #findColumn}.
     */
    private Map colNameIndex = null;

    /**
     * value of the fetch direction which is returned by {@link #getFetchDirection}
     */
    private int fetchDirection = FETCH_UNKNOWN;

    /**
     * fetch size value; not used, the fetch size is delegated to the underlying data
     */
    private int fetchSize = 0;



    /**
     * Used to implement {@link #wasNull}.
     */
    private boolean wasNull = false;

    /**
     * if set to true the result set should always be synchronized immediately from the remote site
     */
    private boolean isSynchronized = false;

    /**
     * connectionInfo providing the locale for error messages
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * <p>Constructor necessary for subclasses that replicate the
     * result set interface.</p>
     */
    protected BIResultSet(){
        // Only the type and the updatable flag are set here. The row, metaData, colNameIndex and
        // resultMeta fields stay null, so a subclass using this constructor must override every
        // method that reads them.
        this.resultSetType = Type.UNRESTRICTED;
        this.resultSetUpdateable = false;
    }

    /**
     * <p>Constructor for <code>BIResultSet</code>.</p>
     *
     *
     * @param row <code>BIResultSetData</code> instance to use as a
     * cursor for this <code>BIResultSet</code>.
     *
     * @param metaData <code>IBIColumnMetaData</code> instances for the
     * columns in this <code>BIResultSet</code>.  Must not be
     * <code>null</code>.
     *
     * @param resultSetType the result set type of the new instance
     *
     * @param resultSetUpdateable if <code>true</code> and the data supports
     * updates, an exception is thrown since updates are not supported
     *
     * @exception SQLException if duplicate column names are detected.
     * Column names are compared using <code>equals</code>, not
     * <code>equalsIgnoreCase</code>, so they are case sensitive.
     */
    public BIResultSet(IBIResultSetData row,
                       IBIColumnMetaData[] metaData,
                       IBIResultSet.Type resultSetType,
                       boolean resultSetUpdateable)
        throws SQLException{

        assertResultSetType(resultSetType);
        this.resultSetType = resultSetType;
        
        // Updates are rejected only when the caller asks for them and the data reports
        // UPDATE_LOCAL or UPDATE_WRITETHROUGH support. In every other case the request is accepted
        // silently and the result set is read-only.
        if (resultSetUpdateable && row != null && (row.supports(IBIResultSetData.Supports.UPDATE_LOCAL) || row.supports(IBIResultSetData.Supports.UPDATE_WRITETHROUGH))) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
        }
        // The flag is forced to false whatever the caller passed. As a result, every update method
        // fails in assertUpdate before it reaches its own body.
        this.resultSetUpdateable = false; //updatable BIResultSet is not supported

        // This constructor never checks row for null. A null row only fails later, when a cursor
        // or getter call dereferences it.
        this.row = row;
        this.metaData = metaData;

        // Maps each column name to its 1-based JDBC index. For columns "A" and "B" the map holds
        // A→1 and B→2.
        colNameIndex = new HashMap();

        if (metaData != null) {
            for (int i = 0; i < metaData.length; i++) {
                String colName = metaData[i].getColumnName();
                // HashMap.put returns the previous value for the key, so a non-null result means
                // the name already appeared. Names are compared with equals, so "a" and "A" are
                // different keys.
                if (colNameIndex.put(colName, new Integer(i + 1)) != null) {
                    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2001" , new Object[]{colName}); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            // The metadata wrapper keeps no copy of the columns. Each call reads the live metaData
            // array of this instance.
            resultMeta = new BIResultSetMetaData();
        } else {
            //metaData must not be null
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002"); //$NON-NLS-1$
        }

    }


    /**
     * 
     * <p>Constructor for <code>BIResultSet</code>.</p>
     *
     * @param connectionInfo
     *        Defines the locale used for error messages. Must not be <code>null</code>.
     *
     * @param row <code>BIResultSetData</code> instance to use as a
     * cursor for this <code>BIResultSet</code>.
     *
     * @param metaData <code>IBIColumnMetaData</code> instances for the
     * columns in this <code>BIResultSet</code>.  Must not be
     * <code>null</code>.
     *
     * @param resultSetType the result set type of the new instance
     *
     * @param resultSetUpdateable if <code>true</code> and the data supports
     * updates, an exception is thrown since updates are not supported
     *
     * @exception SQLException if duplicate column names are detected.
     * Column names are compared using <code>equals</code>, not
     * <code>equalsIgnoreCase</code>, so they are case sensitive.
     */
	public BIResultSet(IBIConnectionInfo connectionInfo,
	                   IBIResultSetData row,
	                   IBIColumnMetaData[] metaData,
	                   IBIResultSet.Type resultSetType,
	                   boolean resultSetUpdateable) throws SQLException {
	    
	    // connectionInfo must be assigned before anything else, because every following check
	    // builds its error message from connectionInfo.getLocale().
	    this.connectionInfo = connectionInfo;
	    // The null check has to run before assertResultSetType. Otherwise a null connectionInfo
	    // would surface as a NullPointerException inside the error path instead of the intended
	    // runtime exception.
	    assertConnectionInfo();

        assertResultSetType(resultSetType);
        this.resultSetType = resultSetType;
        
        // Same rule as the other full constructor: updates are refused only when requested and
        // supported by the data, and otherwise ignored.
        if (resultSetUpdateable && row != null && (row.supports(IBIResultSetData.Supports.UPDATE_LOCAL) || row.supports(IBIResultSetData.Supports.UPDATE_WRITETHROUGH))) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
        }
        this.resultSetUpdateable = false; //updatable BIResultSet is not supported

	    this.row = row;
	    this.metaData = metaData;

        colNameIndex = new HashMap();

        if (metaData != null) {
            for (int i = 0; i < metaData.length; i++) {
                String colName = metaData[i].getColumnName();
                // Duplicate column names abort construction with the offending name in the
                // message. The map is left partially filled, but the object is never returned.
                if (colNameIndex.put(colName, new Integer(i + 1)) != null) {
                    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2001" , new Object[]{colName}); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            resultMeta = new BIResultSetMetaData();
        } else {
            //metaData must not be null
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002"); //$NON-NLS-1$
        }

    }
    
    /**
     * Constructor with default result set type and concurrency
     * @param row <code>BIResultSetData</code> instance to use as a
     * cursor for this <code>BIResultSet</code>.
     *
     * @param metaData <code>IBIColumnMetaData</code> instances for the
     * columns in this <code>BIResultSet</code>.  Must not be
     * <code>null</code>.
     *
     * @exception SQLException if duplicate column names are detected.
     * Column names are compared using <code>equals</code>, not
     * <code>equalsIgnoreCase</code>, so they are case sensitive.
     */
    public BIResultSet(IBIResultSetData row,
                       IBIColumnMetaData[] metaData) throws SQLException {
        // Defaults to UNRESTRICTED, so both access and navigation checks pass. Updates are not
        // requested.
        this(row, metaData, Type.UNRESTRICTED, false);
    }
    
    /**
     * Constructor with default result set type and concurrency
     * 
     * @param connectionInfo
     *        Defines the locale used for error messages.
     * @param row <code>BIResultSetData</code> instance to use as a
     * cursor for this <code>BIResultSet</code>.
     *
     * @param metaData <code>IBIColumnMetaData</code> instances for the
     * columns in this <code>BIResultSet</code>.  Must not be
     * <code>null</code>.
     *
     * @exception SQLException if duplicate column names are detected.
     * Column names are compared using <code>equals</code>, not
     * <code>equalsIgnoreCase</code>, so they are case sensitive.
     */
    public BIResultSet(IBIConnectionInfo connectionInfo, 
                       IBIResultSetData row,
                       IBIColumnMetaData[] metaData) throws SQLException {
        // Defaults to UNRESTRICTED and not updatable, with the locale taken from the given
        // connectionInfo.
        this(connectionInfo, row, metaData, Type.UNRESTRICTED, false);
    }
    
    /**
     * returns the type of the resultset
     * 
     * @return returns the result set type of this instance
     */
    protected Type getResultSetType() {
        return resultSetType;
    }
    
    /**
     * <p>If synchronize is true this instance should always be synchronized</p>
     * @param synchronize if true, the instance should always be synchronized immediately
     * @throws SQLException always, since this is not supported
     */
    public void setSynchronized(boolean synchronize) throws SQLException {
        // note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }
    
    /**
     * <p>Returns true, if the <code>ResultSet</code> is Synchronized.</p> 
     * @return true, if the result set is synchronized
     * @throws SQLException always, since this is not supported
     */
    public boolean isSynchronized() throws SQLException {
        // note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }
    
    /**
     * <p>Synchronizes the <tt>ResultSet</tt> manually.</p>
     */
    public void synchronize() throws SQLException {
        // isSynchronized starts false and is never set true in this class, because setSynchronized
        // always throws. Within this class synchronize therefore returns without doing anything.
        if (this.isSynchronized) {
            // note: not supported
            throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
        }
    }
    
    /**
     * <p>Moves the cursor to the given row number in this ResultSet object and synchronize the ResultSet</p>
     * @param rowNumber The row number to move to
     * @throws SQLException
     */
    public boolean synchAbsolute(int rowNumber) throws SQLException {
        try {
            // The synch* methods skip assertNavigation and synchronize. They move the underlying
            // data directly and wrap failures with result_6001.
            return row.absolute(rowNumber);
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }      
    }
    
    /**
     * <p>Moves the cursor a relative number of rows (positive or negative) and synchronize the ResultSet</p>
     * @param rowOffset the number of rows to move
     * @throws SQLException
     */
    public boolean synchRelative(int rowOffset) throws SQLException {
        try {
            return row.relative(rowOffset);
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }           
    }
    /**
     * <p>Moves the cursor to just before the first row in this ResultSet object and synchronize the ResultSet</p> 
     * @throws SQLException
     */
    public void synchBeforeFirst() throws SQLException {
        try {
            row.beforeFirst();
            return;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }           
    }
    /**
     * <p>Moves the cursor to just after the last row in this ResultSet object and synchronize the ResultSet.</p>
     * @throws SQLException
     */ 
    public void synchAfterLast() throws SQLException {
        try {
            row.afterLast();
            return;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }           
    }
    /**
     * <p>Gets the current row number.</p>
     * @return row number
     */
    public int synchGetRow() throws SQLException {
        try {
            return row.getRow();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }           
    }
    
    /**
     * <p>Gets the the number of columns.</p>
     * @throws SQLException
     * @return column count
     */
    public int synchGetColumnCount() throws SQLException {
        // This is the length of the metaData array, read through the metadata wrapper. It does not
        // touch the cursor.
        return resultMeta.getColumnCount();
    }
    
    /**
     * <p>Gets the number of rows and synchronize the ResultSet</p>
     * @return rowCount
     * @throws SQLException
     */
    public int synchGetRowCount() throws SQLException {
        try {
            return row.getRowCount();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }           
    }
    
    /**
     * <p>Moves the cursor down one row from its current position.</p>
     */
    public boolean next() throws SQLException {

        assertNavigation();

        // next is relative(1). relative checks navigation again and calls synchronize after the
        // move.
        return relative(1);
    }

    /**
     *  Closes the resultset and it's underlying resources
     */
    public void close() throws SQLException {

        try {
            // The data is closed first, and synchronize runs only if close did not throw.
            row.close();
            synchronize();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }
    }

    /**
     * <p>Reports whether the last column read has a value of SQL NULL.</p>
     *
     * @return <code>true</code> if the last column value read was SQL
     * NULL and <code>false</code> otherwise
     * @exception BISQLException if a database access error occurs.
     */
    public boolean wasNull() throws SQLException {

        assertAccess();

        // This reports whichever getter ran last on this instance. Any getter that read the
        // column, including one that then failed its type check, has already updated it.
        return wasNull;
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.lang.String</code> in the Java
     * programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public String getString(int columnIndex) throws SQLException  {

        assertAccess();

        try {
            // Column indexes are 1-based and passed to the data unchanged.
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            // wasNull is cleared before the type check. A getter that then throws on a type
            // mismatch still leaves wasNull false.
            wasNull = false;
            // Any non-null value is accepted here and converted with toString, unlike the typed
            // getters, which require an exact wrapper class.
            return col.toString();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            // This also catches exceptions thrown inside the try by this method itself. A
            // data-layer failure keeps its own message, while anything else is wrapped as
            // result_2004.
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>boolean</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is <code>false</code>
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public boolean getBoolean(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return false;
            }
            wasNull = false;
            // No conversion is attempted. The value must already be a Boolean, so a String "true"
            // or an Integer 1 is rejected.
            if (!(col instanceof Boolean)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Boolean.class} ); //$NON-NLS-1$
            }

            // SQL NULL was handled above by returning false. Callers must check wasNull to tell a
            // NULL apart from a stored false.
            return ((Boolean) col).booleanValue();
        } catch (BIResultSetDataException ex1) {
            throw new BISQLException(connectionInfo.getLocale(), ex1);
        } catch (Exception ex2) {
            // The type-mismatch exception thrown in the try also lands here and is wrapped as
            // result_2004, with the original kept as the cause.
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , ex2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>byte</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public byte getByte(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0;
            }
            wasNull = false;
            // An exact Byte is required. An Integer or Short holding a small number is rejected
            // rather than narrowed.
            if (!(col instanceof Byte)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Byte.class}); //$NON-NLS-1$
            }

            return ((Byte) col).byteValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>short</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public short getShort(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0;
            }
            wasNull = false;
            // An exact Short is required. A Byte or an Integer is not widened or narrowed.
            if (!(col instanceof Short)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Short.class}); //$NON-NLS-1$
            }

            return ((Short) col).shortValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as an <code>int</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public int getInt(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0;
            }
            wasNull = false;
            // An exact Integer is required. A Long, Short or BigDecimal value fails here, even
            // when it fits in an int.
            if (!(col instanceof Integer)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Integer.class}); //$NON-NLS-1$
            }

            return ((Integer) col).intValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>long</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public long getLong(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0;
            }
            wasNull = false;
            // An exact Long is required. An Integer column is not widened, so getLong on it
            // throws.
            if (!(col instanceof Long)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Long.class}); //$NON-NLS-1$
            }

            return ((Long) col).longValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>float</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public float getFloat(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0;
            }
            wasNull = false;
            // An exact Float is required. A Double value is not narrowed.
            if (!(col instanceof Float)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Float.class});   //$NON-NLS-1$
            }

            return ((Float) col).floatValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>double</code> in the Java programming
     * language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public double getDouble(int columnIndex) throws SQLException  {

        assertAccess();
        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return 0.0;
            }
            wasNull = false;
            // An exact Double is required. A Float or BigDecimal value is not converted.
            if (!(col instanceof Double)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Double.class}); //$NON-NLS-1$
            }

            return ((Double) col).doubleValue();
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.math.BigDecimal</code> in the
     * Java programming language, with the number of digits after the decimal
     * point specified in the argument <code>scale</code>.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param scale the exact number of digits after the
     * decimal point
     * @return the column value; if the value is SQL NULL, <code>null</code> is
     * returned
     *
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            wasNull = false;
            // The value must already be a BigDecimal. Double values are not converted.
            if (!(col instanceof BigDecimal)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), BigDecimal.class}); //$NON-NLS-1$
            }
            BigDecimal value = (BigDecimal) col;
            try {

                // setScale without a rounding mode throws ArithmeticException when digits would be
                // lost. For example, 1.25 to scale 1 throws, while 1.2 to scale 3 gives 1.200.
                value = value.setScale(scale);
            } catch (ArithmeticException ae) {
                // A scale that would need rounding is reported as an SQL exception with the
                // ArithmeticException as its cause.
                throw new BISQLException(connectionInfo.getLocale(), ae);
            }

            return value;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>byte</code> array in the Java
     * programming language. The bytes represent the raw values returned by
     * the driver.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public byte[] getBytes(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            wasNull = false;
            // The data must deliver a boxed Byte array (Byte[]). A primitive byte[] does not match
            // this check and is rejected.
            if (!(col instanceof Byte[])) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" ,new Object[] {col.getClass(), "[" + Byte.class + ";"});  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
            }

            // Copies into a new primitive array by unboxing each element. The caller receives a
            // separate array from the one held by the data.
            byte[] res = new byte[((Byte[]) col).length];
            for (int i = 0; i < res.length; i++) {

                res[i] = ((Byte[]) col)[i];
            }

            return res;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Date</code> in the Java
     * programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     *
     */
    public java.sql.Date getDate(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            wasNull = false;
            // Must be a java.sql.Date. A java.util.Date or a Timestamp value is rejected.
            if (!(col instanceof java.sql.Date)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Date.class}); //$NON-NLS-1$
            }

            return (Date) col;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Time</code> in the Java
     * programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public java.sql.Time getTime(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            wasNull = false;
            // Must be a java.sql.Time. No conversion from Timestamp or String is done.
            if (!(col instanceof java.sql.Time)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Time.class}); //$NON-NLS-1$
            }

            return (Time) col;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Timestamp</code> in the Java
     * programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            }
            wasNull = false;
            // Must be a Timestamp. A java.sql.Date value is rejected.
            if (!(col instanceof Timestamp)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), Timestamp.class}); //$NON-NLS-1$
            }

            return (Timestamp) col;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of ASCII characters.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        // The access check runs first, so a type without access rights gets result_2013 rather
        // than the unsupported-feature message.
        assertAccess();
        // note: function is not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of two byte Unicode characters.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     * @deprecated
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        assertAccess();
        // note: function is not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of uninterpreted bytes.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        assertAccess();
        // note: function is not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>String</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public String getString(String columnLabel) throws SQLException {
        // The access check runs before the name lookup. On a NAVIGATION-only result set, an
        // unknown name still reports the access error.
        assertAccess();
        // The name is resolved through colNameIndex, which holds column names, not labels, and is
        // case sensitive.
        return getString(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>boolean</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is <code>false</code>
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public boolean getBoolean(String columnLabel) throws SQLException {
        assertAccess();
        return getBoolean(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>byte</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public byte getByte(String columnLabel) throws SQLException {
        assertAccess();
        return getByte(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>short</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public short getShort(String columnLabel) throws SQLException {
        assertAccess();
        return getShort(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as an <code>int</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public int getInt(String columnLabel) throws SQLException {
        assertAccess();
        return getInt(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>long</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public long getLong(String columnLabel) throws SQLException {
        assertAccess();
        return getLong(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>float</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public float getFloat(String columnLabel) throws SQLException {
        assertAccess();
        return getFloat(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>double</code> in the Java programming
     * language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is 0
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public double getDouble(String columnLabel) throws SQLException {
        assertAccess();
        return getDouble(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.math.BigDecimal</code> in the
     * Java programming language, with the number of digits after the decimal
     * point specified in the argument <code>scale</code>.</p>
     *
     * @param columnLabel the name of the column
     * @param scale the exact number of digits after the
     * decimal point
     * @return the column value; if the value is SQL NULL, <code>null</code> is
     * returned
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        assertAccess();
        return getBigDecimal(findColumn(columnLabel), scale);
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>byte</code> array in the Java
     * programming language. The bytes represent the raw values returned by the
     * driver.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     * @exception BISQLException if the column's metadata indicates an
     * incompatible Java type given the scale obtained in the metadata
     */
    public byte[] getBytes(String columnLabel) throws SQLException {
        assertAccess();
        return getBytes(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Date</code> in the Java
     * programming language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public Date getDate(String columnLabel) throws SQLException {
        assertAccess();
        return getDate(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Time</code> in the Java
     * programming language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public Time getTime(String columnLabel) throws SQLException {
        assertAccess();
        return getTime(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.sql.Timestamp</code> in the Java
     * programming language.</p>
     *
     * @param columnLabel the name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code>
     * @exception BISQLException if a database access error occurs
     */
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        assertAccess();
        return getTimestamp(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of ASCII characters.</p>
     *
     * @param columnLabel the name of the column
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     */
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        assertAccess();
        return getAsciiStream(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of two byte Unicode characters.</p>
     *
     * @param columnLabel the name of the column
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     * @deprecated
     */
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        assertAccess();
        return getUnicodeStream(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a stream of uninterpreted bytes.</p>
     *
     * @param columnLabel the name of the column
     * @return a Java <code>InputStream</code> object that contains the column
     * value
     * @exception BISQLException always, since this is not supported
     */
    public InputStream getBinaryStream(String columnLabel) throws SQLException{
        assertAccess();
        return getBinaryStream(findColumn(columnLabel));
    }

    /**
     * <p>Retrieves the first warning reported by calls on this <code>ResultSet</code>
     * object.</p>
     *
     * @return the first SQLWarning object or <code>null</code>
     * if there are no warnings
     * @exception BISQLException always, since this is not supported
     */
    public SQLWarning getWarnings() throws SQLException {
        //note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Clears all warnings reported on this <code>ResultSet</code> object.</p>
     *
     * @exception BISQLException always, since this is not supported
     */
    public void clearWarnings() throws SQLException {
        //note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the name of the SQL cursor used by this <code>ResultSet</code>
     * object.</p>
     *
     * @return the SQL name for this <code>ResultSet</code> object's cursor
     * @exception BISQLException always, since this is not supported
     */
    public String getCursorName() throws SQLException {
        //note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the number, types and properties of a <code>ResultSet</code>
     * object's columns.</p>
     *
     * @return the description of a <code>ResultSet</code> object's columns
     * @exception BISQLException if a database access error occurs
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        // There is no access or navigation check, so metadata is available for every result set
        // type.
        return resultMeta;
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as an <code>Object</code> in the Java programming
     * language. If the value is an SQL <code>NULL</code>, the driver returns a
     * Java <code>null</code>. The object is returned as provided by the
     * underlying data, without conversion.</p>
     *
     * @exception BISQLException if a database access error occurs
     * @param columnIndex the first column is 1, the second is 2
     * @return a <code>java.lang.Object</code> holding the column value
     */
    public Object getObject(int columnIndex) throws SQLException {
        assertAccess();

        try {
            // The value is returned exactly as the data delivers it. Only wasNull is updated.
            Object col = row.getObject(columnIndex);

            if (col == null) {
                wasNull = true;
            } else {
                wasNull = false;
            }

            return col;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        }
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as an <code>Object</code> in the Java programming
     * language. If the value is an SQL <code>NULL</code>, the driver returns a
     * Java <code>null</code>.</p>
     *
     * @param columnLabel the name of the column
     * @return an <code>Object</code> holding the column value
     * @exception BISQLException if a database access error occurs
     */
    public Object getObject(String columnLabel) throws SQLException {
        assertAccess();
        return getObject(findColumn(columnLabel));
    }

    /**
     * <p>Maps the given <code>ResultSet</code> column name to its
     * <code>ResultSet</code> column index.</p>
     *
     * @param columnLabel the name of the column
     * @return the column index of the given column name
     * @throws BISQLException if the <code>ResultSet</code> object does not contain <code>columnLabel</code>
     */
    public int findColumn(String columnLabel) throws SQLException {
        // The lookup is exact and case sensitive, with no fallback to labels or to
        // equalsIgnoreCase. An unknown name throws result_2008 carrying the name.
        if (colNameIndex.containsKey(columnLabel))
            return ((Integer) colNameIndex.get(columnLabel)).intValue();
        else
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2008" , new Object[] {columnLabel}); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.io.Reader</code> object.</p>
     *
     * @exception BISQLException always, since this is not supported
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        assertAccess();
        // Not supported for any column. It always fails after the access check.
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.io.Reader</code> object.</p>
     *
     * @exception BISQLException always, since this is not supported
     */
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        assertAccess();
        return getCharacterStream(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> as a <code>java.math.BigDecimal</code> 
     * with full precision.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value (full precision);
     * if the value is SQL NULL, the value returned is <code>null</code> in the
     * Java programming language.
     * @exception BISQLException if a database access error occurs
     *
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {

        assertAccess();

        try {
            Object col = row.getObject(columnIndex);
            if (col == null) {
                wasNull = true;
                return null;
            } else {
                wasNull = false;
            }
            // The value must already be a BigDecimal. It is returned without changing its scale.
            if (!(col instanceof BigDecimal)) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005" , new Object[] {col.getClass(), BigDecimal.class});  //$NON-NLS-1$
            }

            return (BigDecimal) col;
        } catch (BIResultSetDataException e1) {
            throw new BISQLException(connectionInfo.getLocale(), e1);
        } catch (Exception e2) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004" , e2); //$NON-NLS-1$
        } 
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.math.BigDecimal</code> with full
     * precision.</p>
     *
     * @exception BISQLException if a database access error occurs
     */
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        assertAccess();
        return getBigDecimal(findColumn(columnLabel));
    }

    /**
     * <p>Returns <code>true</code> if the cursor is before the first row in
     * this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>true</code> if the cursor is before the first row;
     * <code>false</code> if the cursor is at any other position or the result
     * set contains no rows
     * @exception BISQLException if a database access error occurs
     */
    public boolean isBeforeFirst() throws SQLException {

        assertNavigation();

        try {
            return row.isBeforeFirst();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Returns <code>true</code> if the cursor is after the last row in
     * this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>true</code> if the cursor is after the last row;
     * <code>false</code> if the cursor is at any other position or the result
     * set contains no rows
     * @exception BISQLException if a database access error occurs
     */
    public boolean isAfterLast() throws SQLException {
        assertNavigation();

        try {
            return row.isAfterLast();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Returns <code>true</code> if the cursor is on the first row of
     * this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>true</code> if the cursor is on the first row;
     * <code>false</code> otherwise
     * @exception BISQLException if a database access error occurs
     */
    public boolean isFirst() throws SQLException {
        assertNavigation();

        try {
            return row.isFirst();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Returns <code>true</code> if the cursor is on the last row of
     * this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>true</code> if the cursor is on the last row;
     * <code>false</code> otherwise
     * @exception BISQLException if a database access error occurs
     */
    public boolean isLast() throws SQLException {
        assertNavigation();

        try {
            return row.isLast();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to just before the first row in this ResultSet
     * object.</p>
     *
     * @exception BISQLException if a database access error occurs
     */
    public void beforeFirst() throws SQLException {

        assertNavigation();

        try {
            row.beforeFirst();
            // A failure inside synchronize is thrown directly as an SQLException. Only data-layer
            // exceptions are wrapped.
            synchronize();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to just after the last row in this ResultSet
     * object.</p>
     *
     * @exception BISQLException if a database access error occurs
     */
    public void afterLast() throws SQLException {

        assertNavigation();

        try {
            row.afterLast();
            synchronize();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to the first row in this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>true</code> if the cursor is on a valid row;
     * <code>false</code> if there are no rows in the result set.
     * @exception BISQLException if a database access error occurs
     */
    public boolean first() throws SQLException {

        assertNavigation();

        try {
            // The move result is captured before synchronize, so the return value reflects the
            // data's answer.
            boolean ret = row.first();
            synchronize();
            return ret;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to the last row in this <code>ResultSet</code> object.</p>
     *
     * @return <code>true</code> if the cursor is on a valid row;
     * <code>false</code> if there are no rows in the result set.
     * @exception BISQLException if a database access error occurs
     */
    public boolean last() throws SQLException {

        assertNavigation();

        try {
            boolean ret = row.last();
            synchronize();
            return ret;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Gets the current row number.  The first row is number 1, the second
     * number 2, and so on.</p>
     *
     * @return the current row number; <code>0</code> if there is no current row
     * @exception BISQLException if a database access error occurs
     */
    public int getRow() throws SQLException {

        assertNavigation();

        try {
            return row.getRow();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to the given row number in this ResultSet object.</p>
     *
     * @param rowNumber The row number to move to
     * @return <code>true</code> if the cursor is on the result set;
     * <code>false</code> otherwise
     * @exception BISQLException if a database access error occurs
     */
    public boolean absolute(int rowNumber) throws SQLException {

        assertNavigation();

        try {
            boolean ret;

        	// Row numbering follows the underlying data, which receives the number unchanged.
        	ret = row.absolute(rowNumber);
                synchronize();

            return ret;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor a relative number of rows (positive or negative).</p>
     *
     * @param rowOffset the number of rows to move
     * @return <code>true</code> if the cursor is on the result set;
     * <code>false</code> otherwise
     * @exception BISQLException if a database access error occurs
     */
    public boolean relative(int rowOffset) throws SQLException {

        assertNavigation();

        try {
            // Negative offsets move backwards. next and previous both route through here.
            boolean ret = row.relative(rowOffset);
            synchronize();
            return ret;
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Moves the cursor to the previous row in this ResultSet object.</p>
     *
     * @exception BISQLException if a database access error occurs
     */
    public boolean previous() throws SQLException {
        assertNavigation();
        // previous is relative(-1), so the navigation check runs twice.
        return relative(-1);
    }

    /**
     * <p>Gives a hint as to the direction in which the rows in this
     * <tt>ResultSet</tt> object will be processed.</p>
     *
     * @param direction an <code>int</code> specifying the suggested
     * fetch direction; one of <code>ResultSet.FETCH_FORWARD</code>,
     * <code>ResultSet.FETCH_REVERSE</code>, or <code>ResultSet.FETCH_UNKNOWN</code>
     * @exception BISQLException if the direction is not one of these values
     */
    public void setFetchDirection(int direction) throws SQLException {
        // Only the three JDBC constants are accepted. Any other value throws result_2007 and
        // leaves the previous direction in place.
        if (direction != FETCH_FORWARD && direction != FETCH_REVERSE && direction != FETCH_UNKNOWN) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2007", new Object[] { new Integer(direction) }); //$NON-NLS-1$
        }

        // The direction is only stored and returned. It is not passed to the underlying data.
        this.fetchDirection = direction;
    }

    /**
     * <p>Retrieves the direction for fetching rows from
     * this <tt>ResultSet</tt> object.</p>
     *
     * @return the current fetch direction for this <tt>ResultSet</tt> object 
     * @exception BISQLException if a database access error occurs
     */
    public int getFetchDirection() throws SQLException {
        return fetchDirection;
    };

    /**
     * <p>Gives a hint as to the number of rows that should
     * be fetched when more rows are needed for this
     * <code>BIResultSet</code> object. The value is passed on to the
     * underlying result set data.</p>
     *
     * @param size the number of rows to fetch
     * @exception BISQLException if a database access error occurs
     * @see #getFetchSize
     */
    public void setFetchSize(int size) throws SQLException {
        try {
            // The fetch size is delegated to the data, and the local fetchSize field is not
            // consulted.
            row.setFetchSize(size);
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Retrieves the fetch size for this
     * <code>ResultSet</code> object.</p>
     *
     * @return the current fetch size for this <tt>ResultSet</tt> object 
     * @exception BISQLException if a database access error occurs
     * @see #setFetchSize
     */
    public int getFetchSize() throws SQLException {
        try {
            return row.getFetchSize();
        } catch (BIResultSetDataException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Retrieves the type of this <code>BIResultSet</code> object.</p>
     *
     * @return <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>
     * @exception BISQLException if a database access error occurs
     */
    public int getType() throws SQLException {
        // This constant is returned regardless of the IBIResultSet.Type given at construction.
        return BIResultSet.TYPE_SCROLL_INSENSITIVE;
    }

    /**
     * <p>Retrieves the concurrency mode of this <tt>ResultSet</tt> object.</p>
     *
     * @return <code>ResultSet.CONCUR_READ_ONLY</code>
     * @exception BISQLException if a database access error occurs
     */
    public int getConcurrency() throws SQLException {
        // This is always read-only, consistent with resultSetUpdateable being forced to false.
        return BIResultSet.CONCUR_READ_ONLY;
    }

    /**
     * <p>Determines whether the current row has been updated.</p>
     *
     * @return <code>true</code> if the current row was updated;
     * <code>false</code> otherwise
     * @exception BISQLException if the result set is not updateable
     */
    public boolean rowUpdated() throws SQLException {
        // assertUpdate always throws here, so the return false below is not reached.
        assertUpdate();

        // note: function is not supported
        return false;
    }

    /**
     * <p>Retrieves whether the current row has had an insertion.</p>
     *
     * @return <code>true</code> if a row has had an insertion and an insertion
     * has been detected; <code>false</code> otherwise
     * @exception BISQLException if the result set is not updateable
     */
    public boolean rowInserted() throws SQLException {
        assertUpdate();

        // note: function is not supported
        return false;
    }

    /**
     * <p>Retrieves whether the current row has been deleted.</p>
     *
     * @return <code>true</code> if the current row has been deleted and the deletion
     * has been detected; <code>false</code> otherwise
     * @exception BISQLException if the result set is not updateable
     */
    public boolean rowDeleted() throws SQLException {
        assertUpdate();

        // note: function is not supported
        return false;
    }

    /**
     * <p>Gives a nullable column a <tt>null</tt> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateNull(int columnIndex) throws SQLException {
        assertUpdate();

        // assertUpdate already throws, because the result set is never updatable. This line
        // repeats the same message.
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>boolean</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBoolean(int columnIndex, boolean value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>byte</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateByte(int columnIndex, byte value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>short</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateShort(int columnIndex, short value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with an <code>int</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateInt(int columnIndex, int value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>long</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateLong(int columnIndex, long value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>float</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateFloat(int columnIndex, float value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>double</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateDouble(int columnIndex, double value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>java.math.BigDecimal</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>String</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateString(int columnIndex, String value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>byte</code> array value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBytes(int columnIndex, byte[] value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Date</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateDate(int columnIndex, Date value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Time</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateTime(int columnIndex, Time value) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Timestamp</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with an ascii stream value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a binary stream value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBinaryStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a character stream value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with an <code>Object</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param scale the number of digits after the decimal point
     * @exception BISQLException always, since updates are not supported
     */
    public void updateObject(int columnIndex, Object value, int scale) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with an <code>Object</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @exception BISQLException always, since updates are not supported
     */
    public void updateObject(int columnIndex, Object value) throws SQLException {

        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Gives a nullable column a <tt>null</tt> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateNull(String columnLabel) throws SQLException {
        assertUpdate();
        // assertUpdate throws before the name lookup, so an unknown column name is never reported.
        updateNull(findColumn(columnLabel));
    }

    /**
     * <p>Updates the designated column with a <code>boolean</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBoolean(String columnLabel, boolean value) throws SQLException {
        assertUpdate();
        updateBoolean(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>byte</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateByte(String columnLabel, byte value) throws SQLException {
        assertUpdate();
        updateByte(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>short</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateShort(String columnLabel, short value) throws SQLException {
        assertUpdate();
        updateShort(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with an <code>int</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateInt(String columnLabel, int value) throws SQLException {
        assertUpdate();
        updateInt(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>long</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateLong(String columnLabel, long value) throws SQLException {

        assertUpdate();
        updateLong(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>float</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateFloat(String columnLabel, float value) throws SQLException {

        assertUpdate();
        updateFloat(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>double</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateDouble(String columnLabel, double value) throws SQLException {

        assertUpdate();
        updateDouble(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>java.math.BigDecimal</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {

        assertUpdate();
        updateBigDecimal(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>String</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateString(String columnLabel, String value) throws SQLException {

        assertUpdate();
        updateString(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>byte</code> array value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBytes(String columnLabel, byte[] value) throws SQLException {
        assertUpdate();
        updateBytes(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Date</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateDate(String columnLabel, Date value) throws SQLException {

        assertUpdate();
        updateDate(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Time</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateTime(String columnLabel, Time value) throws SQLException {
        assertUpdate();
        updateTime(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with a <code>java.sql.Timestamp</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {

        assertUpdate();
        updateTimestamp(findColumn(columnLabel), value);
    }

    /**
     * <p>Updates the designated column with an ascii stream value.</p>
     *
     * @param columnLabel the name of the column
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateAsciiStream(String columnLabel, InputStream inputStream, int length) throws SQLException {

        assertUpdate();
        updateAsciiStream(findColumn(columnLabel), inputStream, length);
    }

    /**
     * <p>Updates the designated column with a binary stream value.</p>
     *
     * @param columnLabel the name of the column
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBinaryStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
        assertUpdate();
        updateBinaryStream(findColumn(columnLabel), inputStream, length);
    }

    /**
     * <p>Updates the designated column with a character stream value.</p>
     *
     * @param columnLabel the name of the column
     * @param length the length of the stream
     * @exception BISQLException always, since updates are not supported
     */
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {

        assertUpdate();
        updateCharacterStream(findColumn(columnLabel), reader, length);
    }

    /**
     * <p>Updates the designated column with an <code>Object</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @param scale the number of digits after the decimal point
     * @exception BISQLException always, since updates are not supported
     */
    public void updateObject(String columnLabel, Object value, int scale) throws SQLException {

        assertUpdate();
        updateObject(findColumn(columnLabel), value, scale);
    }

    /**
     * <p>Updates the designated column with an <code>Object</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @exception BISQLException always, since updates are not supported
     */
    public void updateObject(String columnLabel, Object value) throws SQLException {

        assertUpdate();
        updateObject(findColumn(columnLabel), value);
    }

    /**
     * <p>Inserts the contents of the insert row into this <code>ResultSet</code>
     * object and into the database.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void insertRow() throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the underlying database with the new contents of the
     * current row of this <code>ResultSet</code> object.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void updateRow() throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Deletes the current row from this <code>ResultSet</code> object
     * and from the underlying database.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void deleteRow() throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Refreshes the current row with its most recent value in
     * the database.</p>
     *
     * @exception BISQLException always, since this is not supported
     */
    public void refreshRow() throws SQLException {
        assertUpdate();

        // This uses its own message key, result_2009. It is reached only if assertUpdate passes,
        // which it never does in this class.
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2009"); //$NON-NLS-1$
    }

    /**
     * <p>Cancels the updates made to a row.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void cancelRowUpdates() throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Moves the cursor to the insert row.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void moveToInsertRow() throws SQLException {
        assertUpdate();
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Moves the cursor to the current cursor position, which is
     * usually the current row.</p>
     *
     * @exception BISQLException always, since updates are not supported
     */
    public void moveToCurrentRow() throws SQLException {
        assertUpdate();

        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the <code>Statement</code> object that produced this <code>BIResultSet</code>
     * object.</p>
     *
     * @exception BISQLException always, since this is not supported
     */
    public Statement getStatement() throws SQLException {
        //note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column using the given type map.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param map jdbcType, fully-qualified class name
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        // The type map is ignored, and the call always fails after the access check.
        assertAccess();
        //note: not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column as a <code>Ref</code> object.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Ref getRef(int columnIndex) throws SQLException {
        assertAccess();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column as a <code>Blob</code> object.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        assertAccess();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column as a <code>Clob</code> object.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Clob getClob(int columnIndex) throws SQLException {
        assertAccess();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column as an <code>Array</code> object.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Array getArray(int columnIndex) throws SQLException {
        assertAccess();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000"); //$NON-NLS-1$
    }

    /**
     * <p>Gets the value of the designated column using the given type map.</p>
     *
     * @param columnLabel the name of the column
     * @param map jdbcType, fully-qualified class name
     * @return the column value.
     * @exception BISQLException always, since this is not supported
     */
    public Object getObject(String columnLabel, Map map) throws SQLException {
        assertAccess();
        // The name is resolved first. The index overload then throws the unsupported-feature
        // error.
        return getObject(findColumn(columnLabel), map);
    }

    /**
     * <p>Gets the value of the designated column as a <code>Ref</code> object.</p>
     *
     * @param columnLabel the name of the column
     * @return a Ref type.
     * @exception BISQLException always, since this is not supported
     */
    public Ref getRef(String columnLabel) throws SQLException {
        assertAccess();
        //Not supported
        return getRef(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column as a <code>Blob</code> object.</p>
     *
     * @param columnLabel the name of the column
     * @return a Blob type.
     * @exception BISQLException always, since this is not supported
     */
    public Blob getBlob(String columnLabel) throws SQLException {
        assertAccess();
        //Not supported
        return getBlob(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column as a <code>Clob</code> object.</p>
     *
     * @param columnLabel the name of the column
     * @return a Clob type.
     * @exception BISQLException always, since this is not supported
     */
    public Clob getClob(String columnLabel) throws SQLException {
        assertAccess();
        //Not supported
        return getClob(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column as an <code>Array</code> object.</p>
     *
     * @param columnLabel the name of the column
     * @return an Array type.
     * @exception BISQLException always, since this is not supported
     */
    public Array getArray(String columnLabel) throws SQLException {
        assertAccess();
        // Not supported
        return getArray(findColumn(columnLabel));
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Date</code> object in the
     * Java programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param cal the java.util.Calendar object; it is not used
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @exception BISQLException if a database access error occurs
     *
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        // The Calendar is ignored, and the Date is returned as stored by the data.
        return getDate(columnIndex);

    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Date</code> object in
     * the Java programming language.</p>
     *
     * @param columnLabel the name of the column
     * @param cal the java.util.Calendar object; it is not used
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @exception BISQLException if a database access error occurs
     *
     */
    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return getDate(findColumn(columnLabel), cal);
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Time</code> object in the
     * Java programming language.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @param cal the java.util.Calendar object; it is not used
     *
     * @exception BISQLException if a database access error occurs
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        // The Calendar is ignored, and the Time is returned as stored.
        return getTime(columnIndex);
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Time</code> object in the
     * Java programming language.</p>
     *
     * @param columnLabel the name of the column
     * @param cal the java.util.Calendar object; it is not used
     *
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @exception BISQLException if a database access error occurs
     */
    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return getTime(findColumn(columnLabel), cal);
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Timestamp</code> object in the
     * Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @param cal the java.util.Calendar object; it is not used
     *
     * @exception BISQLException if a database access error occurs
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        // The Calendar is ignored, and the Timestamp is returned as stored.
        return getTimestamp(columnIndex);
    }

    /**
     * <p>Gets the value of the designated column in the current row of this
     * <code>ResultSet</code> object as a <code>java.sql.Timestamp</code> object in the
     * Java programming language.
     *
     * @param columnLabel the name of the column
     * @param cal the java.util.Calendar object; it is not used
     *
     * @return the column value; if the value is SQL NULL, the value returned is
     * <code>null</code> in the Java programming language
     * @exception BISQLException if a database access error occurs
     */
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return getTimestamp(findColumn(columnLabel), cal);
    }

    /**
     * <p>Retrieves the value of the designated column in the current row 
     * of this <tt>ResultSet</tt> object as 
     * a <code>java.net.URL</code> object in the Java programming language.</p>
     *
     * @param columnIndex the index of the column 1 is the first, 2 is the second,...
     * @return the column value as a <code>java.net.URL</code> object
     * @exception BISQLException if the value is not a valid URL
     */
    public URL getURL(int columnIndex)
        throws SQLException {
        assertAccess();
        try {
            // The column value is read through getString, so any object type is turned into text
            // before parsing. wasNull is updated as a side effect.
            String value = getString(columnIndex);
            return value == null ? null : new URL(value);
        } catch (MalformedURLException ex) {
            // A malformed URL is wrapped as an SQL exception with the MalformedURLException as its
            // cause.
            throw new BISQLException(connectionInfo.getLocale(), ex);
        }
    }

    /**
     * <p>Retrieves the value of the designated column in the current row 
     * of this <tt>ResultSet</tt> object as 
     * a <code>java.net.URL</code> object in the Java programming language.</p>
     *
     * @param columnName the SQL name of the column
     * @return the column value as a <code>java.net.URL</code> object
     * @exception BISQLException if the value is not a valid URL
     */
    public URL getURL(String columnName)
        throws SQLException {
        assertAccess();
        return getURL(findColumn(columnName));
    }

    /**
     * <p>Updates the designated column with a <code>Ref</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param ref new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateRef(int columnIndex, Ref ref) throws SQLException {
        assertUpdate();
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>Ref</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @param ref new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateRef(String columnLabel, Ref ref) throws SQLException {
        assertUpdate();
        updateRef(findColumn(columnLabel), ref);
    }

    /**
     * <p>Updates the designated column with a <code>Blob</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param blob new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        assertUpdate();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>Blob</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @param blob new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateBlob(String columnLabel, Blob blob) throws SQLException {
        assertUpdate();
        //Not supported
        updateBlob(findColumn(columnLabel), blob);
    }

    /**
     * <p>Updates the designated column with a <code>Clob</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param clob new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        assertUpdate();
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with a <code>Clob</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @param clob new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateClob(String columnLabel, Clob clob) throws SQLException {
        assertUpdate();
        //Not supported
        updateClob(findColumn(columnLabel), clob);
    }

    /**
     * <p>Updates the designated column with an <code>Array</code> value.</p>
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @param array new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateArray(int columnIndex, Array array) throws SQLException {
        assertUpdate();
        //Not supported
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
    }

    /**
     * <p>Updates the designated column with an <code>Array</code> value.</p>
     *
     * @param columnLabel the name of the column
     * @param array new value for the column value.
     * @exception BISQLException always, since updates are not supported
     */
    public void updateArray(String columnLabel, Array array) throws SQLException {
        assertUpdate();
        // Not supported
        updateArray(findColumn(columnLabel), array);
    }

    /**
     * This class provides a concrete implementation of {@link
     * ResultSetMetaData} for {@link BIResultSet}.
     */
    private class BIResultSetMetaData extends FakeResultSetMetaData implements ResultSetMetaData {

        /**
         * Constructor that does no work.
         */
        public BIResultSetMetaData() {
        }

        /**
         * Get the number of columns for this metadata.
         *
         * @return column count
         * @exception BISQLException on error
         */
        public int getColumnCount() throws SQLException {

            try {
                // This read fails only if metaData is null. The constructors with data reject a
                // null array, but the protected constructor leaves it null.
                return metaData.length;
            } catch (Exception ex) {
                // handleException may throw a more specific error for missing metadata or a
                // too-large index. If it does not, the generic result_2002 below is thrown.
                handleException(-1);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is the column automatically numbered, and thus read-only?
         *
         * @return true if automatically numbered
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isAutoIncrement(int columnIndex) throws SQLException {
            try {
                // JDBC indexes are 1-based, and the array is 0-based. Index 1 reads metaData[0],
                // and index 0 or a negative index raises an array exception that is caught below.
                return metaData[columnIndex - 1].isAutoIncrement();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Does a column's case matter?
         *
         * @return true if case matters
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isCaseSensitive(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isCaseSensitive();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Can the column be used in a where clause?
         *
         * @return true if so
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isSearchable(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isSearchable();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is the column a cash value?
         *
         * @return true if value "is currency"
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isCurrency(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isCurrency();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Can you put a <tt>NULL</tt> in this column?
         *
         * @return one of the <tt>ResultSetMetaData</tt> column null constants
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public int isNullable(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isNullable();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is the column a signed number?
         *
         * @return true if so
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isSigned(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isSigned();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What's the column's normal max width in chars?
         *
         * @param columnIndex the column
         * @return max width
         * @exception BISQLException on error
         */
        public int getColumnDisplaySize(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getColumnDisplaySize();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * <p>Gets the column's label (if a label was given), otherwise the column's name.</p>
         *
         * @param columnIndex the column
         * @return column label or name
         * @exception BISQLException on error
         */
        public String getColumnLabel(int columnIndex) throws SQLException {
            try {
                String label = metaData[columnIndex - 1].getColumnLabel();

                // Falls back to the column name when no label is set. Only null triggers the
                // fallback, not an empty label.
                if (label == null) {
                    label = metaData[columnIndex - 1].getColumnName();
                }

                return label;
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's name?
         *
         * @return column name
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public String getColumnName(int columnIndex) throws SQLException {

            try {
                return metaData[columnIndex - 1].getColumnName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's table's schema?
         *
         * @return schema name
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public String getSchemaName(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getSchemaName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What's a column's number of decimal digits?
         *
         * @return precision
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public int getPrecision(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getPrecision();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What's a column's number to the right of the decimal point?
         *
         * @return scale
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public int getScale(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getScale();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's table's name?
         *
         * @return table name
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public String getTableName(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getTableName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's table's catalog name?
         *
         * @return catalog name
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public String getCatalogName(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getCatalogName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's SQL type?
         *
         * @return SQL type
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public int getColumnType(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getColumnType();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * What is a column's SQL type name?
         *
         * @return SQL type database-specific type name
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public String getColumnTypeName(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getColumnTypeName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is a column definitely not writable?
         *
         * @return true - column not writable
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isReadOnly(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isReadOnly();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is it possible for a column to be writable?
         *
         * @return true if may be writable
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isWritable(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isWritable();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Is it possible for a write to succeed?
         *
         * @return true if so
         * @param columnIndex the column
         * @exception BISQLException on error
         */
        public boolean isDefinitelyWritable(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].isDefinitelyWritable();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Get the fully-qualified name of the Java class of the values
         * in the given column.
         *
         * @param columnIndex - the index of the column
         * @return the fully-qualified name of the associated column
         * @throws BISQLException on error
         */
        public String getColumnClassName(int columnIndex) throws SQLException {
            try {
                return metaData[columnIndex - 1].getColumnClassName();
            } catch (Exception ex) {
                handleException(columnIndex);
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex); //$NON-NLS-1$
            }
        }

        /**
         * Handle an array index exception in one of the methods above.
         *
         * @param columnIndex column index
         * @exception BISQLException if the metadata is missing or the column index is too large
         */
        private void handleException(int columnIndex) throws SQLException {
            // A null metadata array gets its own message, result_2010.
            if (metaData == null) {
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010"); //$NON-NLS-1$
            } else if (columnIndex >= metaData.length) {
                // Reports the requested index in the message. For indexes not covered by this
                // test, the caller throws result_2002 instead.
                throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", //$NON-NLS-1$
                    new Object[]{new Integer(columnIndex)});
            }
        }
    }
    
    /**
     * checks the given resultSetType against the set of supported types
     * 
     * @param resultSetType	the type of the resultset requested for the BIResultSet
     * @throws SQLException	if the requested resultset type is not supported
     */
    private void assertResultSetType(IBIResultSet.Type resultSetType) throws SQLException {

        // ACCESS, NAVIGATION and UNRESTRICTED are the accepted types, compared by identity.
        if (resultSetType != null && (resultSetType == IBIResultSet.Type.ACCESS 
                                    || resultSetType == IBIResultSet.Type.NAVIGATION
                                    || resultSetType == IBIResultSet.Type.UNRESTRICTED)) {
            return;
        }
        
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[] { resultSetType.toString() }); //$NON-NLS-1$
    }

    /**
     * checks whether an update operation is allowed on this resultset.<br>
     * if resultSetUpdatable is not true or resultset type (access) is not supported this method
     * throws an exception
     * @throws SQLException if an update operation is not allowed on this resultset
     */
    private void assertUpdate() throws SQLException {
        
        // Checked before the access rights, so any update attempt reports result_1001 first
        // whatever the result set type.
        if (!resultSetUpdateable) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001"); //$NON-NLS-1$
        }
        
        assertAccess();
    }
    
    /**
     * checks whether an access operation is allowed on this resultset.<br>
     * if resultSetType is not supported this method throws an exception
     * @throws SQLException if an access operation is not allowed on this resultset
     */
    private void assertAccess() throws SQLException {
        
        // Getters need ACCESS or UNRESTRICTED. A NAVIGATION-only result set can move its cursor
        // but cannot read values.
        if (getResultSetType() != Type.ACCESS &&
            getResultSetType() != Type.UNRESTRICTED) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013"); //$NON-NLS-1$
        }
    }

        /**
         * checks whether an navigation operation is allowed on this resultset.
         * if resultSetType is not supported this method throws an exception
         * @throws SQLException
         */
    private void assertNavigation() throws SQLException {
        
        // Cursor movement needs NAVIGATION or UNRESTRICTED. An ACCESS-only result set can read the
        // current row but cannot move.
        if (getResultSetType() != Type.NAVIGATION &&
            getResultSetType() != Type.UNRESTRICTED) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2014"); //$NON-NLS-1$
        }
    }

    /**
     * checks whether an AccessNavigation operation is allowed on this resultset.<br>
     * internally calls {@link #assertAccess()} and {@link #assertNavigation()}
     * @throws SQLException if an access or navigation operation is not allowed on this resultset
     */
    private void assertAccessNavigation() throws SQLException {
        // Both checks must pass, which only UNRESTRICTED satisfies.
        assertAccess();
        assertNavigation();
    }
    
    /**
     * assert that connection info is not null, otherwise a BIRuntimeException
     * exception is thrown
     */
    private void assertConnectionInfo() {
        if (connectionInfo == null) {
            // The default locale is used because there is no connectionInfo to take one from.
            throw new BIRuntimeException(Locale.getDefault(), "sdk_0000"); //$NON-NLS-1$
        }
    }   

}

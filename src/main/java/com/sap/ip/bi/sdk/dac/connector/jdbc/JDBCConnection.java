package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.relational.CommonConnection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BIParseNodeFactory;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BIParseQueryExpression;
import com.sap.ip.bi.sdk.dac.result.impl.BISQLResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.omg.cwm.foundation.expressions.FeatureNode;

/**
 * Relational connection over any JDBC driver: the driver class, the URL, the user and the
 * password are the settings Driver, Url, UserName and Password. Queries run as the SQL they
 * render to; the metadata comes from java.sql.DatabaseMetaData.
 */
public class JDBCConnection extends CommonConnection {

    /** Setting naming the JDBC driver class to load (optional for drivers that register themselves). */
    public static final String DRIVER = "Driver";
    /** Setting holding the JDBC URL. */
    public static final String URL = "Url";

    private Connection db = null;

    public JDBCConnection(Properties properties) throws BIResourceException {
        super(properties);
        // Runs after super(properties), so getProperty sees the settings.
        connectDB();
    }

    protected void connectDB() throws BIResourceException {
        try {
            // Loading the class lets a driver register itself; without the setting DriverManager
            // must already know a driver for the URL.
            if (getProperty(DRIVER) != null)
                Class.forName(getProperty(DRIVER));
            db = DriverManager.getConnection(getProperty(URL), getProperty(BIConnectionConstants.USERNAME.toString()),
                getProperty(BIConnectionConstants.PASSWORD.toString()));
        } catch (Exception e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1000",
                new Object[] { getProperty(URL) }, e);
        }
    }

    protected void closeDB() throws BIResourceException {
        try {
            // Closing an already closed JDBC connection has no effect, so closing twice does not
            // throw.
            if (db != null)
                db.close();
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_2003", e);
        }
    }

    protected boolean isAliveDB() {
        try {
            // isClosed reports only a closed connection; a lost link to the database can still
            // count as alive.
            return db != null && !db.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean isAlive() throws BIResourceException {
        return isAliveDB();
    }

    protected void connectMDR() throws BIResourceException {
        try {
            // The repository reads this DatabaseMetaData later, so it needs db to stay open.
            mdr = new JDBCMDRConnection(connectionInfo, db.getMetaData());
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3000", e);
        }
    }

    /**
     * Runs the SQL the query renders to.
     */
    public ResultSet execute(IBIQuery query) throws BIResourceException {
        return execute(getNativeRepresentation(query));
    }

    /**
     * Runs the given SQL text as it is; a query (IBIRelational.getResultSet(query)) runs as its SQL.
     */
    public ResultSet execute(Object nativeQuery) throws BIResourceException {
        // A query reaching here as Object is rendered first; its SQL string then does not pass
        // this test again.
        if (nativeQuery instanceof IBIQuery)
            return execute((IBIQuery) nativeQuery);
        try {
            Statement statement = db.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The statement closes with its result set, so callers close only the result.
            statement.closeOnCompletion();
            // Any object runs as its toString(); null is sent as the text "null".
            return new BISQLResultSet(connectionInfo, statement.executeQuery(String.valueOf(nativeQuery)),
                IBIResultSet.Type.UNRESTRICTED, false);
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_1001",
                new Object[] { nativeQuery }, e);
        }
    }

    /**
     * The SQL text of the query: its pending commands are synchronized first; a CWM expression
     * (FeatureNode) is rendered by the parse nodes, a query expression by BIParseQueryExpression.
     */
    public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
        query.synchronize();
        try {
            if (query.getExpression() instanceof FeatureNode)
                return new BIParseNodeFactory(connectionInfo, db.getMetaData()).createParseFeatureNode()
                    .evaluate((FeatureNode) query.getExpression()).trim();
            return new BIParseQueryExpression(connectionInfo, query, db.getMetaData()).getCommandText();
        } catch (SQLException e) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1108", e);
        }
    }

    /**
     * Joins are plain SQL; sub-selects are compared with IN where the database allows it.
     */
    public Boolean supports(IBIRelational.Supports support) {
        try {
            // Reads as JOIN || (SUBSELECT && ...): JOIN is always supported, other features never.
            return Boolean.valueOf(support == IBIRelational.Supports.JOIN
                || support == IBIRelational.Supports.SUBSELECT && db.getMetaData().supportsSubqueriesInIns());
        } catch (SQLException e) {
            // A failing metadata lookup counts as not supported.
            return Boolean.FALSE;
        }
    }

    public Connection getNativeJDBCConnection() {
        return db;
    }

    protected String getAttributeEISProductName() {
        return attribute(0);
    }

    protected String getAttributeEISProductVersion() {
        return attribute(1);
    }

    protected String getAttributeUserName() {
        return attribute(2);
    }

    private String attribute(int index) {
        try {
            DatabaseMetaData meta = db.getMetaData();
            // Index 0 is the product name, 1 the version, any other the user name.
            return index == 0 ? meta.getDatabaseProductName() : index == 1 ? meta.getDatabaseProductVersion() : meta.getUserName();
        } catch (SQLException e) {
            // Unchecked, since the attribute getters declare no exception.
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3000", e);
        }
    }
}

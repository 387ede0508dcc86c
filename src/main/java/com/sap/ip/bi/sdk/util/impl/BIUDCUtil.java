/*
 * Provides helpers for a connector bridge. connect looks up a connection factory by system name
 * through JNDI and opens a connection, and closeConnections later closes the thread's naming
 * context and then that connection. fillJCOMessageTable writes one error row into the response's
 * E_T_MSG table. The naming context is kept in a ThreadLocal, so connect and closeConnections must
 * run on the same thread, in that order. Failures in connect and closeConnections reach the caller
 * as UDCException with the connection-error number, while fillJCOMessageTable only logs an
 * SQLException and still returns the response.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.connector.connection.IConnectionFactory;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

/**
 * The Class BIUDCUtil.
 */
public class BIUDCUtil
{
    /**
     * category.
     */
    private static final Category udcCat = BILoggingSetup.UDCONNECT.getCategory();
	/**
	 * Held per thread: connect sets the calling thread's context and closeConnections closes it, so
	 * concurrent requests do not close each other's context.
	 */
	private static final ThreadLocal initctx = new ThreadLocal();
    /**
     * location.
     */
    private static final Location udcLog = Location.getLocation(BIUDCUtil.class.getName());

    /**
     * Fill jco message table.
     * 
     * @param message The message
     * @param msgno The msgno
     * @param msgid The msgid
     * @param response The response
     * 
     * @return MappedRecord
     */
    public static MappedRecord fillJCOMessageTable(String message, String msgno, String msgid, MappedRecord response)
    {
        String method = "fillJCOMessageTable";
        udcLog.entering(method);
        if (message == null)
        {
            message = "null";
        }
        // Cuts the message into chunks of MESSAGE_LENGTH characters joined by ';', at most four of
        // them. With length 50, a 120-character message gives characters 0-50, ';', 50-100, ';',
        // 100-120. Any text past 200 characters is dropped.
        int start = 0;
        String str = "";
        while (message.length() >= BIUdcConstants.MESSAGE_LENGTH + start && start != BIUdcConstants.MESSAGE_LENGTH * 4)
        {
            str = str + message.substring(start, start + BIUdcConstants.MESSAGE_LENGTH) + ";";
            start = start + BIUdcConstants.MESSAGE_LENGTH;
        }
        // The tail is added only when fewer than four full chunks were taken. A message of exactly
        // 100 characters adds an empty tail, so str ends in ';'.
        if (start < BIUdcConstants.MESSAGE_LENGTH * 4 && message.length() < BIUdcConstants.MESSAGE_LENGTH + start)
        {
            str = str + message.substring(start, message.length());
        }
        // The E_T_MSG entry must already hold a ResultSet. If the entry is missing, the first call
        // on it throws NullPointerException, which this method does not catch.
        ResultSet response_e_t_msg = (ResultSet) response.get(BIUdcConstants.E_T_MSG);
        try
        {
            // Max. lines in E_T_MSG =1
            for (int i_response_e_t_msg = 0; i_response_e_t_msg <= 1 - 1; i_response_e_t_msg++)
            {
                // The surrounding loop runs exactly once, so each call inserts one row.
                response_e_t_msg.moveToInsertRow();
                response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGID, msgid);
                response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGNO, msgno);
                response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGTY, BIUdcConstants.MSG_TYPE_ERROR);
                // The delimiter must match the ';' appended above. StringTokenizer skips empty
                // tokens, so an empty message leaves MSGV1 to MSGV4 unset, and a short message
                // fills fewer fields.
                StringTokenizer st = new StringTokenizer(str, BIUdcConstants.COMMA_DELIM + "");
                if (st.hasMoreElements())
                {
                    response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGV1, st.nextToken());
                    if (st.hasMoreElements())
                    {
                        response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGV2, st.nextToken());
                        if (st.hasMoreElements())
                        {
                            response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGV3, st.nextToken());
                            if (st.hasMoreElements())
                            {
                                response_e_t_msg.updateString(BIUdcConstants.RSPC_S_MSG__MSGV4, st.nextToken());
                            }
                        }
                    }
                }
                response_e_t_msg.insertRow();
            }
        }
        catch (SQLException ex)
        {
            // The exception is logged and swallowed, so the caller gets the response back whether
            // or not the row was inserted.
            udcCat.errorT(udcLog, "SQLException: " + ex.getLocalizedMessage());
            udcLog.throwing("SQLException::: " + ex.getLocalizedMessage(), ex);
        }
        finally
        {
        	 udcLog.exiting();
        }
        return response;
    }

    /**
     * Close connections.
     * 
     * @param biConnection The bi connection
     * 
     * @throws UDCException the UDC exception
     */
    public static void closeConnections(IBIConnection biConnection) throws UDCException
    {
        String method = "closeConnections";
        try
        {
        	// Throws NullPointerException, wrapped into UDCException, if connect never set a
        	// context in this thread.
        	getInitContext().close();
        	// Runs only if closing the context succeeded. A failure from either close is rethrown
        	// as UDCException with MSG_NO_CONNECTION_ERROR.
        	biConnection.close();
            udcLog.debugT(method + " biConnection.close()");
            udcLog.debugT("Sending back control to ABAP now");
            udcLog.exiting();
        }
        catch (Exception e)
        {
            throw new UDCException(e.getLocalizedMessage(), BIUdcConstants.MSG_NO_CONNECTION_ERROR);
        }
    }

    /**
     * Connect.
     * 
     * @param systemName the system name
     * 
     * @return the IBI connection
     * 
     * @throws UDCException the UDC exception
     */
    public static IBIConnection connect(String systemName) throws UDCException
    {
        String method = "connect";
        udcLog.entering(method);
        IBIRelational rdp = null;
        IConnectionFactory connectionFactory = null;
        IBIConnection biConnection = null;
        Hashtable properties = new Hashtable();
        String lookupString = "";
        try
        {
            // With systemName X this gives deployedAdapters/X/shareable/X.
            lookupString = BIUdcConstants.EISCONNECTIONS_630_STR + BIUdcConstants.JNDI_SEP + systemName
                           + BIUdcConstants.JNDI_SEP + BIUdcConstants.SHAREABLE + BIUdcConstants.JNDI_SEP + systemName;
            udcLog.debugT(method + "  lookupString " + lookupString);
            properties.put("domain", "true");
            // Stored for this thread before lookup, so it replaces the thread's earlier context even
            // if the lookup then fails.
            initctx.set(new InitialContext(properties));
            connectionFactory = (IConnectionFactory) getInitContext().lookup(lookupString);
            udcLog.debugT(method + "  got connectionFactory ");
        }
        catch (NamingException e)
        {
            udcLog.debugT(method + "  lookup systemName failed");
            // Handles a NamingException from both creating the context and the lookup. Because
            // this path throws, connectionFactory is never used while it is still null.
            throw new UDCException(e.getLocalizedMessage(), BIUdcConstants.MSG_NO_CONNECTION_ERROR);
        }
        try
        {
            udcLog.debugT(method + "  getConnection" + systemName);
            biConnection = (IBIConnection) connectionFactory.getConnection();
            udcLog.debugT(method + " connection successful");
        }
        catch (BIResourceException e)
        {
            // BIResourceException is handled before the general ResourceException and reports its
            // nested message instead.
            udcLog.debugT(method + "  ResourceException  " + e.getNestedLocalizedMessage());
            throw new UDCException(e.getNestedLocalizedMessage(), BIUdcConstants.MSG_NO_CONNECTION_ERROR);
        }
        catch (ResourceException e)
        {
            udcLog.debugT(method + "  ResourceException  " + e.getLocalizedMessage());
            throw new UDCException(e.getLocalizedMessage(), BIUdcConstants.MSG_NO_CONNECTION_ERROR);
        } finally
        {
        	udcLog.exiting();
        }

        return biConnection;
    }
    public static InitialContext getInitContext()
    {
    	// Returns null on a thread where connect has not yet set a context.
    	return (InitialContext) initctx.get();
    }
    public static boolean isEmpty(String value)
    {
    	// Only null and the zero-length string count as empty. A blank value such as " " returns
    	// false.
    	if (value == null) return true;
    	if (value.equalsIgnoreCase("")) return true;
    	return false;
    }
}

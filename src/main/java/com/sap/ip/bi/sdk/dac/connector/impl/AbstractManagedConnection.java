package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

/**
 * Base for managed connections: keeps the physical connection, the event listeners and the
 * connection info, and rejects XA and local transactions.
 */
public abstract class AbstractManagedConnection
    implements ManagedConnection
{
    protected final static Location loggingLoc = Location.getLocation(AbstractManagedConnection.class.getName());
    /**
     * Always true, so each method traces its own name; if false, the name passed to entering()
     * becomes null.
     */
    protected final static boolean tracePrivateMethods = true;

    protected Vector m_associated_connections = new Vector();
    protected Subject m_subject;
    protected PrintWriter m_logWriter;
    /**
     * Starts at DEFAULT and is reset to it by destroy(), so getLocale() always has an object to
     * call.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
    /**
     * Created on the first addConnectionEventListener; while it is null the fire methods return at
     * once.
     */
    protected Vector m_connection_listeners = null;
    protected ConnectorConnection connection;

    /**
     * <p>remove for association with the given Connection handle</p>
     */
    public abstract void associateConnection(Object connection)
        throws ResourceException;

    /**
     * <p>close all underlying physical connectivity</p>
     *
     */
    public abstract void cleanup()
        throws ResourceException;

    /**
     * <p>Destroys the managed connection.</p>
     *
     * @throws ResourceException Failed to destroy this ManagedConnection
     */
    public void destroy()
        throws ResourceException
    {
            String method = tracePrivateMethods ? "destroy()" : null;
            loggingLoc.entering(method);
            try{
            // Once destroyed, connection is null, so a second destroy() returns here and does
            // nothing.
            if (connection == null)
            {
                return;
            }
            try
            {
                cleanup();
            }
            catch (ResourceException e)
            {
                // The cleanup failure is rethrown, but the finally below still runs, so the handle
                // is still closed and nulled.
                loggingLoc.throwing(method,e);
                throw e;
            }
            finally
            {
                // Reset before close(), so a close failure message uses the default locale.
                connectionInfo = IBIConnectionInfo.DEFAULT;
                try
                {
                    connection.close();
                }
                catch (Exception e)
                {
                    // A failure here replaces any exception from cleanup(), so the caller sees
                    // only the close error.
                    throw new BIResourceException(
                        connectionInfo.getLocale(), "sdk.dac.connector_2003", e);
                }
                finally
                {
                    // Nulled even when close() fails, so the connection is never closed twice and
                    // assertConnection fails afterwards.
                    connection = null;
                }
            }
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>Adds an event listener to this ManagedConnection.</p>
     *
     * @param listener A new ConnectionEventListener to be registered.
     */
    public void addConnectionEventListener(ConnectionEventListener listener)
    {
            String method = tracePrivateMethods?"addConnectionEventListener(ConnectionEventListener)":null;
            loggingLoc.entering(method);
            try{
            if (m_connection_listeners == null)
            {
                m_connection_listeners = new Vector();
            }
            // Vector allows duplicates, so a listener added twice is notified twice.
            m_connection_listeners.addElement(listener);
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>Removes an event listener from ManagedConnection.</p>
     *
     * @param listener The ConnectionEventListener to be removed
     */
    public void removeConnectionEventListener(ConnectionEventListener listener)
    {
            String method = tracePrivateMethods? "removeConnectionEventListener(ConnectionEventListener)":null;
            loggingLoc.entering(method);
            try{
            if (m_connection_listeners != null)
            {
                m_connection_listeners.removeElement(listener);
            }
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>return an instance of ManagedConnectionMetaData</p>
     *
     * @return the meta data for this ManagedConnection
     *
     * @throws ResourceException
     *
     */
    public abstract ManagedConnectionMetaData getMetaData()
        throws ResourceException;

    /**
     * <p>Retrieves an instance of XA resource for XA transaction management.</p>
     *
     * @throws ResourceException always thrown, because XA transactions are not
     *         supported.
     */
    public XAResource getXAResource()
        throws ResourceException
    {
            String method =tracePrivateMethods? "getXAResource()" : null;
            loggingLoc.entering(method);
            try{
            // Always throws: XA transactions are not supported.
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>Retrieves an instance of local transaction support.</p>
     *
     * @throws ResourceException always thrown, because local transactions
     *         are not supported
     */
    public LocalTransaction getLocalTransaction()
        throws ResourceException
    {
            String method = tracePrivateMethods? "getLocalTransaction()" : null;
            loggingLoc.entering(method);
            try{
            // Always throws: local transactions are not supported.
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
            }finally{
            loggingLoc.exiting();
            }
    }
    /**
     * <p>Sets the log writer for this ManagedConnection instance.</p>
     *
     * @param logWriter A new character output stream writer for logging
     */
    public void setLogWriter(PrintWriter logWriter)
        throws ResourceException
    {
            String method = tracePrivateMethods? "setLogWriter(PrintWriter)":null;
            loggingLoc.entering(method);
            try{
            m_logWriter = logWriter;
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>Gets the log writer for this ManagedConnection instance.</p>
     *
     * @return character ouput stream associated with this Managed-Connection instance
     */
    public PrintWriter getLogWriter()
        throws ResourceException
    {
         String method = tracePrivateMethods? "getLogWriter()":null;
            loggingLoc.entering(method);
            try{
            return m_logWriter;
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * @throws BIResourceException if there is no living connection
     */
    protected void assertConnection()
        throws BIResourceException
    {
            String method = tracePrivateMethods? "assertConnection()":null;
            loggingLoc.entering(method);
            try{
            // A connection that is null after destroy() and one that is no longer alive are
            // treated the same way.
            if ((connection == null) || (!connection.isAlive()))
            {
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1101");
            }
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * <p>Returns the connection after checking that it is alive</p>
     *
     * @throws BIResourceException if there is no living connection
     */
    protected ConnectorConnection getConnection()
        throws BIResourceException
    {
            String method = tracePrivateMethods? "getConnection()":null;
            loggingLoc.entering(method);
            try{
            assertConnection();
            return connection;
            }finally{
            loggingLoc.exiting();
            }
    }

    /**
     * Notify listeners that a connection has been closed
     * @param connection that has been closed
     * @exception BIResourceException
     **/
    protected void fireConnectionClosedEvent(javax.resource.cci.Connection connection)
        throws BIResourceException
    {
        String method = tracePrivateMethods? "fireConnectionClosedEvent(javax.resource.cci.Connection)" : null;
        loggingLoc.entering(method);
        try{
        if (m_connection_listeners == null)
        {
            return;
        }
        ConnectionEvent evt = new ConnectionEvent(this, ConnectionEvent.CONNECTION_CLOSED);
        evt.setConnectionHandle(connection);
        // Iterate over a copy, so a listener can remove itself during the callback. The destroy()
        // listener also does not disturb this loop.
        Vector list = (Vector) m_connection_listeners.clone();
        for (int i = 0; i < list.size(); i++)
        {
            ((ConnectionEventListener) list.elementAt(i)).connectionClosed(evt);
        }
        }finally{
        loggingLoc.exiting();
        }
    }


    /**
     * Notify listeners that a fatal error occurred on the connection or its underlying physical connection
     * @param connection the connection the error occurred on
     * @exception BIResourceException
     **/
    protected void fireConnectErrorOccurredEvent(javax.resource.cci.Connection connection)
        throws BIResourceException
    {
        // The trace name spells "Occured" and "Connection", unlike the method name.
        String method = tracePrivateMethods? "fireConnectionErrorOccuredEvent(javax.resource.cci.Connection)":null;
        loggingLoc.entering(method);
        try{
        if (m_connection_listeners == null)
        {
            return;
        }
        ConnectionEvent evt = new ConnectionEvent(this, ConnectionEvent.CONNECTION_ERROR_OCCURRED);
        evt.setConnectionHandle(connection);
        // Iterate over a copy, so listeners that change the list during the callback do not
        // disturb the loop.
        Vector list = (Vector) m_connection_listeners.clone();
        for (int i = 0; i < list.size(); i++)
        {
            ((ConnectionEventListener) list.elementAt(i)).connectionErrorOccurred(evt);
        }
        }finally{
        loggingLoc.exiting();
        }
    }

    /**
     * Get the connection properties
     * @return connection properties
     */
    public IBIConnectionInfo getConnectionInfo()
    {
        return connectionInfo;
    }


}

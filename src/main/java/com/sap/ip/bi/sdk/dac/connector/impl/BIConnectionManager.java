/*
 * Allocates connections without pooling. Each call asks the given factory for a new managed
 * connection with a null Subject, registers a listener that destroys it once it is closed or
 * fails, adds the optional extra listener, and returns the connection handle.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

public class BIConnectionManager
    implements ConnectionManager
{
    private final static Category loggingCat = BILoggingSetup.CONNECTION.getCategory();
    private final static Location loggingLoc = Location.getLocation(BIConnectionManager.class.getName());
    /**
     * This is the extra listener set by setEventListener, and it is null until then. It reaches
     * only connections allocated after it is set.
     */
    private ConnectionEventListener listener = null;

    // Destroys the managed connection once it is closed or fails
    private final static class EventListener
        implements ConnectionEventListener
    {
        public void connectionClosed(ConnectionEvent e)
        {
            close(e);
        }

        public void connectionErrorOccurred(ConnectionEvent e)
        {
            close(e);
        }

        public void localTransactionStarted(ConnectionEvent e)
        {
        }

        public void localTransactionCommitted(ConnectionEvent e)
        {
        }

        public void localTransactionRolledback(ConnectionEvent e)
        {
        }

        /**
         * Only a ManagedConnection source is destroyed. The ResourceException must be caught,
         * because connectionClosed and connectionErrorOccurred cannot throw it, so it is logged
         * instead. The lock is this listener instance, and each allocation gets its own.
         */
        protected synchronized void close(ConnectionEvent e)
        {
            if (e.getSource() instanceof ManagedConnection)
            {
                try
                {
                    ((ManagedConnection) e.getSource()).destroy();
                }
                catch (javax.resource.ResourceException ex)
                {
                    loggingCat.logThrowableT(Severity.ERROR,
                                             loggingLoc,
                                             "Error closing connection. Cant't do anything.",
                                             ex);
                }
            }
        }
    }

    /**
     * <p>Creates a managed connection and returns a connection handle for it</p>
     *
     * @throws ResourceException
     */
    public Object allocateConnection(ManagedConnectionFactory managedConnectionFactory,
                                     ConnectionRequestInfo info)
        throws ResourceException
    {
        ManagedConnection mc = managedConnectionFactory.createManagedConnection(null, info);
        // Registering this listener first means its destroy runs before the extra listener under
        // AbstractManagedConnection, which notifies in registration order.
        mc.addConnectionEventListener(new EventListener());
        if (listener != null)
        {
            mc.addConnectionEventListener(listener);
        }
        // The handle is obtained only after the listeners are registered, so closing it later
        // reaches them.
        return mc.getConnection(null, info);
    }

    /**
     * <p>Sets an additional listener registered on allocated connections</p>
     */
    public void setEventListener(ConnectionEventListener newListener)
    {
        listener = newListener;
    }
}

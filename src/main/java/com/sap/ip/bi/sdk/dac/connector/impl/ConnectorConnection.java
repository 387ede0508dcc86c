package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

/**
 * The physical connection of a connector, held by its managed connection and tied to the
 * BIConnection handle it serves.
 */
public interface ConnectorConnection
{
    public void close() throws BIResourceException;

    public boolean isAlive() throws BIResourceException;

    /**
     * Called with each new handle in BIManagedConnection.getConnection, before the handle is
     * returned.
     */
    public void setBIConnection(BIConnection biConnection);
}

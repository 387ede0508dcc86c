package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

/**
 * The details of an open connection: its connection info (user, locale) and its logon properties.
 */
public interface IBIConnectionDetails
{
    /**
     * A physical connection implementing this supplies the managed connection's connection info.
     */
    public IBIConnectionInfo getConnectionInfo() throws BIResourceException;
}

package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sapportals.connector.connection.INative;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;

import java.util.Properties;

/**
 * The details of an open connection: its connection info (user, locale) and its logon properties.
 */
public interface IBIConnectionDetails
{
    public IBIConnectionInfo getConnectionInfo() throws BIResourceException;

    public void close() throws BIResourceException;

    public String getProperty(String key);

    public void setProperty(String key, String value);

    public Properties getProperties();

    public INative retrieveNative() throws CapabilityNotSupportedException;
}

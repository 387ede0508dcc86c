package com.sap.ip.bi.sdk.util.impl.connection;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;

/**
 * A connection opened by BIConnectionFactory, with console output that its properties switch on
 * ("System.out.println=true").
 */
public interface IBIConnectionEnriched
    extends IBIConnection
{
}

package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * The kind of OLAP source behind a connection. Only SAP_BW sources have SAP variables.
 */
public enum BIOlapDataSourceType
{
    /**
     * Every source that is not SAP_BW falls under OTHER.
     */
    SAP_BW,
    OTHER
}

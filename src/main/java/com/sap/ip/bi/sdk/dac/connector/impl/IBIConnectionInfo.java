package com.sap.ip.bi.sdk.dac.connector.impl;

import java.util.Locale;

/**
 * Who is logged on to a connection and in which language: the locale that messages and
 * exceptions of the connection are localized in.
 */
public interface IBIConnectionInfo
{
    /**
     * Info without a connection: no user and the JVM's default locale at the time of the call.
     */
    public static final IBIConnectionInfo DEFAULT = new BIConnectionInfo("", null);

    /**
     * @return the logon user, "" if there is none
     */
    public String getUser();

    /**
     * Never null from BIConnectionInfo, which falls back to the JVM default locale.
     */
    public Locale getLocale();
}

package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.Locale;

/**
 * A fixed user and locale, and the check that a connection info is given.
 */
public class BIConnectionInfo implements IBIConnectionInfo
{
    private final String user;
    private final Locale locale;

    /**
     * @param locale the locale, or null for the JVM's default locale at the time of each call
     */
    public BIConnectionInfo(String user, Locale locale)
    {
        this.user = user;
        this.locale = locale;
    }

    public String getUser()
    {
        return user;
    }

    public Locale getLocale()
    {
        // Resolved on every call, so DEFAULT follows later changes of the JVM default locale.
        return locale == null ? Locale.getDefault() : locale;
    }

    /**
     * @throws BIRuntimeException (sdk_4000) if connectionInfo is null
     */
    public static void assertConnectionInfo(IBIConnectionInfo connectionInfo)
    {
        if (connectionInfo == null) {
            // There is no connection info to take a locale from, so the message uses the JVM
            // default.
            throw new BIRuntimeException(Locale.getDefault(), "sdk_4000", new Object[] {"connectionInfo"});
        }
    }
}

/*
 * Typed constants that name connection properties, where toString gives back the name passed at
 * construction.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

public class BIConnectionConstants
{
    private final String name;

    /**
     * Being protected, the constructor lets only subclasses and this package define further names.
     */
    protected BIConnectionConstants(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }

    public static final BIConnectionConstants USERNAME = new BIConnectionConstants("UserName");
    public static final BIConnectionConstants PASSWORD = new BIConnectionConstants("Password");
    public static final BIConnectionConstants LANGUAGE = new BIConnectionConstants("Language");

}

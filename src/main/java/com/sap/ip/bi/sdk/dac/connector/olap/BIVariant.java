package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * A value of any type, such as the default value of a SAP variable; null is allowed.
 */
public class BIVariant
{
    private final Object value;

    public BIVariant(Object value)
    {
        this.value = value;
    }

    /**
     * The value as text, or null for a null value.
     */
    public String getString()
    {
        return value == null ? null : value.toString();
    }

    /**
     * Unlike getString(), a null value gives the text "null" here.
     */
    public String toString()
    {
        return String.valueOf(value);
    }
}

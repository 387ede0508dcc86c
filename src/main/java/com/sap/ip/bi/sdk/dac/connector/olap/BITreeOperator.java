package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * Selects members relative to a named member when members are searched: the member itself
 * (SELF) or its relatives. The names are the XMLA tree operations.
 */
public enum BITreeOperator
{
    /**
     * CHILDREN selects the direct children of the named member, not the member itself.
     */
    CHILDREN,
    SELF
}

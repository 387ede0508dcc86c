package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * Qualified type names of the OLAP metadata, as passed to OlapMDRConnection.query.
 */
public final class BIOlapQualifiedNameList
{
    /**
     * Package, subpackage, then type name. Callers must not write into this shared array, because
     * final fixes only the reference.
     */
    public static final String[] QUALIFIED_HIERARCHY_NAME = {"Analysis", "olap", "LevelBasedHierarchy"};
}

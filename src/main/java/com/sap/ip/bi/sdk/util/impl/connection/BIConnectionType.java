package com.sap.ip.bi.sdk.util.impl.connection;

/**
 * The connection types BIConnectionFactory.connect(type) knows. The name of a type is the
 * suffix of its properties resource, see Connection.
 */
public enum BIConnectionType
{
    /** A relational connection through a JDBC driver. */
    JDBC,
    /** An OLAP connection to an XMLA-style provider. */
    XMLA
}

package com.sap.ip.bi.sdk.dac.connector.relational;

/**
 * The metadata side of a relational persistence: the MetaStore of schema objects, the hooks that
 * fill it before it is read, and the creation of the M1 instances from its schema objects.
 */
public interface RelationalPersistenceMetaData {
}

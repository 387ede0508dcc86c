package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BIEnumerationSupports;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.connection.IConnectionMetaData;
import com.sapportals.connector.connection.INative;
import com.sapportals.connector.execution.functions.IInteraction;
import com.sapportals.connector.execution.objects.IExecution;
import com.sapportals.connector.execution.objects.INativeQuery;
import com.sapportals.connector.execution.objects.IQuery;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;
import com.sapportals.connector.metadata.functions.IFunctionsMetaData;
import com.sapportals.connector.metadata.objects.IObjectsMetaData;
import com.sapportals.connector.metadata.relations.IRelationsMetaData;

import javax.resource.cci.Connection;

/**
 * A connection handle: the JCA connection with the connector-framework extensions, giving the
 * relational and the OLAP view of the connected system.
 */
public interface IBIConnection
    extends Connection
{
    /**
     * <p>Features a connection may support</p>
     */
    public static final class Supports extends BIEnumerationSupports
    {
        /**
         * Private, so RELATIONAL and OLAP are the only instances and supports() can compare them
         * with ==.
         */
        private Supports(String name)
        {
            super(name);
        }
        /**
         * The connection offers a relational view (getRelational) or an OLAP view (getOlap).
         */
        public static final Supports RELATIONAL = new Supports("RELATIONAL");
        public static final Supports OLAP = new Supports("OLAP");
    }

    /**
     * <p>Tells whether the given feature is supported</p>
     *
     * @param supports the feature to check
     */
    public Boolean supports(Supports supports) throws BIResourceException;

    /**
     * Ask supports(Supports.RELATIONAL) first; a BIConnectionHandle without a relational view
     * defers to BIConnection here.
     */
    public IBIRelational getRelational() throws BIResourceException;

    /**
     * Ask supports(Supports.OLAP) first; a BIConnectionHandle whose physical connection is no
     * IBIOlap defers to BIConnection here.
     */
    public IBIOlap getOlap() throws BIResourceException;

    /**
     * Connector-framework metadata of the connection, unlike the JCA getMetaData().
     */
    public IConnectionMetaData getMetaDataEx() throws ConnectorException;

    /**
     * These connector-framework extensions throw CapabilityNotSupportedException where the
     * connection lacks the capability.
     */
    public INative retrieveNative() throws CapabilityNotSupportedException;

    public IObjectsMetaData getObjectsMetaData() throws CapabilityNotSupportedException;

    public IFunctionsMetaData getFunctionsMetaData() throws CapabilityNotSupportedException;

    public IRelationsMetaData getRelationsMetaData() throws CapabilityNotSupportedException;

    public IQuery newQuery() throws CapabilityNotSupportedException;

    public INativeQuery newNativeQuery() throws CapabilityNotSupportedException;

    public IInteraction createInteractionEx() throws CapabilityNotSupportedException;

    public IExecution newExecution() throws CapabilityNotSupportedException;
}

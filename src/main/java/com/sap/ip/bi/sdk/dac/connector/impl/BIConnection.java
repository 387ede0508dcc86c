package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BICapabilityNotSupportedException;
import com.sap.ip.bi.sdk.exception.BIConnectorException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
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

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

/**
 * Base connection handle. Every capability method throws "sdk_1000", so a subclass overrides only
 * what it supports.
 */
public abstract class BIConnection
    implements IBIConnection
{

    /**
     * The locale for the thrown messages comes from here; DEFAULT is kept unless a subclass sets
     * its own.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * <p>Retrieve a closed IConnectionMetaData</p>
     *
     * @return IConnectionMetaData instance
     * @throws ConnectorException
     */
    public IConnectionMetaData getMetaDataEx()
        throws ConnectorException
    {
        // The error messages use the connection info's locale; the message key "sdk_1000" is
        // shared by every method below.
        throw new BIConnectorException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve underlying native object</p>
     *
     * @return Native repository instance
     * @throws CapabilityNotSupportedException
     */
    public INative retrieveNative()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve Objects meta data</p>
     *
     * @return ObjectsMetaData instance for this connection
     * @throws CapabilityNotSupportedException
     */
    public IObjectsMetaData getObjectsMetaData()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve Functions meta data</p>
     *
     * @return FunctionsMetaData instance for this connection
     * @throws CapabilityNotSupportedException
     */
    public IFunctionsMetaData getFunctionsMetaData()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve Relations meta data</p>
     *
     * @return RelationsMetaData instance for this connection
     * @throws CapabilityNotSupportedException
     */
    public IRelationsMetaData getRelationsMetaData()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve appropriate query factory</p>
     *
     * @return Specific Querys instance
     * @throws CapabilityNotSupportedException
     */
    public IQuery newQuery()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Retrieve appropriate native query factory</p>
     *
     * @return Specific Querys instance
     * @throws CapabilityNotSupportedException
     */
    public INativeQuery newNativeQuery()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Create interaction</p>
     *
     * @return Interaction instance
     * @throws CapabilityNotSupportedException
     */
    public IInteraction createInteractionEx()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Returns a IExecution</p>
     *
     * @return IDPExecution instance for usage
     * @throws CapabilityNotSupportedException
     */
    public IExecution newExecution()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Create a new Interaction object</p>
     *
     * @throws ResourceException
     */
    public Interaction createInteraction()
        throws ResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Get a local transaction supported connection</p>
     *
     * @throws ResourceException
     */
    public LocalTransaction getLocalTransaction()
        throws ResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Get the closed meta data for this connection</p>
     *
     * @throws ResourceException
     */
    public ConnectionMetaData getMetaData()
        throws ResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Returns ResultSetInfo interface</p>
     *
     * @throws ResourceException
     */
    public ResultSetInfo getResultSetInfo()
        throws ResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>close a IConnection</p>
     *
     * @throws ResourceException
     */
    public void close()
        throws ResourceException
    {
        // close() throws too. A subclass that can be closed must override it.
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Tells whether the given feature is supported</p>
     *
     * @param supports the feature to check
     */
    public Boolean supports(IBIConnection.Supports supports)
        throws BIResourceException
    {
        // It throws instead of returning false, so callers cannot ask about features unless a
        // subclass overrides it.
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Return a instance of IBIrelational respectively new instanse of IBIrelational</p>
     *
     */
    public IBIRelational getRelational()
        throws BIResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Return a instance of IBIolap respectively new instanse of IBIolap</p>
     *
     */
    public IBIOlap getOlap()
        throws BIResourceException
    {
        throw new BIResourceException(
            connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * <p>Tells whether the connection is alive</p>
     *
     * @throws BIResourceException
     */
    public boolean isAlive()
        throws BIResourceException
    {
        // Returns true with no checks; subclasses that can lose their connection override it.
        return true;
    }

    /**
     * <p>Invalidates the underlying physical connection.</p>
     */
    abstract public void invalidate()
        throws BIResourceException;
}

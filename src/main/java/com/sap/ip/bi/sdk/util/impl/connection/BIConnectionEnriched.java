/*
 * Wraps an IBIConnection together with a Properties table. Every connector, OLAP, relational and
 * CCI call is passed straight to the wrapped connection, and its result or exception comes back
 * unchanged. The print and println methods add console output, which is switched on only by a
 * "System.out.println" property set to "true". Nothing is cached or checked on the way through, so
 * the wrapper holds no state of its own beyond the two references given to the constructor.
 */
package com.sap.ip.bi.sdk.util.impl.connection;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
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

import java.util.Properties;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

/** 
 * An enriched connection with some useful features
 */
public class BIConnectionEnriched implements IBIConnectionEnriched
{
  /**
   * The wrapped connection that receives each forwarded call; closing the wrapper closes it too.
   */
  private final IBIConnection connection;
  /**
   * Read on every print or println call, so later changes to this same table take effect at once.
   */
  private final Properties properties;

  /**
   * Both arguments are stored as given. properties must not be null, because doSystemOutPrintln
   * reads it without a check. A null connection fails only when a forwarded method is called.
   */
  public BIConnectionEnriched (IBIConnection connection, Properties properties)
  {
    this.connection = connection;
    this.properties = properties;
  }

  public IBIOlap getOlap ()
  throws BIResourceException
  {
    return connection.getOlap();
  }

  public IBIRelational getRelational ()
  throws BIResourceException
  {
    return connection.getRelational();
  }

  public Boolean supports (IBIConnection.Supports feature)
  throws BIResourceException
  {
    return connection.supports (feature);
  }

  public IInteraction createInteractionEx ()
  throws CapabilityNotSupportedException
  {
    return connection.createInteractionEx();
  }

  public IFunctionsMetaData getFunctionsMetaData ()
  throws CapabilityNotSupportedException
  {
    return connection.getFunctionsMetaData();
  }

  public IConnectionMetaData getMetaDataEx ()
  throws ConnectorException
  {
    return connection.getMetaDataEx();
  }

  public IObjectsMetaData getObjectsMetaData ()
  throws CapabilityNotSupportedException
  {
    return connection.getObjectsMetaData();
  }

  public IRelationsMetaData getRelationsMetaData ()
  throws CapabilityNotSupportedException
  {
    return connection.getRelationsMetaData();
  }

  public IExecution newExecution ()
  throws CapabilityNotSupportedException
  {
    return connection.newExecution();
  }

  public INativeQuery newNativeQuery ()
  throws CapabilityNotSupportedException
  {
    return connection.newNativeQuery();
  }

  public IQuery newQuery ()
  throws CapabilityNotSupportedException
  {
    return connection.newQuery();
  }

  public INative retrieveNative ()
  throws CapabilityNotSupportedException
  {
    return connection.retrieveNative();
  }

  /**
   * Closes the wrapped connection itself; the wrapper keeps no separate open or closed state.
   */
  public void close ()
  throws ResourceException
  {
    connection.close();
  }

  public Interaction createInteraction ()
  throws ResourceException
  {
    return connection.createInteraction();
  }

  public LocalTransaction getLocalTransaction ()
  throws ResourceException
  {
    return connection.getLocalTransaction();
  }

  public ConnectionMetaData getMetaData ()
  throws ResourceException
  {
    return connection.getMetaData();
  }

  public ResultSetInfo getResultSetInfo ()
  throws ResourceException
  {
    return connection.getResultSetInfo();
  }

  /**
   * Returns true only when the table itself holds the key and its value is exactly "true".
   * containsKey does not look at default properties, and the comparison is case-sensitive, so
   * "TRUE" or " true" leave output off.
   */
  public boolean doSystemOutPrintln ()
  {
    if (properties.containsKey("System.out.println") &&
        properties.getProperty("System.out.println").equals("true")){
      return true;
    }
    return false;
  }

  /**
   * Writes without a line break, and only when doSystemOutPrintln allows it; otherwise the text is
   * dropped silently.
   */
  public void print (String output)
  {
    if (doSystemOutPrintln()){
      System.out.print (output);
    }
  }

  /**
   * Uses the same switch as print, but ends the output with the platform line separator.
   */
  public void println (String output)
  {
    if (doSystemOutPrintln()){
      System.out.println (output);
    }
  }
}

/*
 * Builds an enriched connection from resource properties. It takes the managed connection factory
 * class named under a "ManagedConnectionFactory" key and creates it by reflection. It then copies
 * every property into the connection spec, opens the connection and wraps it with the same
 * properties. When no such key exists the result is null, and any failure along the way surfaces
 * as a BIRuntimeException.
 */
package com.sap.ip.bi.sdk.util.impl.connection;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.impl.BIResourceProperties;
import com.sapportals.connector.connection.IConnectionFactory;
import com.sapportals.connector.connection.IConnectionSpec;

import java.util.Enumeration;
import java.util.Locale;

import javax.resource.spi.ManagedConnectionFactory;

public class BIConnectionFactory
{
  private BIConnectionFactory ()
  {
  }

  public static IBIConnectionEnriched connect ()
  {
    return connect (null);
  }

  /**
   * A null type skips the type-specific properties and uses the constructor that takes only
   * Connection.class. The key search ignores case and stops at the first match, so if two
   * spellings are present the enumeration order decides.
   */
  public static IBIConnectionEnriched connect (BIConnectionType type)
  {
    IBIConnectionEnriched connection = null;
    String managedConnectionFactoryClassName = null;
    IConnectionFactory connectionFactory = null;
    IConnectionSpec connectionSpec = null;
    BIResourceProperties properties = null;

    if (type instanceof BIConnectionType){
      properties = new BIResourceProperties (Connection.class, type.toString());
    } else {
      properties = new BIResourceProperties (Connection.class);
    }

    Enumeration propertyNames = properties.propertyNames();
    while (propertyNames.hasMoreElements()){
      String key = (String) propertyNames.nextElement();
      if (key.equalsIgnoreCase ("ManagedConnectionFactory")){
        managedConnectionFactoryClassName = properties.getProperty (key);
        break;
      }
    }

    if (managedConnectionFactoryClassName instanceof String){
      try {
        Class clazz = Class.forName (managedConnectionFactoryClassName);
        ManagedConnectionFactory managedConnectionFactory = (ManagedConnectionFactory) clazz.newInstance();
        connectionFactory = (IConnectionFactory) managedConnectionFactory.createConnectionFactory();
        connectionSpec = connectionFactory.getConnectionSpec();
        // All properties, including the factory class key itself, are copied into the spec under
        // their original names.
        propertyNames = properties.propertyNames();
        while (propertyNames.hasMoreElements()){
          String key = (String) propertyNames.nextElement();
          connectionSpec.setPropertyValue (key, properties.getProperty (key));
        }
        connection = new BIConnectionEnriched((IBIConnection) connectionFactory.getConnectionEx (connectionSpec), properties);
      } catch (Exception e) {
        // Any exception from loading, instantiating, casting or connecting is wrapped here
        // together with the default locale.
        throw new BIRuntimeException (Locale.getDefault(), e);
      }
    }


    return connection;
  }
}

package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionProperty;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionSpecMetaData;
import com.sapportals.connector.connection.IConnectionPropertyGroup;
import com.sapportals.connector.connection.IConnectionSpec;
import com.sapportals.connector.connection.IConnectionSpecMetaData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.resource.spi.ConnectionRequestInfo;

/**
 * Connection settings as named properties; handed to the managed connection factory as the
 * request info.
 */
public class BIConnectionSpec
    implements IConnectionSpec, ConnectionRequestInfo
{
    private final Properties properties = new Properties();

    public void setPropertyValue(String name, Object value)
    {
        // Values are kept as text: 8000 becomes "8000", null becomes "null".
        properties.setProperty(name, String.valueOf(value));
    }

    public Properties getProperties()
    {
        // The live object, not a copy: changes made through it change the spec.
        return properties;
    }

    /**
     * Describes the properties set so far, all of them optional strings in the default group.
     */
    public IConnectionSpecMetaData getMetaData()
    {
        Map map = new HashMap();
        // stringPropertyNames skips entries whose key or value is not a String, which only
        // getProperties() can add.
        for (Iterator i = properties.stringPropertyNames().iterator(); i.hasNext(); )
        {
            map.put(i.next(), new BIConnectionProperty(null, "String", false, null, null));
        }
        return new BIConnectionSpecMetaData(map, new IConnectionPropertyGroup() {}) {};
    }
}

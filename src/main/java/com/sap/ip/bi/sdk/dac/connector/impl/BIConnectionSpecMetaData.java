package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.connector.connection.IConnectionProperty;
import com.sapportals.connector.connection.IConnectionPropertyGroup;
import com.sapportals.connector.connection.IConnectionSpecMetaData;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Connection property metadata backed by a map from property name to IConnectionProperty, with a
 * single group called "Default".
 */
public abstract class BIConnectionSpecMetaData
    implements IConnectionSpecMetaData
{
    /**
     * Logging location is taken from BIConnectionProperty, so trace entries appear under that
     * class.
     */
    private static final Location loc = Location.getLocation(BIConnectionProperty.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();


    IConnectionPropertyGroup m_default;
    protected Map m_propertiesMetaData;

    public BIConnectionSpecMetaData(Map propertiesMetadata, IConnectionPropertyGroup defaultPropertiesGroup)
    {
        loc.entering("BIConnectionSpecMetaData");
        // The map is stored as given; the key and entry sets returned below are views of it.
        m_propertiesMetaData = propertiesMetadata;
        m_default = defaultPropertiesGroup;
        loc.exiting();
    }
    /**
     * <p>Retrieve the names of all connection properties</p>
     *
     * @return Set
     */
    public Set retrieveAllConnectionPropertiesNames()
    {
        return m_propertiesMetaData.keySet();
    }

    /**
     * <p>Retrieve the entries of property names and IConnectionProperty instances</p>
     *
     * @return Set
     */
    public Set getAllConnectionProperties()
    {
        return m_propertiesMetaData.entrySet();
    }
    /** Get the Connection Property with the given name
     *  @return IConnectionProperty
     */
    public IConnectionProperty getConnectionProperty(String property)
    {
        // Returns null for an unknown name; a value that is not an IConnectionProperty throws
        // ClassCastException.
        return (IConnectionProperty)m_propertiesMetaData.get(property);
    }

    /**
     * Get all connection property groups, which is only the default group
     * @return Set
     */
    public Set getAllConnectionPropertyGroups()
    {
        Set result = new HashSet();
        // A new set on each call holding only the default group; a null default group gives a set
        // holding null.
        result.add(m_default);
        return result;
    }
    /**
     * <p>Returns the default group for the name "Default", otherwise null</p>
     */
    public IConnectionPropertyGroup getConnectionPropertyGroup(String name)
    {
        // A null name throws NullPointerException; the match is exact and case sensitive.
        return name.equals("Default") ? m_default : null;
    }
    /**
     * Get all connection property groups names
     * Each IConnectionPropertyGroup is identified by its name
     * @return Set
     */
    public Set retrieveAllConnectionPropertyGroupsNames()
    {
        Set result = new HashSet();
        result.add("Default");
        return result;
    }
    /**
     * <p>Retrieve the TopLevel Connection Property Group
     * that contains all Connection Properties the can
     * be used to create connection specification instances</p>
     * @return IConnectionPropertyGroup
     */
    public IConnectionPropertyGroup getDefaultConnectionPropertyGroup()
    {
        return m_default;
    }
}

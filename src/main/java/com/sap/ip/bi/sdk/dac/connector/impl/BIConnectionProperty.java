package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.connector.connection.IConnectionProperty;
import com.sapportals.connector.metadata.primitives.IPrimitive;

import java.util.Set;

/**
 * Describes one connection property: its metadata, type, whether it is mandatory, its valid values
 * and its default.
 */
public class BIConnectionProperty
    implements IConnectionProperty
{
    private static final Location loc = Location.getLocation(BIConnectionProperty.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    private IPrimitive m_metaData;
    private String     m_type;
    private boolean    m_mandatory;
    private Set        m_validValues;
    private String     m_defaultValue;

    /**
     * The no-argument constructor leaves all fields null or false.
     */
    public BIConnectionProperty()
    {
    }

    public BIConnectionProperty(IPrimitive metaData, String type, boolean mandatory, Set validValues,
                                String defaultValue)
    {
        loc.entering("BIConnectionProperty()");
        m_metaData   = metaData;
        m_type       = type;
        m_mandatory  = mandatory;
        // Stored as given; getValidValues returns this same Set.
        m_validValues = validValues;
        m_defaultValue = defaultValue;
        loc.exiting();
    }
    /**
     * <p>Retrieve primitive value used for defining the property</p>
     *
     * @return IPrimitive
     */
    public IPrimitive getMetadata()
    {
        return m_metaData;
    }

    /**
     * <p>Retrieve the string value used for defining type name value
     *
     * @return String
     */
    public String getType()
    {
        return m_type;
    }
    /** Determine whether the property is Mandatory
     *  @return boolean
     */
    public boolean getIsMandatory()
    {
        return m_mandatory;
    }

    /**
     * <p>Retrieve the valid values which can be assigned to the property</p>
     *
     * @return Set
     */
    public Set getValidValues()
    {
        return m_validValues;
    }

    /**
     * <p>Retrieve the default value for the property</p>
     *
     * @return Object
     */
    public Object getDefaultValue()
    {
        return m_defaultValue;
    }
    /**
     * Get the names of IConnectionPropertyGroup groups to which this property belongs.
     * @return Set, always null here
     */
    public Set getComposingConnectionPropertyGroups()
    {
        // No group membership is recorded, so callers must handle null.
        return null;
    }
}

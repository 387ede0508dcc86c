/*
 * Acts as an OLAP query result processor that does no work. Execution, transformation, parsing,
 * query creation and metadata lookups all return null. The data source type is reported as OTHER,
 * and any feature check answers false. The one object it hands out is a connection info built once
 * in a static field, which reports an empty user and the JVM default locale. None of the methods
 * reads its argument or throws its declared exceptions, so callers have to handle the null results
 * themselves.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.IBIOlapQueryResultProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Placeholder result processor: returns no results and supports no features.
 */
public class BIOlapQueryResultProcessor implements IBIOlapQueryResultProcessor
{
    // connection info class
    private static class BIConnectionInfo implements IBIConnectionInfo
    {
        public String getUser()
        {
            return "";
        }
        
        public Locale getLocale()
        {
            // The default locale is read on each call, so a later change to the JVM default shows
            // up here.
            return Locale.getDefault();
        }
    }
    
    // connection info object
    private static final IBIConnectionInfo connectionInfo = new BIConnectionInfo();
    
    /**
     * Returns null instead of a data set, even though the signature allows a failure to be
     * reported.
     */
    public IBIDataSet execute(Object param) throws BIResourceException
    {
        return null;
    }

    public Object transform(Object param) throws BIResourceException
    {
        return null;
    }

    public IBIDataSet executeInternal(Object param) throws BIResourceException
    {
        return null;
    }

    public Object createQueryParser(IBIQuery param)
    {
        return null;
    }

    public IBIConnectionInfo getConnectionInfo() throws ResourceException
    {
        // Returns the same static instance on each call, so every processor of this class shares
        // it.
        return connectionInfo;
    }

    public IBIQuery createQuery(Cube param) throws BIOlapQueryException
    {
        return null;
    }

    public List getCube() throws BIResourceException
    {
        return null;
    }

    public IBIOlapObjectFinder getObjectFinder() throws BIResourceException
    {
        return null;
    }

    public IBIQueryFactory getQueryFactory()
    {
        return null;
    }

    public List getSchema() throws BIResourceException
    {
        return null;
    }

    public Collection getTaggedValue(ModelElement param) throws BIResourceException
    {
        return null;
    }

    public RefPackage getRefPackage(Class param) throws BIResourceException
    {
        return null;
    }

    public BIOlapDataSourceType getDataSourceType()
    {
        // OTHER is used because no concrete source type stands behind this processor.
        return BIOlapDataSourceType.OTHER;
    }

    public Boolean supports(IBIOlap.Supports param)
    {
        // Answers false for every feature, including a null argument, so callers take their
        // unsupported path.
        return Boolean.FALSE;
    }
}

package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BIEnumerationSupports;

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * OLAP side of a connection: cube and schema metadata, query creation and execution, and object
 * lookup.
 */
public interface IBIOlap
{
    /**
     * <p>Features an OLAP connection may support</p>
     */
    public static final class Supports extends BIEnumerationSupports
    {

        /**
         * Private so the constants declared here are the only instances; callers compare by
         * identity.
         */
        private Supports(String name)
        {
            super(name);
        }
       /**
        * The single OLAP feature flag; pass it to supports() to ask whether the connection offers
        * it.
        */
       public static final Supports BW_CAPABILITIES = new Supports("BW_CAPABILITIES");
    }

    /**
     * <p>Tells whether the given feature is supported</p>
     *
     * @param supports the feature to check
     */
    public Boolean supports(Supports supports);

    /**
     * <p>Returns a sequence of Cube meta object instances</p>
     *
     * @throws BIResourceException
     */
    public List getCube() throws BIResourceException;

    /**
     * <p>Returns a sequence of Schema meta object instances</p>
     *
     * @throws BIResourceException
     */
    public List getSchema() throws BIResourceException;

    /**
     * <p>Returns a Ref Package instance for a given Class</p>
     *
     * @throws BIResourceException
     */
    public RefPackage getRefPackage(Class interfaceClass) throws BIResourceException;

    /**
     * <p>Returns an IBIDataSet for the given request</p>
     *
     * @throws BIResourceException
     */
    public com.sap.ip.bi.sdk.dac.result.IBIDataSet execute(java.lang.Object request) throws BIResourceException;

    /**
     * creates a new query
     *
     * @param cube the cube to create the query on
     *
     * @throws BIOlapQueryException
     */
    public IBIQuery createQuery(Cube cube) throws BIOlapQueryException;

    /**
     * returns  query factory
     * that can support this Connector.
     *
     * @return  the queryFactory support by this Connector
     */
    public IBIQueryFactory getQueryFactory();

    /**
     * retrieve tagged values for the given object
     *
     * @return all tagged vaules for the given object
     *
     * @throws BIResourceException
     */
    public Collection getTaggedValue(ModelElement
                                     obj) throws BIResourceException;

    /**
     * <p>get an instance of IBIOlapObjectFinder</p>
     */
    public IBIOlapObjectFinder getObjectFinder() throws BIResourceException;

}

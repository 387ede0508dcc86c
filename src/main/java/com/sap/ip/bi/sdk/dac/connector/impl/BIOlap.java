package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.IBIOlapQueryResultProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;
import java.util.Locale;

import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Base for OLAP connections. It lazily creates a query factory bound to this processor and reads
 * tagged values through the CWM core package.
 */
public abstract class BIOlap  implements IBIOlapQueryResultProcessor {

	private IBIQueryFactory queryFactory = null;
	private CorePackage corePackage = null;


    /**
     * Creates query
     *
     * @param dataSource     the data source (Cube) to be queried
     * @return query
     * @throws BIOlapQueryException     if the query cannot be created
     */
    public IBIQuery createQuery(Cube dataSource) throws BIOlapQueryException {
		// Goes through getQueryFactory so the factory is created on first use.
		return getQueryFactory().getMainFactory().createQuery(dataSource);
	}
    
	
    /**
     * Returns query factory
     * @return query queryFactory
     */
    public IBIQueryFactory getQueryFactory(){
    	// Lazy creation is unsynchronized, so concurrent first calls may each build a factory.
    	if(queryFactory == null){
    		Locale locale = null;
    		try {
                // The locale is read before the factory is built, so it is available for the
                // runtime exception. If getLocale itself throws, locale stays null.
                locale = getConnectionInfo().getLocale();
    			queryFactory = new BIQueryFactory(this);
			} catch (ResourceException e) {
				// The checked ResourceException is rethrown unchecked, so callers of
				// getQueryFactory need not declare it.
				throw new BIOlapQueryRuntimeException(locale,
						"sdk.dac.olap.query_1004",e);
			}
    	}
    	return queryFactory;
    }


	// Returns the tagged values of the given model element, lazily obtaining the core package
	public Collection getTaggedValue(ModelElement element) throws BIResourceException {
		if (corePackage == null){
			// getRefPackage is not declared in this class. It must be supplied by an implementing
			// subclass.
			corePackage = (CorePackage)getRefPackage(CorePackage.class);
		}
		return corePackage.getTaggedElement().getTaggedValue(element);
	}
	
}

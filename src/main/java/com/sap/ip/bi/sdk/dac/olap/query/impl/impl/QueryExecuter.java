package com.sap.ip.bi.sdk.dac.olap.query.impl.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.impl.BIInternalMemory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.BIQuerySimplification;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIJmiVerifyException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

/**
 * Implementation of the execution of an IBIQuery.
 * 
 */
public final class QueryExecuter
{
	
	/**
	 * This is the name of the nested package that holds the query-to-memory association.
	 */
	private final static String ASSOC_PACKAGE = "assoc";

	/**
	 * The query executers.
	 */
	public static final QueryExecuter queryExecuter = new QueryExecuter();
	
	private final static Category	category		= BILoggingSetup.QUERY.getCategory();
	
	private final static Location	location		= Location.getLocation(QueryExecuter.class);

	/**
	 * Executes the query and returns a dataSet.
	 * 
	 * @param bQuery
	 *            The query that has to be executed.
	 * @return The associated result. 
	 * @throws JmiException
	 *             If anything goes wrong.
	 */
	public IBIDataSet execute(final IBIQuery bQuery) throws JmiException
	{
		final String method = "execute(IBIQuery)";
		location.entering(method, new Object[] {bQuery});
		IBIDataSet result = null;
		
		IBIMonitor mon = BIMonitor.createMonitor();
		mon.startRequest(IBIMonitor.Request.QUERY);
		mon.startComponent(QueryExecuter.class, method);
		try
		{	
			mon.compAction(QueryExecuter.class, method, "accessing internal memory...");
			// The non-throwing lookup is used so that a missing memory is reported with its own
			// verify exception rather than a runtime one.
			final BIInternalMemory memory = getInternalMemory(bQuery, false);
			if(memory == null)
			{
				BIJmiVerifyException e = new BIJmiVerifyException(Locale.getDefault(), "sdk.dac.olap.query_1007");
				category.errorT(location, e.getLocalizedMessage());
				throw e;
			}
			if (memory.getOlapQueryResultProcessor() == null)
			{
				BIJmiVerifyException e = new BIJmiVerifyException(getLocale(memory), "sdk.dac.olap.query_1008");
				category.errorT(location, e.getLocalizedMessage());
				throw e;
			}

			// transform query to native query
			transformToNativeQuery(bQuery, mon);
			// execute query
			result = executeNativeQuery(memory, mon);
			
			// optimize query if wanted
			try
			{
				if (bQuery.isOptimizing())
				{
					// Simplification runs after execution because it rewrites the axes using the
					// returned data set.
					BIQuerySimplification.simplify(bQuery, result, mon);
				}
			}
			catch (JmiException x)
			{
				BIJmiVerifyException e = new BIJmiVerifyException(getLocale(memory), "sdk.dac.olap.query_1006", x);
				category.errorT(location, e.getLocalizedMessage());
				throw e;
			}
		}
		finally
		{
			// The monitor request is always ended, even when execution throws, so started and
			// ended calls stay paired.
			mon.endComponent(QueryExecuter.class, method);
			mon.endRequest(IBIMonitor.Request.QUERY);
			location.exiting();
		}
		return result;
	}

	/**
	 * Gets the command processor that matches the source of this query.
	 * The java doc of
	 * {@link com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery IBIQuery }
	 * describes the functionality of this method.
	 * 
	 * @param bQuery The query.
	 * @return the command processor that matches the source of this query.
	 * @throws JmiException if anything fails.
	 */
	public IBICommandProcessor getCommandProcessor(final IBIQuery bQuery) throws JmiException
	{
		location.entering("getCommandProcessor(IBIQuery)", new Object[] {bQuery});
		BIInternalMemory memory = null;		
		try
		{
			// This uses the throwing lookup, so a missing memory raises a runtime exception before
			// the null can be dereferenced.
			memory = getInternalMemory(bQuery);
			return memory.getCommandProcessor();
		}
		catch (BIOlapQueryException e)
		{
			BIJmiVerifyException ve = new BIJmiVerifyException(getLocale(memory), "sdk.dac.olap.query_1005", e);
			category.errorT(location, ve.getLocalizedMessage());
			throw ve;
		}
		finally
		{
			location.exiting();
		}
	}

	/**
	 * Transforms the query to its native query, but doesn't execute it against the backend.
	 * 
	 * @param bQuery the query to be transformed
	 * @param mon an optional monitor
	 * @return the native query
	 * @throws JmiException if anything fails.
	 */
	public Object transformToNativeQuery(final IBIQuery bQuery, IBIMonitor mon) throws JmiException
	{
		final String method = "transformToNativeQuery(IBIQuery, IBIMonitor)";
		location.entering(method, new Object[] { bQuery, mon });
		Object queryDefinition = null;
		IBIMonitor bmon = null;
		// Without a caller monitor, this method opens its own request and closes it in finally; a
		// caller-supplied monitor only gets a component entry.
		if (mon == null)
		{
			bmon = BIMonitor.createMonitor();
			bmon.startRequest(IBIMonitor.Request.QUERY); 
		}
		else
		
		{
			bmon = mon;
		}
		bmon.startComponent(QueryExecuter.class, method);

		BIInternalMemory memory = null;
		try
		{
			memory = getInternalMemory(bQuery);
			Object querySourceDefinition = memory.getQueryParser();
			queryDefinition = memory.getOlapQueryResultProcessor().transform(querySourceDefinition);
			// A null native query is logged but not treated as an error.
			location.debugT(category, queryDefinition != null ? queryDefinition.toString() : "Native query was null -> panic error");
		}
		catch (BIResourceException e)
		{
			BIJmiVerifyException ve = new BIJmiVerifyException(getLocale(memory), "sdk.dac.olap.query_1005", e);
			category.errorT(location, ve.getLocalizedMessage());
			throw ve;
		}
		finally
		{
			bmon.endComponent(QueryExecuter.class, method);
			if (mon == null)
			{
				bmon.endRequest(IBIMonitor.Request.QUERY);
			}
			location.exiting();
		}
		return queryDefinition;
	}

	/**
	 * Transforms the query to its native query, but doesn't execute it against the backend.
	 * 
	 * @param bQuery the query to be transformed
	 * @return the native query
	 * @throws JmiException if anything fails.
	 */
	public Object transformToNativeQuery(final IBIQuery bQuery) throws JmiException
	{
		return transformToNativeQuery(bQuery, null);
	}	
	
	/**
	 * Executes the query.
	 * 
	 * @param memory internal Memory generated by the query
	 * @param mon the monitor
	 * @return the resulting data set
	 * @throws JmiException if anything fails.
	 */
	public IBIDataSet executeNativeQuery(BIInternalMemory memory, IBIMonitor mon) throws JmiException
	{
		final String method = "executeNativeQuery(BIInternalMemory)";
		location.entering(method, new Object[] { memory });
		IBIDataSet result = null;
		IBIMonitor bmon = null;
		
		// Unlike the transform, this needs a non-null monitor, because it is used without a check.
		bmon = mon;
		bmon.startComponent(QueryExecuter.class, method);
		category.infoT(location, "executing native query...");

		try
		{
			result = memory.getOlapQueryResultProcessor().executeInternal(memory.getQueryParser());
		}
		catch (BIResourceException e)
		{
			BIJmiVerifyException ve = new BIJmiVerifyException(getLocale(memory), "sdk.dac.olap.query_1005", e);
			category.errorT(location, ve.getLocalizedMessage());
			throw ve;
		}
		finally
		{
			bmon.endComponent(QueryExecuter.class, method);
			location.exiting();
		}
		return result;
	}
	
	/**
	 * Gets the internal memory for a query.
	 * @param bQuery The bQuery
	 * @return the internal memory
	 * @throws BIOlapQueryRuntimeException if no internal memory is available
	 */
	public BIInternalMemory getInternalMemory(final IBIQuery bQuery)
	{
		return getInternalMemory(bQuery, true);
	}
	
	private BIInternalMemory getInternalMemory(final IBIQuery bQuery, boolean raiseExceptionOnFailure)
	{
		location.entering("getInternalMemory(IBIQuery)", new Object[] {bQuery});
		BIInternalMemory memory = null;
		try
		{
			// the internal memory is found through the association package
			bQuery.refOutermostPackage();
			
			final RefPackage oPkg = bQuery.refOutermostPackage();
			// This assumes the outermost package is the one holding the "assoc" package, so
			// queries from other extents fail here.
			final AssocPackage bAssocPackage = (AssocPackage)oPkg.refPackage(ASSOC_PACKAGE);
			memory = (BIInternalMemory) bAssocPackage.getIBIQueryReferenceInternalMemory()
				.getInternalMemory(bQuery).getObject();
			// When the flag is off, a missing memory is returned as null and the caller must
			// handle it.
			if (raiseExceptionOnFailure && memory == null)
			{
				BIOlapQueryRuntimeException e = new BIOlapQueryRuntimeException(Locale.getDefault(), "sdk.dac.olap.query_1007");
				location.errorT(e.toString());
				throw e;
			}
		}
		finally
		{
			location.exiting();
		}
		return memory;
	}

	/**
	 * This never returns null: if there is no memory, no processor locale, or the lookup fails, it
	 * falls back to the JVM default.
	 */
	public final Locale getLocale(BIInternalMemory memory)
	{
		Locale locale = null;

		// get locale from processor which is connected to BW
		if (memory != null && memory.getOlapQueryResultProcessor() != null)
		{
			try
			{
				locale = memory.getOlapQueryResultProcessor().getConnectionInfo().getLocale();
			}
			catch (ResourceException e)
			{
				// locale is null
			}
		}

		// use default locale if no other is available
		if (locale == null)
		{
			locale = Locale.getDefault();
		}

		return locale;
	}
}

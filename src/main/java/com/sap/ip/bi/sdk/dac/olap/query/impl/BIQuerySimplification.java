package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBIAllFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIJmiVerifyException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.JmiException;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Optimizes the query by overwriting all member sets that do not contain any member functions with tuple syntax.
 * 
 * 
 */
public class BIQuerySimplification
{

	private final static Category	category		= BILoggingSetup.QUERY.getCategory();

	private final static Location	location		= Location.getLocation(BIQuerySimplification.class);

	/** QueryExecuter to retrieve internal memory */
	private static final QueryExecuter	queryExecuterImpl = new QueryExecuter();

	/**
	 * Simplifies a BIQuery. It not only uses the query definition for simplification but also the
	 * resulting data set (result open) to overwrite all member set expressions that do not contain any
	 * member functions with a tuple list using tuple syntax.
	 * 
	 * @param query The query that should be optimized.
	 * @param result The result that belongs to the definition.
	 * @param mon A monitor instance for query profiling.
	 * @throws JmiException If an error occured.
	 */
	public static void simplify(IBIQuery query, IBIDataSet result, IBIMonitor mon) throws JmiException
	{
		final String method = "simplify(IBIQuery, IBIDataSet, IBIMonitor)";
		location.entering(method, new Object[] { query, result, mon });

		try
		{
			location.debugT(category, "simplifying query definition...");
			mon.compAction(BIQuerySimplification.class, method, "simplifying query definition...");

			// A null result means there is no data to build tuples from, so the query is left
			// unchanged.
			if (result != null)
			{
				// call main method for simplification
				simplifyKernl(query, result, mon);
			}
		}
		finally
		{
			location.exiting();
		}
	}

	/**
	 * Called internally. Replaces the definition of each qualifying axis by a tuple list
	 * built from the result data.
	 * 
	 * @param query The query that should be optimized.
	 * @param result The result that belongs to the definition.
	 * @param mon A monitor instance for query profiling.
	 * @throws JmiException If an error occured.
	 */
	private static void simplifyKernl(IBIQuery query, IBIDataSet result, IBIMonitor mon)
		throws JmiException
	{
		try
		{
			// Axes and axis cursors are walked in parallel, and the code assumes there are at
			// least as many cursors as axes, in the same order.
			Iterator axes = query.getAxis().iterator();
			Iterator axesCursors = result.getAxisCursor().iterator();
			while (axes.hasNext())
			{
				IBIAxis axis = (IBIAxis)axes.next();
				IBIAxisCursor axisCursor = (IBIAxisCursor)axesCursors.next();
				int memberFunctionCounter = 0;
				Iterator axisDimensions = axis.getAxisDimension().iterator();
				while (axisDimensions.hasNext())
				{
					IBIAxisDimension dimension = (IBIAxisDimension)axisDimensions.next();
					// This counts member set expressions over all dimensions of the axis; any
					// expression at all means the axis needs rewriting.
					memberFunctionCounter += dimension.getMemberSet().getMemberSetExpression().size();
				}
				// only process when member set expressions are found OR the tuple set is not a single tuple list
				if (axis.getAxisDimension().size() > 0
					&& (memberFunctionCounter > 0
						|| axis.getTupleSet().getTupleSetExpression().size() != 1
						|| !(axis.getTupleSet().getTupleSetExpression().get(0) instanceof IBITupleList)))
				{
					// replace the axis definition by a tuple list built from the corresponding result data
					try
					{
						// A failure on one axis is swallowed, so that axis keeps its original
						// definition and the other axes are still simplified.
						simplifyByTupleEnumeration(axis, axisCursor, query, result, mon);
					}
					catch (JmiException jmiException)
					{
						// ignore the fact that we haven't been able to simplify the axis
					}
				}
			}
		}
		catch (Exception x)
		{
			final BIJmiVerifyException verifyException =
				new BIJmiVerifyException(queryExecuterImpl.getLocale(queryExecuterImpl.getInternalMemory(query)),
					"sdk.dac.olap.query_1006", x);
			throw verifyException;

		}
	}
	
	/**
	 * Builds tuples from the result cursor data and replaces the axis definition by a tuple list
	 * containing them. The dimension cursors are expected in the same order as the axis dimensions.
	 *
	 * @param axis The Axis that should be processed
	 * @param cursor The corresponding cursor.
	 * @param query The corresponding query (to use the right factory)
	 * @param result The corresponding result (source of member unique names)
	 * @param mon A monitor.
	 * @throws JmiException If anything goes wrong.
	 */
	private static void simplifyByTupleEnumeration(IBIAxis axis, IBIAxisCursor cursor, IBIQuery query, IBIDataSet result, IBIMonitor mon) throws JmiException
	{
		try
		{
			// This maps unique names to members and is scoped to one axis, so members are shared
			// only between tuples of that axis.
			final Map createdMembers = new HashMap();

			final IBIAllFactory factory = query.getCommandProcessor().getQueryFactory().getAllFactory();
			// The tuple list starts empty and gets one tuple per cursor row; if the cursor has no
			// rows, the axis ends up with an empty list.
			final IBITupleList bTupleList =
				factory.createTupleList(Collections.EMPTY_LIST, IBIJoinTypeEnum.INITIAL);

			cursor.beforeFirst();
			while (cursor.next())
			{
				final IBITuple bTuple = factory.createTuple(Collections.EMPTY_LIST);
				Iterator axisDimensions = axis.getAxisDimension().iterator();
				Iterator dimensionCursors = cursor.getDimensionCursor().iterator();

				while (axisDimensions.hasNext())
				{
					IBIAxisDimension axisDimension = (IBIAxisDimension)axisDimensions.next();
					// Dimension cursors are matched to axis dimensions by position, so both lists
					// must have the same order and length.
					IBIDimensionCursor dimensionCursor = (IBIDimensionCursor)dimensionCursors.next();
					String memberName =
						dimensionCursor.getString(IBICursorColumn.MEMBER_NAME.toString());
					String memberUniqueName =
						dimensionCursor.getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());

					// reuse a cached member only if it belongs to the same dimension
					IBIMember bMember = null;
					Dimension bDimension = axisDimension.getDimension();
					if (createdMembers.containsKey(memberUniqueName))
					{
						bMember = (IBIMember)createdMembers.get(memberUniqueName);
						// A unique name is not assumed to be unique across dimensions. On a match
						// from another dimension a fresh member is made, but the cache keeps the
						// first one.
						if (bMember.getDimension() != bDimension)
						{
							bMember = createMember(factory, bDimension, memberName, memberUniqueName);
						}
					}
					else
					{
						bMember = createMember(factory, bDimension, memberName, memberUniqueName);
						createdMembers.put(memberUniqueName, bMember);
					}
					bTuple.getMember().add(bMember);
				}
				bTupleList.getTuple().add(bTuple);
			}
			// The axis is cleared only after every tuple is built, so an exception while reading
			// the cursor leaves the old definition in place.
			BICommandUtils.clear(axis);
			axis.getTupleSet().getTupleSetExpression().add(bTupleList);
			location.debugT(category, "definition for axis simplified");
		}
		catch (Exception x)
		{
			final BIJmiVerifyException verifyException =
				new BIJmiVerifyException(queryExecuterImpl.getLocale(queryExecuterImpl.getInternalMemory(query)),
					"sdk.dac.olap.query_1006", x);
			throw verifyException;

		}
	}

	/**
	 * Limited (but enough) member support - only an expression is needed.
	 * The <code>memberName</code> and <code>memberUniqueName</code> are set.
	 * 
	 * @param factory The corresponding factory to create the member.
	 * @param dimension The corresponding dimension.
	 * @param memberName The member name to be set.
	 * @param memberUniqueName The unique name to be set.
	 * @return The created IBIMember.
	 * @throws Exception If anything goes wrong.
	 */
	private static IBIMember createMember(
			IBIAllFactory factory, Dimension dimension, String memberName, 
			String memberUniqueName) throws Exception
	{
		HashMap taggedValues = new HashMap();
		taggedValues.put("MEMBER_NAME", memberName);
		taggedValues.put("MEMBER_UNIQUE_NAME", memberUniqueName);

		// The null argument is passed through as given, and the names also go in as tagged values
		// under the cursor column keys.
		IBIMember bMember = factory.createMember(dimension, memberName, null, taggedValues);
		return bMember;
	}
}

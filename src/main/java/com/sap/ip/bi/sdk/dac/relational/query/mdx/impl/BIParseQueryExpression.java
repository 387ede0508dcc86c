/*
 * Translates a relational query over one table into an MDX SELECT statement, using CWM tagged
 * values on each column to tell measures from dimensions and to look up their unique names.
 * getCommandText first runs preProcess, which sorts the select columns into a row axis
 * (dimensions) and a column axis (measures), queues aggregates and predicates on unselected
 * dimensions for the WITH clause, and keys each where-tree predicate set by unique name. It then
 * builds WITH, SELECT, FROM and WHERE in that order; building WITH adds slicer members to the
 * where list, so it must come before the WHERE clause. getColumnMetaData separately orders result
 * columns with dimensions first and builds a 1-based index map back to select order. Tag lookups
 * are cached per column in a map shared by all methods.
 */
package com.sap.ip.bi.sdk.dac.relational.query.mdx.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxObjectsFactory;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanPrimaryByVxOpVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimary;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByRange;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetBySetc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNumericValueFunction;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCubeSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSingleFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxFilter;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxLevelMembers;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionOrderByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionSelectColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.SqlsimpleType;

/**
 * This query is used to parse a query from rel to mdx
 */
public class BIParseQueryExpression {

	/**
	 * Looked up lazily in getTags from the first element's package and reused for every later
	 * element.
	 */
	private CorePackage core = null;

	private static final String CORE_PACKAGE = "Core";

	/**
	 * Taken from core on first use in getTags and reused for every later tag lookup.
	 */
	private TaggedElement taggedElement = null;

	/**
	 * Cache from CWM element to its map of tag name to tag value, filled once per element by
	 * assertTags.
	 */
	private Map tags = new HashMap();

	private static final String OLAP_TYPE = "OLAP_TYPE";

	private static final String TYPE_DIMENSION = "DIMENSION";

	private static final String TYPE_MEASURE = "MEASURE";

	private static final String LEVEL_UNIQUE_NAME = "LEVEL_UNIQUE_NAME";

	private static final String MEASURE_UNIQUE_NAME = "MEASURE_UNIQUE_NAME";

	private static final String DIMENSION_UNIQUE_NAME = "DIMENSION_UNIQUE_NAME";

	/**
	 * Set by the constructor; source of select columns, table refs, order-by refs and the where
	 * tree.
	 */
	private BIQueryExpression expr = null;

	/**
	 * Built on first call to getColumnMetaData; null means not built yet.
	 */
	private BIColumnMetaData[] metaData = null;

	/**
	 * Built together with metaData; slot k holds the 1-based metaData position of select column k.
	 */
	private int[] indexMap = null;

	//query results
	private Set measures = new HashSet();

	/**
	 * Unique names (level or measure) filled by preProcess; selected decides where each dimension
	 * predicate goes.
	 */
	private Set dimensions = new HashSet();

	private Set selected = new HashSet();

	private Set aggregated = new HashSet();

	private Set ordered = new HashSet();

	//mdx query
	private List with = new ArrayList();

	/**
	 * Slicer members appended by getWithClauseWhereFilter during getWithClause and read later by
	 * getWhereClause.
	 */
	private List where = new ArrayList();

	/**
	 * Select column refs of dimension columns, in select order; each becomes one cross-joined
	 * level on the rows axis.
	 */
	private List rowAxis = new ArrayList();

	/**
	 * Unique names whose predicates become a Filter over the whole row set: every measure
	 * predicate and every predicate on a selected dimension.
	 */
	private Set rowWhere = new HashSet();

	/**
	 * Select column refs of measure columns, in select order; each becomes one member on the
	 * columns axis.
	 */
	private List columnAxis = new ArrayList();

	/**
	 * Unique name to the set of where-tree nodes on that column; a later set for the same name
	 * replaces an earlier one.
	 */
	private Map predicates = new HashMap();

	/**
	 * One factory shared by all instances for building every MDX node.
	 */
	private static BIMdxObjectsFactory mdx = BIMdxObjectsFactory.createInstance();

	private static final boolean usingMsOlapProvider = true;

	/**
	 * Replaced in the constructor; its locale is used for every error this class raises.
	 */
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	public BIParseQueryExpression(IBIQuery query, IBIConnectionInfo connectionInfo) throws BIResourceException {
		this.connectionInfo = connectionInfo;
		BIConnectionInfo.assertConnectionInfo(this.connectionInfo);

		// A null query or an expression of any other type fails with a resource exception instead
		// of being parsed.
		if (query != null && query.getExpression() instanceof BIQueryExpression) {
			expr = (BIQueryExpression) query.getExpression();
			// Left null so getColumnMetaData builds the metadata and index map on first use.
			metaData = null;
		} else {
			throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
		}
	}

	/**
	 * Get the column meta data for the mdx query. Dimension columns come first,
	 * followed by measure columns.
	 * @return
	 * @throws BIResourceException
	 */
	public BIColumnMetaData[] getColumnMetaData() throws BIResourceException {
		// Dimension columns come first, then measures, each group in select order. indexMap is
		// 1-based and slot 0 is never set by the main path. For the select list (M1, D1, D2),
		// metaData becomes (D1, D2, M1) and indexMap[1..3] becomes (3, 1, 2): select column k
		// comes from metaData column indexMap[k].
		if (metaData == null) {
			// Both group arrays are sized to the full column count so either group can hold every
			// column.
			int max = expr.getColumnRef().size();
			BIColumnMetaData[] measures = new BIColumnMetaData[max];
			BIColumnMetaData[] dimensions = new BIColumnMetaData[max];
			metaData = new BIColumnMetaData[max];
			indexMap = new int[max + 1];

			HashMap index = new HashMap();
			int measuresCount = 0;
			int dimensionsCount = 0;

			for (int i = 0; i < max; i++) {
				IBIQueryExpressionSelectColumnRef cref = (IBIQueryExpressionSelectColumnRef) expr.getColumnRef().get(i);
				Column column = cref.getColumn();
				// The alias is preferred over the physical name and is the key into index; with
				// two select columns of the same name the later position overwrites the earlier,
				// so the earlier indexMap slot stays 0.
				String colName = cref.getColumnRef() != null ? cref.getColumnRef() : column.getName();

				// The column type must be a SqlsimpleType; the cast fails with ClassCastException
				// otherwise.
				BIColumnMetaData m = new BIColumnMetaData(connectionInfo, ((SqlsimpleType) (SqlsimpleType) column.getType()).getTypeNumber().intValue() //type
						,colName);

				// Any column not tagged MEASURE, including one with no OLAP_TYPE tag, lands in the
				// dimension group here.
				if (isMeasure(column)) {
					measures[measuresCount++] = m;
				} else {
					dimensions[dimensionsCount++] = m;
				}

				// Stored 1-based so it can index indexMap directly, matching JDBC-style column
				// numbers.
				index.put(colName, new Integer(i + 1));
			}

			//bundle them back together.
			try {
				// getColumnName can throw SQLException; if it does, the whole index map is
				// replaced by the identity mapping below.
				for (int i = 0; i < dimensionsCount; i++) {
					metaData[i] = dimensions[i];
					indexMap[((Integer) index.get(metaData[i].getColumnName())).intValue()] = i + 1;
				}

				for (int i = 0; i < measuresCount; i++) {
					int j = dimensionsCount + i;
					metaData[j] = measures[i];
					indexMap[((Integer) index.get(metaData[j].getColumnName())).intValue()] = j + 1;
				}
			} catch (SQLException ex) {
				//fall back to an identity mapping
				for (int i = 0; i < metaData.length + 1; i++) {
					// Identity means select column k is read from result column k, covering slot 0
					// as well.
					indexMap[i] = i;
				}
			}
		}

		// Later calls return the same cached array without rebuilding.
		return metaData;
	}

	/**
	 * Return the array that maps column indexes from rel to mdx queries.
	 * @param metaData
	 * @return
	 * @throws BIResourceException
	 */
	public int[] getRemappingIndex(BIColumnMetaData[] metaData) throws BIResourceException {
		// The index map is built on demand by getColumnMetaData; the same array is returned each
		// time.
		if (indexMap == null) {
			getColumnMetaData();
		}

		return indexMap;
	}

	/**
	 * This method retrieves the full mdx query
	 * @return
	 * @throws BIResourceException
	 */
	public String getCommandText() throws BIResourceException {
		// Fills the axis, WITH, predicate and row-filter collections that every clause builder
		// below reads.
		preProcess();

		// Must run before getWhereClause, because building WHERE filters adds the slicer members
		// that the WHERE clause lists.
		IBIMdxFormulaSpecification withClause = getWithClause();
		List selectClause = getSelectClause();
		IBIMdxCubeSpecification fromClause = getFromClause();
		IBIMdxSlicerSpecification whereClause = getWhereClause();

		IBIMdxSelectStatement stmt = mdx.createSelectStatement(withClause, selectClause, fromClause, whereClause, null, null);

		Iterator iter = stmt.getAxisSpecification().iterator();

		while (iter.hasNext()) {
			IBIMdxAxisSpecification axisSpecification = (IBIMdxAxisSpecification) iter.next();
			// Only the rows axis is marked NON EMPTY, so row tuples with no data are dropped while
			// every selected measure column is kept.
			if (axisSpecification.getAxisName().isRows()) {
				axisSpecification.setNonEmpty(true);
			}
		}

		// The text of the assembled statement is the command sent to the OLAP provider.
		return stmt.getExpression().toString();
	}

	/**
	 * This method constructs the with clause, which in turn contains out aggregations and
	 * where filters
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxFormulaSpecification getWithClause() throws BIResourceException {

		IBIMdxFormulaSpecification withClause = mdx.createFormulaSpecification();
		int slicerCount = 0;
		int entries = 0;

		// Entries are either select column refs with an aggregate, which become calculated
		// measures, or unique-name strings of predicates on unselected dimensions, which become
		// slicer members numbered 1, 2, … in list order.
		Iterator i = with.iterator();
		while (i.hasNext()) {
			Object item = i.next();
			if (item instanceof IBIQueryExpressionSelectColumnRef) {
				entries++;
				withClause.addSingleFormulaSpecification(getWithClauseAggregation((IBIQueryExpressionSelectColumnRef) item));
			} else if (item instanceof String) {
				entries++;
				slicerCount++;
				Set pred = (Set) predicates.get(item);
				withClause.addSingleFormulaSpecification(getWithClauseWhereFilter(pred, slicerCount));
			} else {
				// Any other entry type is rejected.
				throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
			}
		}

		// With no entries the statement is built without a WITH clause.
		if (entries == 0) {
			return null;
		}

		return withClause;
	}

	private IBIMdxSingleFormulaSpecification getWithClauseWhereFilter(Set pred, int slicerCount) throws BIResourceException {
		// The first node's column stands for the whole set, since preProcess keyed the set by that
		// column.
		IBIWhereTreeColumnValueNode first = (IBIWhereTreeColumnValueNode) pred.toArray()[0];
		Column c = first.getColumn();
		// Measure predicates go to rowWhere in preProcess, so only dimension columns are expected
		// here.
		if (!isDimension(c)) {
			//post filter;
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
		}
		String uniqueName = getDimensionUniqueName(c);
		IBIMdxSingleFormulaSpecification formulaSpec = null;

		//pre filter
		IBIMdxSearchCondition search = getWhereFilter(pred);
		IBIMdxSvxLevelMembers filterMembers = mdx.createSvxLevelMembers(mdx.createLevelById(uniqueName));
		// For dimension [Store] and slicerCount 2 the calculated member is named
		// [Store].SLICER_MEMBER2; the next line builds the same text as a member id for the
		// slicer.
		IBIMdxMemberName filterName = mdx.createMemberName(uniqueName + ".SLICER_MEMBER" + slicerCount);
		IBIMdxMember filterMember = mdx.createMemberById(uniqueName + ".SLICER_MEMBER" + slicerCount);
		where.add(filterMember);

		// The member is Aggregate(Filter(level.Members, search)), so slicing on it restricts the
		// cube to members matching the predicates.
		formulaSpec = mdx.createMemberSpecification(filterName, mdx.createFactor(false, mdx.createNvfAggregate(mdx.createSvxFilter(filterMembers, search), null)), null, null);

		return formulaSpec;
	}

	private IBIMdxSearchCondition getWhereFilter(Set pred) throws BIResourceException {

		// preProcess stores only non-empty sets, so element 0 exists.
		IBIWhereTreeColumnValueNode first = (IBIWhereTreeColumnValueNode) pred.toArray()[0];
		Column c = first.getColumn();
		// Looked up for measures too, where the tag may be absent and the value null.
		String dimensionUniqueName = getDimensionUniqueName(c);
		String uniqueName;
		boolean isDimension;

		// Dimensions compare against their level name, measures against their measure name.
		if (isDimension(c)) {
			uniqueName = getLevelUniqueName(c);
			isDimension = true;
		} else {
			uniqueName = getMeasureUniqueName(c);
			isDimension = false;
		}

		IBIMdxSearchCondition search = null;
		Iterator i = pred.iterator();
		while (i.hasNext()) {
			IBIWhereTreeColumnValueNode node = (IBIWhereTreeColumnValueNode) i.next();
			IBIMdxBooleanPrimaryByVxOpVx booleanPrimary = getWithClauseWhereFilterNode(uniqueName, dimensionUniqueName, isDimension, node);

			// A single node yields one boolean term; each further node is chained onto the
			// condition built so far, in the set's iteration order.
			if (search == null) {
				search = mdx.createBooleanTerm(null, mdx.createBooleanFactor(false, booleanPrimary));
			} else {
				search = mdx.createSearchConditionBySrchcBool(search, false, mdx.createBooleanTerm(null, mdx.createBooleanFactor(false, booleanPrimary)));
			}
		}
		return search;
	}

	private IBIMdxBooleanPrimaryByVxOpVx getWithClauseWhereFilterNode(String uniqueName, String dimensionUniqueName, boolean isDimension, IBIWhereTreeColumnValueNode node) throws BIResourceException {
		IBIMdxValueExpressionPrimary col = null;

		//setup left hand side of member compare
		if (isDimension) {
			// The left side is the dimension's Name property, so the comparison is on member name
			// text.
			col = mdx.createValueExpressionPrimaryByMsOlapPropVal(mdx.createDimensionById(dimensionUniqueName), mdx.createUserDefinedPropertyById("Name"), false);
		} else {
			// The left side is the measure's cell value for the current tuple.
			col = mdx.createValueExpressionPrimaryByCubnTupVal(null, mdx.createMemberById(uniqueName), false);
		}

		//setup right hand side of member compare; numeric values of measures become numeric literals
		IBIMdxValueExpressionPrimary low = null;
		if (!isDimension) {
			try {
				// Parsing only tests the text; on success the original text is emitted unchanged,
				// so "12.5" becomes the numeric literal 12.5 while "abc" falls back to a string
				// literal. Float.parseFloat also accepts forms such as 1e3 or 2f.
				Float.parseFloat(node.getValue()[0].toString());
				low = mdx.createExactNumericLiteral(node.getValue()[0].toString());
			} catch (NumberFormatException ex) {
			}
		}

		if (low == null) {
			// Dimension values are always string literals; only value[0] is used.
			low = mdx.createCharacterStringLiteral(node.getValue()[0].toString());
		}

		//get the comp operator;
		if (node.getOper() == IBISQLComparisonOperator.BETWEEN) {
			// BETWEEN carries two values but this comparison uses only one, so it is rejected with
			// the operator name in the message.
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_1001", new Object[] { node.getOper().toString() });
		}

		IBIMdxBooleanPrimaryByVxOpVx filterExpression = mdx.createBooleanPrimaryByVxOpVx(col, low, getMdxCompOp(node.getOper()));
		return filterExpression;
	}

	/**
	 * Maps the six SQL comparison operators one to one onto MDX flags; any other operator fails,
	 * and a null operator throws NullPointerException at oper.toString().
	 */
	private IBIMdxCompOp getMdxCompOp(IBISQLComparisonOperator oper) throws BIResourceException {
		IBIMdxCompOp mdxOper = mdx.createCompOp();
		if (oper == IBISQLComparisonOperator.EQUALS) {
			mdxOper.setEquals(true);
		} else if (oper == IBISQLComparisonOperator.GREATER_THAN) {
			mdxOper.setGreaterThanOperator(true);
		} else if (oper == IBISQLComparisonOperator.GREATER_EQUALS) {
			mdxOper.setGreaterThanOrEqualsOperator(true);
		} else if (oper == IBISQLComparisonOperator.LESS_THAN) {
			mdxOper.setLessThanOperator(true);
		} else if (oper == IBISQLComparisonOperator.LESS_EQUALS) {
			mdxOper.setLessThanOrEqualsOperator(true);
		} else if (oper == IBISQLComparisonOperator.NOT_EQUALS) {
			mdxOper.setNotEquals(true);
		} else {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_1001", new Object[] { oper.toString() });
		}
		return mdxOper;
	}

	/**
	 * Counting a dimension is not supported.
	 * @param cref
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxSingleFormulaSpecification getWithClauseAggregationCountDimension(IBIQueryExpressionSelectColumnRef cref) throws BIResourceException {
		// Always throws, so COUNT on a dimension is refused like every other aggregate on a
		// non-measure column.
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
	}

	private IBIMdxSingleFormulaSpecification getWithClauseAggregation(IBIQueryExpressionSelectColumnRef cref) throws BIResourceException {
		// Non-measure columns never reach the code below: non-COUNT aggregates fail here and COUNT
		// fails in getWithClauseAggregationCountDimension.
		if (!isMeasure(cref.getColumn())) {
			//only COUNT is accepted on a dimension
			if (cref.getAggr() != IBISQLAggregateFunction.COUNT) {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000", new Object[] { "Operation ", cref.getAggr().toString(), " is not supported for ", cref.getColumn().getName() });
			} else {
				return getWithClauseAggregationCountDimension(cref);
			}
		}

		IBIMdxMemberSpecification aggrMemberSpec = null;
		// The measure itself, read as a tuple value for each row combination.
		IBIMdxTuple ct = mdx.createMemberById(getMeasureUniqueName(cref.getColumn()));

		//setup aggregation function;
		IBISQLAggregateFunction aggrFunc = cref.getAggr();
		IBIMdxFactor factor = null;
		IBIMdxNumericValueFunction mdxAggrFunc = null;
		IBIMdxNumericValueExpression mdxAggrVx = mdx.createFactor(false, mdx.createValueExpressionPrimaryByCubnTupVal(null, ct, false));

		//avg
		if (aggrFunc == IBISQLAggregateFunction.AVG) {
			// The set is the unfiltered cross join of all row levels, so AVG over rows [Store] and
			// [Product] averages the measure across every store and product pair.
			mdxAggrFunc = mdx.createNvfAvg(getCrossJoinedRows(false), mdxAggrVx);
		} else if (aggrFunc == IBISQLAggregateFunction.MAX) {
			mdxAggrFunc = mdx.createNvfMax(getCrossJoinedRows(false), mdxAggrVx);
		} else if (aggrFunc == IBISQLAggregateFunction.MIN) {
			mdxAggrFunc = mdx.createNvfMin(getCrossJoinedRows(false), mdxAggrVx);
		} else if (aggrFunc == IBISQLAggregateFunction.SUM) {
			mdxAggrFunc = mdx.createNvfSum(getCrossJoinedRows(false), mdxAggrVx);
		} else if (aggrFunc == IBISQLAggregateFunction.COUNT) {
			// COUNT on a measure is rejected just like on a dimension.
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
		} else {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000", new Object[] { "Operation ", aggrFunc.toString(), " is not supported for ", cref.getColumn().getName() });
		}

		factor = mdx.createFactor(false, mdxAggrFunc);
		// Named by the measure column's dimension plus the alias, e.g. [Measures] with alias Total
		// gives [Measures].[Total]; getOnColumns builds the same text, and with no alias both use
		// the text "null".
		aggrMemberSpec = mdx.createMemberSpecification(mdx.createMemberName(getDimensionUniqueName(cref.getColumn()) + ".[" + cref.getColumnRef() + "]"), factor, null, null);

		return aggrMemberSpec;
	}

	/**
	 * This method return the cross joined rows with filteres
	 *
	 * @param withFilters
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxSet getCrossJoinedRows(boolean withFilters) throws BIResourceException {
		// Each row level contributes either an explicit member set or level.Members, optionally
		// filtered, and the pieces are cross-joined left to right in select order.
		IBIMdxSet rows = null;

		Iterator i = rowAxis.iterator();
		while (i.hasNext()) {
			Object item = i.next();
			IBIQueryExpressionSelectColumnRef c = (IBIQueryExpressionSelectColumnRef) item;
			String uname = getLevelUniqueName(c.getColumn());
			Set pred = (Set) predicates.get(uname);

			// An explicit set is used only with filters on and when every node is EQUALS or
			// BETWEEN.
			if (withFilters && pred != null && isEnumeration(pred)) {
				IBIMdxSetBySetc set = mdx.createSetBySetc();
				//singletons
				List single = new ArrayList();

				Iterator j = pred.iterator();
				while (j.hasNext()) {
					IBIWhereTreeColumnValueNode node = (IBIWhereTreeColumnValueNode) j.next();
					//eq
					if (IBISQLComparisonOperator.EQUALS == node.getOper()) {
						// EQUALS values become dimension-qualified members such as
						// [Store].[Seattle]; the value must be a String or the cast fails.
						single.add(mdx.createMemberById(getDimensionUniqueName(node.getColumn()) + ".[" + (String) node.getValue()[0] + "]"));
					} else {
						// between, ranges
						IBIMdxMember low = mdx.createMemberById(getLevelUniqueName(node.getColumn()) + ".[" + (String) node.getValue()[0] + "]");
						// The high end of the range comes from the second value of the BETWEEN
						// node.
						IBIMdxMember high = mdx.createMemberById(getLevelUniqueName(node.getColumn()) + ".[" + (String) node.getValue()[1] + "]");
						IBIMdxSetByRange range = mdx.createSetByRange(low, high);
						set.addSet(range);
					}
				}

				// Singletons are added after all ranges, so the set lists ranges first.
				if (single.size() != 0) {
					Iterator s = single.iterator();
					while (s.hasNext()) {
						IBIMdxMember member = (IBIMdxMember) s.next();
						set.addSet(mdx.createSetByTup(member));
					}
				}

				if (pred.size() != 0) {
					if (rows == null) {
						// The first level's set starts the row set; later levels cross-join onto
						// it.
						rows = mdx.createSetBySet(set);
					} else {
						rows = mdx.createSvxCrossJoin(rows, set);
					}
				}
			} else {
				IBIMdxLevel l = mdx.createLevelById(uname);
				IBIMdxSvxLevelMembers m = mdx.createSvxLevelMembers(l);
				IBIMdxSearchCondition bool = null;
				IBIMdxSvxFilter filtered = null;
				// Without filters, as when called for aggregations, the level's members are used
				// unfiltered.
				if (withFilters && pred != null) {
					bool = getWhereFilter(pred);
					filtered = mdx.createSvxFilter(m, bool);
				}

				if (rows == null) {
					if (filtered != null) {
						rows = filtered;
					} else {
						rows = m;
					}
				} else {
					if (filtered != null) {
						rows = mdx.createSvxCrossJoin(rows, filtered);
					} else {
						rows = mdx.createSvxCrossJoin(rows, m);
					}
				}
			}
		}

		IBIMdxSearchCondition rowSearch = null;
		// Predicates on selected dimensions apply here as well as in their own level set, so they
		// are checked twice.
		Iterator i1 = rowWhere.iterator();
		while (i1.hasNext()) {
			String uname = (String) i1.next();
			Set pred = (Set) predicates.get(uname);
			if (withFilters && pred != null) {
				IBIMdxSearchCondition search = getWhereFilter(pred);
				if (rowSearch != null) {
					// Each further condition is nested with the previous one into a single boolean
					// term.
					search = mdx.createBooleanTerm(mdx.createBooleanTerm(null, mdx.createBooleanFactor(false, mdx.createBooleanPrimaryBySrchc(rowSearch))), mdx.createBooleanFactor(false, mdx.createBooleanPrimaryBySrchc(search)));
				}

				rowSearch = search;
			}
		}

		if (rowSearch != null) {
			// A row filter needs a row set to apply to.
			if (rows == null) {
				// A row filter with no row set fails, e.g. a query selecting only measures with a
				// measure predicate.
				throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
			}
			// The combined condition wraps the whole cross join, so it is evaluated per row tuple.
			rows = mdx.createSvxFilter(rows, rowSearch);
		}

		return rows;
	}

	/**
	 * Return the select clause for the query.
	 * @return
	 * @throws BIResourceException
	 */
	private List getSelectClause() throws BIResourceException {
		List select = new ArrayList();
		IBIMdxAxisName columnsName = mdx.createAxisName();
		columnsName.setColumns(true);
		// The columns axis goes first and the rows axis second.
		IBIMdxAxisSpecification columnsSpec = mdx.createAxisSpecification(false, getOnColumns(), null, columnsName);
		select.add(columnsSpec);

		IBIMdxAxisName rowsName = mdx.createAxisName();
		rowsName.setRows(true);
		// Rows are built with filters, unlike the unfiltered set used inside aggregations.
		IBIMdxAxisSpecification rowsSpec = mdx.createAxisSpecification(false, getCrossJoinedRows(true), null, rowsName);
		select.add(rowsSpec);

		return select;
	}

	/**
	 * Get the select clause on the columns axis.
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxSetByTupc getOnColumns() throws BIResourceException {
		List cols = new ArrayList();
		Iterator i = columnAxis.iterator();

		while (i.hasNext()) {
			IBIQueryExpressionSelectColumnRef cref = (IBIQueryExpressionSelectColumnRef) i.next();
			IBIMdxMember member = null;
			// Aggregated measures refer to the calculated member named in WITH; plain measures use
			// the measure's own unique name.
			if (cref.getAggr() != null) {
				member = mdx.createMemberById(getDimensionUniqueName(cref.getColumn()) + ".[" + cref.getColumnRef() + "]");
			} else {
				member = mdx.createMemberById(getMeasureUniqueName(cref.getColumn()));
			}
			cols.add(member);
		}

		IBIMdxSetByTupc columnSet = mdx.createSetByTupc(cols);
		return columnSet;
	}

	/**
	 * Get the from clause for the query we are parsing.
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxCubeSpecification getFromClause() throws BIResourceException {
		// preProcess guarantees exactly one table ref; table Sales becomes cube [Sales].
		IBIMdxCubeSpecification cubeSpecification = mdx.createCubeSpecification(Arrays.asList(new Object[] { mdx.createCubeName("[" + ((IBIQueryExpressionTableRef) expr.getTableRef().get(0)).getTable().getName() + "]") }));
		return cubeSpecification;
	}

	/**
	 * Create the where clause for the query we are parsing.
	 * @return
	 * @throws BIResourceException
	 */
	private IBIMdxSlicerSpecification getWhereClause() throws BIResourceException {
		List slicerMembers = new ArrayList();
		Iterator i = where.iterator();

		while (i.hasNext()) {
			slicerMembers.add(i.next());
		}

		// An empty list yields no WHERE clause.
		if (slicerMembers.size() <= 0) {
			return null;
		}

		// One tuple holding one slicer member per predicate on an unselected dimension.
		IBIMdxSlicerSpecification slicerSpecification = mdx.createSlicerSpecification(null, mdx.createTupleByMemc(slicerMembers));
		return slicerSpecification;
	}

	/**
	 * Entry process for turning a parsed query in memory to an mdx query
	 * @throws BIResourceException
	 */
	private void preProcess() throws BIResourceException {
		//Multiple tables or views not yet supported

		if (expr.getTableRef() != null && expr.getTableRef().size() == 1) {
			// A null column list leaves both axes empty.
			if (expr.getColumnRef() != null) {
				Iterator i = expr.getColumnRef().iterator();

				while (i.hasNext()) {
					IBIQueryExpressionSelectColumnRef c = (IBIQueryExpressionSelectColumnRef) i.next();
					// getUniqueName throws for a column tagged neither measure nor dimension, so
					// the branches below see only those two kinds.
					String uniqueName = getUniqueName(c.getColumn());

					if (isMeasure(c.getColumn())) {
						measures.add(uniqueName);
						columnAxis.add(c);
					} else if (isDimension(c.getColumn())) {
						dimensions.add(uniqueName);
						rowAxis.add(c);
					}

					// An aggregated measure stays on the columns axis and is also queued for WITH,
					// where its calculated member is defined.
					if (c.getAggr() != null) {
						aggregated.add(uniqueName);
						with.add(c);
					}

					selected.add(uniqueName);
				}
			}

			//TODO implement sorting
			if (expr.getOrderByRef() != null) {
				// More than one order-by column is rejected; a single one is only recorded by
				// unique name.
				if (expr.getOrderByRef().size() > 1) {
					throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000", new Object[] { this.getClass(), "prepProcess()", "order by", new Integer(expr.getOrderByRef().size()) });
				} else {
					Iterator i = expr.getOrderByRef().iterator();
					while (i.hasNext()) {
						IBIQueryExpressionOrderByRef o = (IBIQueryExpressionOrderByRef) i.next();
						String uniqueName = getUniqueName(o.getColumn());
						ordered.add(uniqueName);
					}
				}
			}

			//TODO implement grouping
			if (expr.getGroupByRef() != null && expr.getGroupByRef().size() != 0) {

			}

			//parse predicates
			IBIWhereTree tree = expr.getWhereTree();
			if (tree != null) {
				// Normalization runs before the MDX check so the predicate list is in the form the
				// checks below expect.
				tree.normalize();
				if (!tree.isInMDX()) {
					throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
				}
				List pred = tree.getPredicateList();
				Iterator i = pred.iterator();

				while (i.hasNext()) {
					Set p = (Set) i.next();
					// Empty predicate sets are skipped, which keeps the element 0 reads elsewhere
					// in range.
					if (p.size() > 0) {

						IBIWhereTreeColumnValueNode node = (IBIWhereTreeColumnValueNode) p.toArray()[0];
						Column c = node.getColumn();
						String uname = getUniqueName(c);
						// Keyed by the first node's column; a second set on the same column
						// replaces the first.
						predicates.put(uname, p);

						// Measure predicates filter rows; a predicate on an unselected dimension
						// becomes a WITH slicer member, one on a selected dimension a row filter.
						if (isMeasure(c)) {
							rowWhere.add(uname);
						} else {
							if (!selected.contains(uname)) {
								with.add(uname);
							} else {
								rowWhere.add(uname);
							}
						}
					}
				}
			}
		} else
			throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000");
	}

	/**
	 * This method is to test if there are enumerations represented in the where
	 * clause. This is for the the purpose of finding domain values for a result.
	 * @param pred
	 * @return
	 */
	private boolean isEnumeration(Set pred) {
		// Returns true only if every node is EQUALS or BETWEEN; an empty set also counts as an
		// enumeration.
		if (pred == null) {
			return false;
		}
		Iterator i = pred.iterator();

		while (i.hasNext()) {
			IBIWhereTreeColumnValueNode node = (IBIWhereTreeColumnValueNode) i.next();
			if (!(IBISQLComparisonOperator.EQUALS == node.getOper() || IBISQLComparisonOperator.BETWEEN == node.getOper())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Measures resolve to their measure name and dimensions to their level name; a column with
	 * neither tag fails, with class, method and column in the message.
	 */
	private String getUniqueName(Column column) throws BIResourceException {
		if (isMeasure(column)) {
			return getMeasureUniqueName(column);
		}

		if (isDimension(column)) {
			return getLevelUniqueName(column);
		}

		throw new BIResourceException(connectionInfo.getLocale(), "sdk_0000", new Object[] { this.getClass(), "getUniqueName()", column });
	}

	/**
	 * Get the unique name of the measure represented by the column
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private String getMeasureUniqueName(Column column) throws BIResourceException {
		return getTaggedValue(column, MEASURE_UNIQUE_NAME);
	}

	/**
	 * Get the unique level name for the column.
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private String getLevelUniqueName(Column column) throws BIResourceException {
		return getTaggedValue(column, LEVEL_UNIQUE_NAME);
	}

	/**
	 * Get the unique dimension name for the column.
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private String getDimensionUniqueName(Column column) throws BIResourceException {
		return getTaggedValue(column, DIMENSION_UNIQUE_NAME);
	}

	/**
	 * if the column is a measure or not
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private boolean isMeasure(Column column) throws BIResourceException {
		return TYPE_MEASURE.equals(getOlapType(column));
	}

	/**
	 * If this column represents a dimension
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private boolean isDimension(Column column) throws BIResourceException {
		return TYPE_DIMENSION.equals(getOlapType(column));
	}

	/**
	 * Get the olap type of the column if we know
	 * @param column
	 * @return
	 * @throws BIResourceException
	 */
	private String getOlapType(Column column) throws BIResourceException {
		return getTaggedValue(column, OLAP_TYPE);
	}

	/**
	 * Get the value of our tags on the CWM element
	 * @param element
	 * @param tag
	 * @return
	 * @throws BIResourceException
	 */
	private String getTaggedValue(ModelElement element, String tag) throws BIResourceException {
		// Null element or tag returns null; a missing tag also returns null, so isMeasure and
		// isDimension are false for untagged columns.
		if (element == null || tag == null) {
			return null;
		}

		assertTags(element);

		// assertTags has put a map for this element, so the map lookup is never null.
		return (String) ((Map) tags.get(element)).get(tag);
	}

	/**
	 * This method makes sure the tags of the element are cached.
	 * @param element
	 * @throws BIResourceException
	 */
	private void assertTags(ModelElement element) throws BIResourceException {
		// Each element's tags are read only once; later lookups use the cache.
		if (!tags.containsKey(element)) {
			tags.put(element, getTags(element));
		}
	}

	/**
	 * Read the CWM tags of the element into a map of tag to value.
	 * @param element
	 * @return
	 * @throws BIResourceException
	 */
	private Map getTags(ModelElement element) throws BIResourceException {
		if (element == null) {
			// Unreachable from getTaggedValue, which returns before a null element.
			return Collections.EMPTY_MAP;
		}

		if (this.core == null) {
			// The Core package is taken from the first element seen and reused for all elements.
			this.core = (CorePackage) element.refImmediatePackage().refPackage(CORE_PACKAGE);
		}

		if (this.taggedElement == null) {
			this.taggedElement = core.getTaggedElement();
		}

		// A Hashtable rejects null keys and values, so a tagged value with a null tag or value
		// throws NullPointerException.
		Map map = new Hashtable();
		Iterator i = taggedElement.getTaggedValue(element).iterator();

		while (i.hasNext()) {
			TaggedValue tv = (TaggedValue) i.next();
			map.put(tv.getTag(), tv.getValue());
		}

		return map;
	}
}

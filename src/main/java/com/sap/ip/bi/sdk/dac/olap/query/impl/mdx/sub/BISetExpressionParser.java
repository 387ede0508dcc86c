package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanPrimaryByVxOpVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByRange;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTupleByMemc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxDimensionCurrentMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberLastSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberParent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxDescFlags;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDescendants;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDimHierMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDrillUpMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxExcept;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxExtract;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxFilter;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxGenerate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxLastPeriods;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxLevelMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxMemberChildren;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxOrder;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriods;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDate;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.omg.cwm.analysis.olap.Level;

public class BISetExpressionParser {
	private static final Category category = BILoggingSetup.QUERY.getCategory();
	private static final Location location = Location
			.getLocation(BISetExpressionParser.class);
	private static final BITrace trace = new BITrace(location);
	private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
			BISetExpressionParser.class, BILoggingSetup.QUERY.getCategory());

	/**
	 * Creates a new set expression parser.
	 */
	protected BISetExpressionParser() {
		super();
	}

	/**
	 * Parses a set expression to an equivalent representation in MDX.
	 * 
	 * @param setExpression
	 *            The set expression to be parsed.
	 * @param baseSet
	 *            The base set of the set expression or <code>null</code>, if
	 *            not applicable.
	 * @return An equivalent MDX representation of the set expression.
	 * @throws BIOlapQueryException
	 *             If the set expression could not be parsed.
	 */
	public IBIMdxSet parse(IBISetExpression setExpression, IBIMdxSet baseSet,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parse(IBISetExpression, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { setExpression, baseSet, info });
		try {
			// BIAssure.IGNORE skips the null check for baseSet, which may be null for expressions
			// that do not use it.
			assure.notNull(method, info.locale, setExpression, BIAssure.IGNORE, info);
			// Drill, sort, ranking and condition filters always go through a fresh parse, because
			// their result depends on baseSet; any other expression already in info.parserCache is
			// returned from the cache, and baseSet is then ignored.
			if (setExpression instanceof IBILevelDrill ||
				setExpression instanceof IBIMemberDrill ||
				setExpression instanceof IBITupleDrill ||
				setExpression instanceof IBISort ||
				setExpression instanceof IBIRankingFilter ||
				setExpression instanceof IBIConditionBasedFilter
				|| !info.parserCache.containsKey(setExpression)) {
			} else
				return (IBIMdxSet) info.parserCache.get(setExpression);

			IBIMdxSet mdxSet = null;
			// hierarchical expression
			if (setExpression instanceof IBICompositeMemberSetExpression)
				mdxSet = parseCompositeMemberSetExpression(
						(IBICompositeMemberSetExpression) setExpression, info);
			else if (setExpression instanceof IBICompositeTupleSetExpression)
				mdxSet = parseCompositeTupleSetExpression(
						(IBICompositeTupleSetExpression) setExpression, info);
			else if (setExpression instanceof IBIDescendantsLevel)
				mdxSet = parseDescendantsLevel(
						(IBIDescendantsLevel) setExpression, info);
			else if (setExpression instanceof IBIDimensionMembers)
				mdxSet = parseDimensionMembers(
						(IBIDimensionMembers) setExpression, info);
			else if (setExpression instanceof IBIHierarchyMembers)
				mdxSet = parseHierarchyMembers(
						(IBIHierarchyMembers) setExpression, info);
			else if (setExpression instanceof IBILevelMembers)
				mdxSet = parseLevelMembers((IBILevelMembers) setExpression,
						info);
			else if (setExpression instanceof IBIChildren)
				mdxSet = parseChildren((IBIChildren) setExpression, info);

			// time expression
			else if (setExpression instanceof IBIRange)
				mdxSet = parseRange((IBIRange) setExpression, info);
			else if (setExpression instanceof IBILastPeriods)
				mdxSet = parseLastPeriods((IBILastPeriods) setExpression, info);
			else if (setExpression instanceof IBIPeriodsToDate)
				mdxSet = parsePeriodsToDate((IBIPeriodsToDate) setExpression,
						info);

			// enumerated expression
			else if (setExpression instanceof IBIMemberList)
				mdxSet = parseMemberList((IBIMemberList) setExpression, info);
			else if (setExpression instanceof IBILevelDrill)
				mdxSet = parseLevelDrill((IBILevelDrill) setExpression, baseSet,
						info);
			else if (setExpression instanceof IBIMemberDrill)
				mdxSet = parseMemberDrill((IBIMemberDrill) setExpression,
						baseSet, info);
			else if (setExpression instanceof IBITupleDrill)
				mdxSet = parseTupleDrill((IBITupleDrill) setExpression,
						baseSet, info);
			else if (setExpression instanceof IBITupleList)
				mdxSet = parseTupleList((IBITupleList) setExpression, info);
			else if (setExpression instanceof IBISort)
				mdxSet = parseSort((IBISort) setExpression, baseSet, info);
			else if (setExpression instanceof IBIRankingFilter)
				mdxSet = parseRankingFilter((IBIRankingFilter) setExpression,
						baseSet, info);
			else if (setExpression instanceof IBIConditionBasedFilter)
				mdxSet = parseConditionBasedFilter(
						(IBIConditionBasedFilter) setExpression, baseSet, info);

			else
				throw new BIOlapQueryRuntimeException(info.locale,
						"sdk.dac.olap.query_1013", new Object[] { setExpression });

			// Only level drills, sorts, ranking filters and condition filters stay out of the
			// cache, since their MDX wraps the given baseSet. Member drills and tuple drills are
			// still stored, although the lookup above never reads them back.
			if (!(setExpression instanceof IBILevelDrill)
					&& !(setExpression instanceof IBISort)
					&& !(setExpression instanceof IBIRankingFilter)
					&& !(setExpression instanceof IBIConditionBasedFilter))
				info.parserCache.put(setExpression, mdxSet);
			return mdxSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a composite member set expression to an equivalent representation
	 * in MDX.
	 * 
	 * @param compositeMemberSetExpression
	 *            The composite member set expression to be parsed.
	 * @return An equivalent MDX representation of the composite member set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the composite member set expression could not be parsed.
	 */
	public IBIMdxSet parseCompositeMemberSetExpression(
			IBICompositeMemberSetExpression compositeMemberSetExpression,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseCompositeMemberSetExpression(IBICompositeMemberSetExpression, BIParserInfo)";
		trace.enter(method, new Object[] { compositeMemberSetExpression, info });
		try {
			assure.notNull(method, info.locale, compositeMemberSetExpression,
					info);
			// Member set expressions are delegated to the member set parser and have no base set.
			IBIMdxSet returnSet = info.parserFactory
					.getMemberSetExpressionParser().parse(
							compositeMemberSetExpression
									.getMemberSetExpression(), info);
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a composite tuple set expression to an equivalent representation
	 * in MDX.
	 * 
	 * @param compositeTupleSetExpression
	 *            The composite tuple set expression to be parsed.
	 * @return An equivalent MDX representation of the composite tuple set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the composite tuple set expression could not be parsed.
	 */
	public IBIMdxSet parseCompositeTupleSetExpression(
			IBICompositeTupleSetExpression compositeTupleSetExpression,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseCompositeTupleSetExpression(IBICompositeTupleSetExpression, BIParserInfo)";
		trace.enter(method, new Object[] { compositeTupleSetExpression, info });
		try {
			assure.notNull(method, info.locale, compositeTupleSetExpression,
					info);
			// A composite tuple expression has no outer base set, so null is passed on.
			IBIMdxSet returnSet = info.parserFactory
					.getTupleSetExpressionParser().parse(
							compositeTupleSetExpression
									.getTupleSetExpression(), null, info);
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Descendants Level" set expression to an equivalent
	 * representation in MDX.
	 * 
	 * @param descendantsLevel
	 *            The "Descendants Level" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Descendants Level" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Descendants Level" set expression could not be
	 *             parsed.
	 */
	public IBIMdxSvxDescendants parseDescendantsLevel(
			IBIDescendantsLevel descendantsLevel, BIParserInfo info)
			throws BIOlapQueryException {
		final String method = "parseDescendantsLevel(IBIDescendantsLevel, BIParserInfo)";
		trace.enter(method, new Object[] { descendantsLevel, info });
		try {
			assure.notNull(method, info.locale, descendantsLevel, info);
			IBIMdxMember mdxMember = info.parserFactory.getMemberParser()
					.parse(descendantsLevel.getMember(), info);
			IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser()
					.parse(descendantsLevel.getLevel(), info);
			// The self, before and after flags select which levels relative to the target level
			// are returned by Descendants.
			IBIMdxDescFlags mdxDescFlags = info.mdxFactory.createDescFlags(
					descendantsLevel.isSelf(), descendantsLevel.isBefore(),
					descendantsLevel.isAfter());
			IBIMdxSvxDescendants descendants = info.mdxFactory
					.createSvxDescendants(mdxMember, mdxLevel, mdxDescFlags);
			return descendants;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Dimension Members" set expression to an equivalent
	 * representation in MDX.
	 * 
	 * @param dimensionMembers
	 *            The "Dimension Members" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Dimension Members" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Dimension Members" set expression could not be
	 *             parsed.
	 */
	public IBIMdxSvxDimHierMembers parseDimensionMembers(
			IBIDimensionMembers dimensionMembers, BIParserInfo info)
			throws BIOlapQueryException {
		final String method = "parseDimensionMembers(IBIDimensionMembers, BIParserInfo)";
		trace.enter(method, new Object[] { dimensionMembers, info });
		try {
			assure.notNull(method, info.locale, dimensionMembers, info);
			// Dimension and hierarchy members both map to the same DimHierMembers construct,
			// differing only in the metadata object that is parsed.
			return info.mdxFactory.createSvxDimHierMembers(info.parserFactory
					.getMetadataParser()
					.parse(dimensionMembers.getDimension(), info));
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Hierarchy Members" set expression to an equivalent
	 * representation in MDX.
	 * 
	 * @param hierarchyMembers
	 *            The "Hierarchy Members" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Hierarchy Members" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Hierarchy Members" set expression could not be
	 *             parsed.
	 */
	public IBIMdxSvxDimHierMembers parseHierarchyMembers(
			IBIHierarchyMembers hierarchyMembers, BIParserInfo info)
			throws BIOlapQueryException {
		final String method = "parseHierarchyMembers(IBIHierarchyMembers, BIParserInfo)";
		trace.enter(method, new Object[] { hierarchyMembers, info });
		try {
			assure.notNull(method, info.locale, hierarchyMembers, info);
			return info.mdxFactory.createSvxDimHierMembers(info.parserFactory
					.getMetadataParser()
					.parse(hierarchyMembers.getHierarchy(), info));
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Level Members" set expression to an equivalent representation
	 * in MDX.
	 * 
	 * @param levelMembers
	 *            The "Level Members" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Level Members" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Level Members" set expression could not be parsed.
	 */
	public IBIMdxSvxLevelMembers parseLevelMembers(
			IBILevelMembers levelMembers, BIParserInfo info)
			throws BIOlapQueryException {
		final String method = "parseLevelMembers(IBILevelMembers, BIParserInfo)";
		trace.enter(method, new Object[] { levelMembers, info });
		try {
			assure.notNull(method, info.locale, levelMembers, info);
			return info.mdxFactory.createSvxLevelMembers(info.parserFactory
					.getMetadataParser().parse(levelMembers.getLevel(), info));
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Children" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param children
	 *            The "Children" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Children" set expression.
	 * @throws BIOlapQueryException
	 *             If the "Children" set expression could not be parsed.
	 */
	public IBIMdxSvxMemberChildren parseChildren(IBIChildren children,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseChildren(IBIChildren, BIParserInfo)";
		trace.enter(method, new Object[] { children, info });
		try {
			assure.notNull(method, info.locale, children, info);
			IBIMdxMember mdxMember = info.parserFactory.getMemberParser()
					.parse(children.getMember(), info);
			IBIMdxSvxMemberChildren mdxChildren = info.mdxFactory
					.createSvxMemberChildren(mdxMember);
			return mdxChildren;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Range" set expression to an equivalent representation in MDX.
	 * 
	 * @param range
	 *            The "Range" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Range" set expression.
	 * @throws BIOlapQueryException
	 *             If the "Range" set expression could not be parsed.
	 */
	public IBIMdxSet parseRange(IBIRange range, BIParserInfo info)
			throws BIOlapQueryException {
		final String method = "parseRange(IBIRange, BIParserInfo)";
		trace.enter(method, new Object[] { range, info });
		try {
			assure.notNull(method, info.locale, range, info);
			// Both ends are parsed as members, and the range runs from the begin member to the end
			// member.
			IBIMdxMember mdxBeginMember = info.parserFactory.getMemberParser()
					.parse(range.getBegin(), info);
			IBIMdxMember mdxEndMember = info.parserFactory.getMemberParser()
					.parse(range.getEnd(), info);
			IBIMdxSet mdxRange = info.mdxFactory.createSetByRange(
					mdxBeginMember, mdxEndMember);
			return mdxRange;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Last Periods" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param lastPeriods
	 *            The "Last Periods" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Last Periods" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Last Periods" set expression could not be parsed.
	 */
	public IBIMdxSvxLastPeriods parseLastPeriods(IBILastPeriods lastPeriods,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseLastPeriods(IBILastPeriods, BIParserInfo)";
		trace.enter(method, new Object[] { lastPeriods, info });
		try {
			assure.notNull(method, info.locale, lastPeriods, info);
			// The index must parse to a numeric value expression; any other result fails with a
			// ClassCastException.
			IBIMdxNumericValueExpression mdxIndex = (IBIMdxNumericValueExpression) info.parserFactory
					.getInputReferenceParser().parse(lastPeriods.getIndex(),
							info);
			IBIMdxMember mdxMember = info.parserFactory.getMemberParser().parse(
					lastPeriods.getMember(), info);
			IBIMdxSvxLastPeriods mdxLastPeriods = info.mdxFactory
					.createSvxLastPeriods(mdxIndex, mdxMember);
			return mdxLastPeriods;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Periods to Date" set expression to an equivalent representation
	 * in MDX.
	 * 
	 * @param periodsToDate
	 *            The "Periods to Date" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Periods to Date" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Periods to Date" set expression could not be parsed.
	 */
	public IBIMdxSet parsePeriodsToDate(IBIPeriodsToDate periodsToDate,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parsePeriodsToDate(IBIPeriodsToDate, BIParserInfo)";
		trace.enter(method, new Object[] { periodsToDate, info });
		try {
			assure.notNull(method, info.locale, periodsToDate, info);
			IBIMdxSet returnSet = null;

			Level level = periodsToDate.getLevel();
			IBILevelType levelType = periodsToDate.getLevelType();

			IBIMdxMember mdxMember = info.parserFactory.getMemberParser()
					.parse(periodsToDate.getMember(), info);

			// An explicit level is used only when no level type is given; a level type takes
			// precedence over a level.
			if (levelType == null && level != null) {
				IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser()
						.parse(periodsToDate.getLevel(), info);
				returnSet = info.mdxFactory.createSvxPeriodsToDate(mdxLevel,
						mdxMember);
			} else {
				// Without a level type or a level, no periods-to-date set can be built. Level
				// types other than years, quarters, months and weeks leave the result null.
				if (levelType == null)
					throw new BIOlapQueryRuntimeException(info.locale,
							"sdk.dac.olap.query_1017");
				else if (levelType == IBILevelTypeEnum.YEARS)
					returnSet = info.mdxFactory.createSvxYtd(mdxMember);
				else if (levelType == IBILevelTypeEnum.QUARTERS)
					returnSet = info.mdxFactory.createSvxQtd(mdxMember);
				else if (levelType == IBILevelTypeEnum.MONTHS)
					returnSet = info.mdxFactory.createSvxMtd(mdxMember);
				else if (levelType == IBILevelTypeEnum.WEEKS)
					returnSet = info.mdxFactory.createSvxWtd(mdxMember);
			}
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Member List" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param memberList
	 *            The "Member List" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Member List" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Member List" set expression could not be parsed.
	 */
	public IBIMdxSetByTupc parseMemberList(IBIMemberList memberList,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseMemberList(IBIMemberList, BIParserInfo)";
		trace.enter(method, new Object[] { memberList, info });
		try {
			assure.notNull(method, info.locale, memberList, info);
			IBIMdxSetByTupc setByTupc = info.mdxFactory.createSetByTupc();
			// set members
			for (Iterator iterator = memberList.getMember().iterator(); iterator
					.hasNext();) {
				setByTupc
						.addTuple(info.parserFactory.getMemberParser().parse(
								(IBIMember) iterator.next(), info));
			}
			return setByTupc;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Level Drill" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param levelDrill
	 *            The "Level Drill" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Level Drill" set expression.
	 * @return An equivalent MDX representation of the "Level Drill" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Level Drill" set expression could not be parsed.
	 */
	public IBIMdxSet parseLevelDrill(IBILevelDrill levelDrill,
			IBIMdxSet baseSet, BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseLevelDrill(IBILevelDrill, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { levelDrill, baseSet, info });
		try {
			// baseSet is exempt from the null check but is passed unchanged into the drill
			// function.
			assure.notNull(method, info.locale, levelDrill, BIAssure.IGNORE, info);

			IBIMdxSet returnSet = null;
			IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser()
					.parse(levelDrill.getLevel(), info);
			// Any direction other than DOWN, including null, is treated as a drill up.
			if (levelDrill.getDrillDirection() == IBIDrillDirectionTypeEnum.DOWN)
				returnSet = info.mdxFactory.createSvxDrillDownLevel(baseSet,
						mdxLevel);
			else
				returnSet = info.mdxFactory.createSvxDrillUpLevel(baseSet,
						mdxLevel);
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Member Drill" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param memberDrill
	 *            The "Member Drill" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Member Drill" set expression.
	 * @return An equivalent MDX representation of the "Member Drill" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Member Drill" set expression could not be parsed.
	 */
	public IBIMdxSet parseMemberDrill(IBIMemberDrill memberDrill,
			IBIMdxSet baseSet, BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseMemberDrill(IBIMemberDrill, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { memberDrill, baseSet, info });
		try {
			assure.notNull(method, info.locale, memberDrill, BIAssure.IGNORE, info);

			IBIMdxSet returnSet = null;
			IBIMdxMember mdxMember = info.parserFactory.getMemberParser()
					.parse(memberDrill.getMember(), info);

			// Without zooming, the drill is applied to the base set through DrillDownMember or
			// DrillUpMember, using a one-member set. With zooming, the base set is ignored.
			if (!memberDrill.isZooming()) {
				IBIMdxSetByTupc mdxSetByTupc = info.mdxFactory
						.createSetByTupc();
				mdxSetByTupc.addTuple(mdxMember);

				// Any direction other than DOWN is treated as a drill up.
				if (memberDrill.getDrillDirection() == IBIDrillDirectionTypeEnum.DOWN)
					returnSet = info.mdxFactory.createSvxDrillDownMember(
							baseSet, mdxSetByTupc, false);
				else
					returnSet = info.mdxFactory.createSvxDrillUpMember(baseSet,
							mdxSetByTupc);
			} else if (memberDrill.getDrillDirection() == IBIDrillDirectionTypeEnum.DOWN) {
				// Zooming down returns only the member's children.
				returnSet = info.mdxFactory.createSvxMemberChildren(mdxMember);
			} else {
				// Zooming up returns the range from the first to the last sibling of the member's
				// parent, which is the parent's whole level among its siblings.
				IBIMdxMember mdxParent = info.mdxFactory
						.createMvxMemberParent(mdxMember);
				IBIMdxMvxMemberFirstSibling mdxFirstSibling = info.mdxFactory
						.createMvxMemberFirstSibling(mdxParent);
				IBIMdxMvxMemberLastSibling mdxLastSibling = info.mdxFactory
						.createMvxMemberLastSibling(mdxParent);
				returnSet = info.mdxFactory.createSetByRange(mdxFirstSibling,
						mdxLastSibling);
			}
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Tuple Drill" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param tupleDrill
	 *            The "Tuple Drill" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Tuple Drill" set expression.
	 * @return An equivalent MDX representation of the "Tuple Drill" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Tuple Drill" set expression could not be parsed.
	 */
	public IBIMdxSet parseTupleDrill(IBITupleDrill tupleDrill,
			IBIMdxSet baseSet, BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseTupleDrill(IBITupleDrill, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { tupleDrill, baseSet, info });
		try {
			assure.notNull(method, info.locale, tupleDrill, BIAssure.IGNORE, info);

			IBIMdxSet returnSet = null;
			IBIMdxMember mdxMember = info.parserFactory.getMemberParser()
					.parse(tupleDrill.getMember(), info);
			// The dimension is taken from the drilled member and used for its current member, so
			// the tuple below can be completed for each member that Generate produces.
			IBIMdxDimension mdxDimension = info.mdxFactory.createDimensionById(BIUniqueName.getUniqueName(tupleDrill.getMember().getDimension(), info));
			IBIMdxMvxDimensionCurrentMember mdxMvxDimensionCurrentMember = info.mdxFactory
					.createMvxDimensionCurrentMember(mdxDimension);
			// The drilled tuple is rebuilt with the drilled member's dimension position replaced
			// by that dimension's current member, which makes it a template for Generate.
			IBIMdxTupleByMemc mdxTupleCurrentMember = info.parserFactory.getMetadataParser().parse(
					tupleDrill.getTuple(), tupleDrill.getMember().getDimension(), mdxMvxDimensionCurrentMember, info);
			IBIMdxSetByTupc mdxSetTupleCurrentMember = info.mdxFactory.createSetByTupc();
			mdxSetTupleCurrentMember.addTuple(mdxTupleCurrentMember);

			if (!tupleDrill.isZooming()) {
				
				// When not zooming, a drill down keeps the base set and adds the generated child
				// tuples. Distinct drops duplicates, and Hierarchize puts the children back under
				// their parent.
				if (tupleDrill.getDrillDirection() == IBIDrillDirectionTypeEnum.DOWN)
				{
					IBIMdxSet mdxMemberChildren = info.mdxFactory.createSvxMemberChildren(mdxMember);
					returnSet = info.mdxFactory.createSvxGenerate(mdxMemberChildren, mdxSetTupleCurrentMember, true);
					// Base set first, then the new tuples, so the union starts from the existing
					// rows before duplicates are removed.
					returnSet = info.mdxFactory.createSetBySetc(new ArrayList(Arrays.asList(baseSet, returnSet)));
					returnSet = info.mdxFactory.createSvxDistinct(returnSet);
					returnSet = info.mdxFactory.createSvxHierarchize(returnSet);
				}
				else
				{
					// A drill up works on the drilled dimension alone. The members that
					// DrillUpMember removes (Extract minus DrillUpMember) are expanded back into
					// tuples and then removed from the base set.
					IBIMdxSvxExtract mdxExtract = info.mdxFactory.createSvxExtract(baseSet, new ArrayList(Arrays.asList(mdxDimension)));
					IBIMdxSvxDrillUpMember mdxDrillUpMember = info.mdxFactory.createSvxDrillUpMember(mdxExtract, info.mdxFactory.createSetByTup(mdxMember));
					IBIMdxSvxExcept mdxExceptExtractDrillUpMember = info.mdxFactory.createSvxExcept(mdxExtract, mdxDrillUpMember, false);
					IBIMdxSvxGenerate mdxGenerate = info.mdxFactory.createSvxGenerate(mdxExceptExtractDrillUpMember, mdxSetTupleCurrentMember, true);
					returnSet = info.mdxFactory.createSvxExcept(baseSet, mdxGenerate, true);
				}
			} else if (tupleDrill.getDrillDirection() == IBIDrillDirectionTypeEnum.DOWN) {
				IBIMdxSet mdxMemberChildren = info.mdxFactory
						.createSvxMemberChildren(mdxMember);
				returnSet = info.mdxFactory.createSvxGenerate(mdxMemberChildren, mdxSetTupleCurrentMember, true);
				
			} else {
				// Zooming up yields all siblings of the member's parent, from its first to its
				// last sibling, each combined with the rest of the tuple.
				IBIMdxMvxMemberParent mdxParent = info.mdxFactory
						.createMvxMemberParent(mdxMember);
				IBIMdxMvxMemberFirstSibling mdxFirstSibling = info.mdxFactory
						.createMvxMemberFirstSibling(mdxParent);
				IBIMdxMvxMemberLastSibling mdxLastSibling = info.mdxFactory
						.createMvxMemberLastSibling(mdxParent);
				
				IBIMdxSetByRange mdxSetByRange = info.mdxFactory.createSetByRange(mdxFirstSibling, mdxLastSibling);
				returnSet = info.mdxFactory.createSvxGenerate(mdxSetByRange, mdxSetTupleCurrentMember, true);
			}
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses an "Tuple List" set expression to an equivalent representation in
	 * MDX.
	 * 
	 * @param tupleList
	 *            The "Tuple List" set expression to be parsed.
	 * @return An equivalent MDX representation of the "Tuple List" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Tuple List" set expression could not be parsed.
	 */
	public IBIMdxSetByTupc parseTupleList(IBITupleList tupleList,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseTupleList(IBITupleList, BIParserInfo)";
		trace.enter(method, new Object[] { tupleList, info });
		try {
			assure.notNull(method, info.locale, tupleList, info);
			IBIMdxSetByTupc mdxSetByTupc = info.mdxFactory.createSetByTupc();
			// set members & tuples
			for (Iterator i = tupleList.getTuple().iterator(); i.hasNext();) {
				IBIMdxTupleByMemc mdxTupleByMemc = info.mdxFactory
						.createTupleByMemc();
				for (Iterator j = ((IBITuple) i.next()).getMember().iterator(); j
						.hasNext();) {
					mdxTupleByMemc.addMember(info.parserFactory
							.getMemberParser().parse((IBIMember) j.next(), info));
				}
				mdxSetByTupc.addTuple(mdxTupleByMemc);
			}
			return mdxSetByTupc;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Sort" set expression to an equivalent representation in MDX.
	 * 
	 * @param sort
	 *            The "Sort" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Sort" set expression.
	 * @return An equivalent MDX representation of the "Sort" set expression.
	 * @throws BIOlapQueryException
	 *             If the "Sort" set expression could not be parsed.
	 */
	public IBIMdxSet parseSort(IBISort sort, IBIMdxSet baseSet,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseSort(IBISort, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { sort, baseSet, info });
		try {
			// baseSet may be null here because of IGNORE; it is passed unchanged into Order.
			assure.notNull(method, info.locale, sort, BIAssure.IGNORE, info);

			IBIMdxSvxOrder svxOrder = null;
			IBIMdxValueExpression valueExpression = info.parserFactory
					.getInputReferenceParser().parse(sort.getExpression(), info);
			// The direction flag is true only for DESCENDING, so any other direction sorts
			// ascending. A breaking-hierarchy sort ignores the member hierarchy.
			svxOrder = info.mdxFactory.createSvxOrder(baseSet, valueExpression,
					sort.getSortDirection() == IBISortDirectionTypeEnum.DESCENDING,
					sort.isBreakingHierarchy());
			return svxOrder;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Ranking Filter" set expression to an equivalent representation
	 * in MDX.
	 * 
	 * @param rankingFilter
	 *            The "Ranking Filter" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Ranking Filter" expression.
	 * @return An equivalent MDX representation of the "Ranking Filter" set
	 *         expression.
	 * @throws BIOlapQueryException
	 *             If the "Ranking Filter" set expression could not be parsed.
	 */
	public IBIMdxSet parseRankingFilter(IBIRankingFilter rankingFilter,
			IBIMdxSet baseSet, BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseRankingFilter(IBIRankingFilter, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { rankingFilter, baseSet, info });
		try {
			assure.notNull(method, info.locale, rankingFilter, BIAssure.IGNORE, info);

			IBIMdxSet returnSet = null;
			// Both the ranking measure and the count, percentage or sum value must parse to
			// numeric expressions, or the casts fail.
			IBIMdxNumericValueExpression numericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory
					.getInputReferenceParser().parse(
							rankingFilter.getNumericExpression(), info);
			IBIMdxNumericValueExpression indexPercentage = (IBIMdxNumericValueExpression) info.parserFactory
					.getInputReferenceParser().parse(rankingFilter.getValue(),
							info);

			// The parsed value is passed as the count, the percentage or the sum, depending on the
			// rank type. A rank type not listed here leaves the result null.
			if (rankingFilter.getRankType() == IBIRankTypeEnum.TOPCOUNT)
				returnSet = info.mdxFactory.createSvxTopCount(baseSet,
						indexPercentage, numericValueExpression);
			else if (rankingFilter.getRankType() == IBIRankTypeEnum.TOPPERCENT)
				returnSet = info.mdxFactory.createSvxTopPercent(baseSet,
						indexPercentage, numericValueExpression);
			else if (rankingFilter.getRankType() == IBIRankTypeEnum.TOPSUM)
				returnSet = info.mdxFactory.createSvxTopSum(baseSet,
						indexPercentage, numericValueExpression);
			else if (rankingFilter.getRankType() == IBIRankTypeEnum.BOTTOMCOUNT)
				returnSet = info.mdxFactory.createSvxBottomCount(baseSet,
						indexPercentage, numericValueExpression);
			else if (rankingFilter.getRankType() == IBIRankTypeEnum.BOTTOMPERCENT)
				returnSet = info.mdxFactory.createSvxBottomPercent(baseSet,
						indexPercentage, numericValueExpression);
			else if (rankingFilter.getRankType() == IBIRankTypeEnum.BOTTOMSUM)
				returnSet = info.mdxFactory.createSvxBottomSum(baseSet,
						indexPercentage, numericValueExpression);
			return returnSet;
		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses a "Condition Based Filter" set expression to an equivalent
	 * representation in MDX.
	 * 
	 * @param conditionBasedFilter
	 *            The "Condition Based Filter" set expression to be parsed.
	 * @param baseSet
	 *            The base set of the "Condition Based Filter" set expression.
	 * @return An equivalent MDX representation of the "Condition Based Filter"
	 *         set expression.
	 * @throws BIOlapQueryException
	 *             If the "Condition Based Filter" set expression could not be
	 *             parsed.
	 */
	public IBIMdxSet parseConditionBasedFilter(
			IBIConditionBasedFilter conditionBasedFilter, IBIMdxSet baseSet,
			BIParserInfo info) throws BIOlapQueryException {
		final String method = "parseConditionBasedFilter(IBIConditionBasedFilter, IBIMdxSet, BIParserInfo)";
		trace.enter(method, new Object[] { conditionBasedFilter, baseSet, info });
		try {
			// baseSet is exempt from the null check and becomes the set that Filter evaluates.
			assure.notNull(method, info.locale, conditionBasedFilter, BIAssure.IGNORE,
					info);

			IBIMdxSvxFilter mdxFilter = null;
			IBIRelationalOperatorType operator = conditionBasedFilter
					.getRelationalOperator();
			IBIMdxValueExpression leftValueExpression = info.parserFactory
					.getInputReferenceParser().parse(
							conditionBasedFilter.getLeftExpression(), info);
			// The middle operand is parsed only for BETWEEN; for every other operator it stays
			// null and is never read.
			IBIMdxValueExpression betweenValueExpression = operator == IBIRelationalOperatorTypeEnum.BETWEEN ? info.parserFactory
					.getInputReferenceParser().parse(
							conditionBasedFilter.getBetweenExpression(), info)
					: null;
			IBIMdxValueExpression rightValueExpression = info.parserFactory
					.getInputReferenceParser().parse(
							conditionBasedFilter.getRightExpression(), info);
			IBIMdxCompOp mdxCompOp0 = info.mdxFactory.createCompOp();
			// A second comparison operator is needed only for BETWEEN, which becomes two
			// comparisons joined in one boolean term.
			IBIMdxCompOp mdxCompOp1 = operator == IBIRelationalOperatorTypeEnum.BETWEEN ? info.mdxFactory
					.createCompOp()
					: null;
			if (operator == IBIRelationalOperatorTypeEnum.EQUAL)
				mdxCompOp0.setEquals(true);
			else if (operator == IBIRelationalOperatorTypeEnum.GREATERTHAN)
				mdxCompOp0.setGreaterThanOperator(true);
			else if (operator == IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL)
				mdxCompOp0.setGreaterThanOrEqualsOperator(true);
			else if (operator == IBIRelationalOperatorTypeEnum.LESSTHAN)
				mdxCompOp0.setLessThanOperator(true);
			else if (operator == IBIRelationalOperatorTypeEnum.LESSTHANEQUAL)
				mdxCompOp0.setLessThanOrEqualsOperator(true);
			else if (operator == IBIRelationalOperatorTypeEnum.NOTEQUAL)
				mdxCompOp0.setNotEquals(true);
			else if (operator == IBIRelationalOperatorTypeEnum.BETWEEN) {
				mdxCompOp0.setGreaterThanOrEqualsOperator(true);
				mdxCompOp1.setLessThanOrEqualsOperator(true);
			} else
				throw new BIOlapQueryRuntimeException(info.locale,
						"sdk.dac.olap.query_1018", new Object[] { operator });
			// Every operator other than BETWEEN yields a single comparison, left operand first,
			// inside a non-negated factor and a term with no preceding term.
			if (operator != IBIRelationalOperatorTypeEnum.BETWEEN) {
				IBIMdxBooleanPrimaryByVxOpVx mdxBooleanPrimaryByVxOpVx = info.mdxFactory
						.createBooleanPrimaryByVxOpVx();
				mdxBooleanPrimaryByVxOpVx.setValueExpression0(leftValueExpression);
				mdxBooleanPrimaryByVxOpVx.setValueExpression1(rightValueExpression);
				mdxBooleanPrimaryByVxOpVx.setCompOp(mdxCompOp0);
				IBIMdxBooleanFactor mdxBooleanFactor = info.mdxFactory.createBooleanFactor(false, mdxBooleanPrimaryByVxOpVx);
				IBIMdxBooleanTerm mdxBooleanTerm = info.mdxFactory.createBooleanTerm(null, mdxBooleanFactor);
				mdxFilter = info.mdxFactory.createSvxFilter(baseSet, mdxBooleanTerm);
			} else {
				IBIMdxBooleanTerm mdxBooleanTerm0 = null;
				
				IBIMdxBooleanPrimaryByVxOpVx mdxBooleanPrimaryByVxOpVx0 = info.mdxFactory
						.createBooleanPrimaryByVxOpVx();
				// The middle value is the first operand of both comparisons, so it is the value
				// being tested against the left and right bounds.
				mdxBooleanPrimaryByVxOpVx0.setValueExpression0(betweenValueExpression);
				mdxBooleanPrimaryByVxOpVx0.setValueExpression1(leftValueExpression);
				mdxBooleanPrimaryByVxOpVx0.setCompOp(mdxCompOp0);
				IBIMdxBooleanFactor mdxBooleanFactor0 = info.mdxFactory.createBooleanFactor(false, mdxBooleanPrimaryByVxOpVx0);
				mdxBooleanTerm0 = info.mdxFactory.createBooleanTerm(null, mdxBooleanFactor0);
				
				IBIMdxBooleanPrimaryByVxOpVx mdxBooleanPrimaryByVxOpVx1 = info.mdxFactory
						.createBooleanPrimaryByVxOpVx();
				mdxBooleanPrimaryByVxOpVx1.setValueExpression0(betweenValueExpression);
				mdxBooleanPrimaryByVxOpVx1.setValueExpression1(rightValueExpression);
				mdxBooleanPrimaryByVxOpVx1.setCompOp(mdxCompOp1);
				IBIMdxBooleanFactor mdxBooleanFactor1 = info.mdxFactory.createBooleanFactor(false, mdxBooleanPrimaryByVxOpVx1);
				// Passing the first term as the predecessor chains the two comparisons into one
				// term, so both must hold for a member to pass the filter.
				IBIMdxBooleanTerm mdxBooleanTerm1 = info.mdxFactory.createBooleanTerm(mdxBooleanTerm0, mdxBooleanFactor1);
				
				mdxFilter = info.mdxFactory.createSvxFilter(baseSet, mdxBooleanTerm1);
			}
			return mdxFilter;
		} finally {
			trace.exit();
		}
	}
}

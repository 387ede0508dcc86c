/*
 * Turns a query axis into an MDX slicer. parse decides whether the axis can contribute anything,
 * and getSlicerSpecificationTuple parses each dimension's member set and keeps one set per usable
 * dimension. getSlicerSpecificationTupleFromSets then reduces each kept set to a single member.
 * getMemberFromSet either finds a member written by id inside the set or defines a calculated
 * member that aggregates the set. The parser writes the current axis and axis dimension into
 * parserInfo.context and may add calculated members to parserInfo.selectStatement, so it must run
 * against the select statement that will carry the slicer.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMemberById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetBySetc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTup;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSingleFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDistinct;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxHierarchize;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIStepAnalyzer;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BISlicerParser {

	private static final Category	category	= BILoggingSetup.QUERY.getCategory();
	private static final Location	location	= Location.getLocation(BISlicerParser.class);
	private static final BITrace	trace		= new BITrace(location);
	private static final BIOlapQueryExceptionAssure	assure	= new BIOlapQueryExceptionAssure(BISlicerParser.class, BILoggingSetup.QUERY.getCategory());

	/*******************************************************************************************************************/
	protected BISlicerParser () {
		/* empty */
	}

	/*******************************************************************************************************************/
	/**
	 * Parses an IBI Axis object and creates the corresponding MDX Slicer.
	 *
	 * @param axis
	 *            IBIAxis, the axis to be parsed
	 * @param parserInfo
	 *            BIParserInfo
	 * @return IBIMdxSlicerSpecification, the MDX Slicer corresponding to the
	 *         axis
	 * @exception BIOlapQueryException
	 */
	public IBIMdxSlicerSpecification parse (final IBIAxis axis, final BIParserInfo parserInfo) throws BIOlapQueryException {
		final String methodName = "parse(IBIAxis, BIParserInfo)";
		trace.enter(methodName, new Object[]{axis, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, axis, parserInfo);

			// The axis is recorded in the shared context before any sub-parser runs, so code
			// reached from here can see which axis is being turned into a slicer.
			parserInfo.context.currentAxis = axis;

			IBIMdxSlicerSpecification slicer = null;

			IBIMdxTuple tuple = null;

			// An axis with no dimensions and no steps yields no slicer. A null tuple, when no
			// dimension survives the filtering, also leaves the result null, so callers must
			// accept a null slicer.
			if (axis.getAxisDimension().size() > 0 || BIStepAnalyzer.getStatus(axis) != BIStepAnalyzer.Status.NO_STEPS) {
				tuple = getSlicerSpecificationTuple(axis, parserInfo);
				if (tuple != null) {
					slicer = parserInfo.mdxFactory.createSlicerSpecification();
					slicer.setTuple(tuple);
				}
			}

			return slicer;
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
	/**
	 * Special parsing method to create a single MDX tuple from an IBI axis.
	 * This method is used when an axis is converted to the MDX Slicer.
	 *
	 * @param axis
	 *            IBIAxis, the IBI axis to be parsed
	 * @param parserInfo
	 *            BIParserInfo, parser context
	 * @exception BIOlapQueryException
	 * @return IBIMdxTuple, the MDX tuple, corresponding to the IBI axis
	 */
	protected IBIMdxTuple getSlicerSpecificationTuple (final IBIAxis axis, final BIParserInfo parserInfo) throws BIOlapQueryException{
		final String methodName = "getSlicerSpecificationTuple(IBIAxis, BIParserInfo)";
		trace.enter(methodName, new Object[]{axis, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, axis, parserInfo);

			parserInfo.context.currentAxis = axis;

			List sets = null;
			List dimensions = null;
			for (Iterator dimIt = axis.getAxisDimension().iterator(); dimIt.hasNext();) {
				final IBIAxisDimension dim = (IBIAxisDimension)dimIt.next();
				// The dimension is updated in the context on each pass, before the member set
				// parser is called for it.
				parserInfo.context.currentAxisDimension = dim;

				final String dimUniqueName = BIUniqueName.getUniqueName(dim.getDimension(), parserInfo);

				IBIMdxSet mdxSet = null;
				// Dimensions whose status is NO_STEPS contribute nothing to the slicer, and their
				// member set is never parsed.
				if (BIStepAnalyzer.getStatus(dim) != BIStepAnalyzer.Status.NO_STEPS) {
					mdxSet = parserInfo.parserFactory.getMemberSetParser().parse(dim.getMemberSet(), parserInfo);

					// A measure dimension is kept only when it resolves to a tuple collection
					// holding exactly one tuple that is a member. Two measures, or a measure set
					// of any other shape, drop the dimension from the slicer instead of raising an
					// error.
					if (dim.getDimension().isMeasure()) {
						if (mdxSet instanceof IBIMdxSetByTupc) {
							final IBIMdxSetByTupc tupc = (IBIMdxSetByTupc)mdxSet;

							if (tupc.getTuple().size() != 1 || !(tupc.getTuple().get(0) instanceof IBIMdxMember)) {
								/* not exactly one measure member => no Slicer */
								mdxSet = null;
							}
						}
						else {
							mdxSet = null;
						}
					}
				}

				// sets and dimensions are parallel lists, created on the first kept dimension. The
				// nth set belongs to the nth unique name, and the next method relies on this when
				// it pairs them.
				if (mdxSet != null) {
					if (sets == null) {
						sets = new ArrayList();
						dimensions = new ArrayList();
					}
					sets.add(mdxSet);
					dimensions.add(dimUniqueName);
				}
			}

			// Example: dimension A (with steps), a measure set with two members and dimension C
			// (no steps) leave sets holding only A's set, so the slicer tuple has one member.
			if (sets != null) {
				return getSlicerSpecificationTupleFromSets(sets, dimensions, parserInfo);
			}
			else {
				return null;
			}
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
	protected IBIMdxTuple getSlicerSpecificationTupleFromSets (final List sets, final List dimensionNames, final BIParserInfo parserInfo) throws BIOlapQueryException{
		final String methodName = "getSlicerSpecificationTupleFromSets(List, List, BIParserInfo)";
		trace.enter(methodName, new Object[]{sets, dimensionNames, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, sets, dimensionNames, parserInfo);

			if (sets != null) {
				final List members = new ArrayList();
				// Both iterators advance together but only setsIt is tested, so dimensionNames
				// must be at least as long as sets. The member order in the tuple follows the
				// order of sets.
				for (Iterator setsIt = sets.iterator(), dimensionNamesIt = dimensionNames.iterator(); setsIt.hasNext();) {
					final IBIMdxSet set = (IBIMdxSet)setsIt.next();
					final String dimensionName = dimensionNamesIt.next().toString();

					final IBIMdxMember member = getMemberFromSet(set, dimensionName, parserInfo);
					members.add(member);
				}
				// The tuple holds one member per kept dimension, so two kept dimensions give a
				// two-member tuple.
				final IBIMdxTuple tuple = parserInfo.mdxFactory.createTupleByMemc(members);
				return tuple;
			}
			else {
				return null;
			}
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
	/** Returns a single member representing the given set, defining a formula member if needed */
	protected IBIMdxMember getMemberFromSet (final IBIMdxSet set, final String dimensionName, final BIParserInfo parserInfo) throws BIOlapQueryException{
		final String methodName = "getMemberFromSet(IBIMdxSet, String, BIParserInfo)";
		trace.enter(methodName, new Object[]{set, dimensionName, parserInfo});
		try{
			assure.notNull(methodName, parserInfo.locale, set, dimensionName, parserInfo);

			/* check if the set contains a single member */
			IBIMdxSet checkedSet = set;

			// One Hierarchize wrapper and then one Distinct wrapper are peeled, in that order,
			// which matches the Hierarchize(Distinct(x)) nesting that BITupleSetParser produces.
			// Any other nesting falls through to the calculated member.
			if (checkedSet instanceof IBIMdxSvxHierarchize) {
				final IBIMdxSvxHierarchize hierarchize = (IBIMdxSvxHierarchize)checkedSet;
				checkedSet = hierarchize.getSet();
			}

			if (checkedSet instanceof IBIMdxSvxDistinct) {
				final IBIMdxSvxDistinct distinct = (IBIMdxSvxDistinct)checkedSet;
				checkedSet = distinct.getSet();
			}

			// A direct member is returned in two cases: a single-element set collection whose set
			// is built from a tuple that is a member by id, or a tuple collection with one tuple
			// that is a member by id. Anything else, such as two members, is aggregated below.
			if (checkedSet instanceof IBIMdxSetBySetc) {
				final IBIMdxSetBySetc setc = (IBIMdxSetBySetc)checkedSet;
				final List setList = setc.getSet();
				if (setList != null && setList.size() == 1) {
					final IBIMdxSet oneset = (IBIMdxSet)setList.get(0);
					if (oneset instanceof IBIMdxSetByTup) {
						final IBIMdxSetByTup settup = (IBIMdxSetByTup)oneset;
						final IBIMdxTuple tuple = settup.getTuple();
						if (tuple instanceof IBIMdxMemberById) {
							final IBIMdxMember member = (IBIMdxMemberById)tuple;
							return member;
						}
					}
				}
			}
			else if (checkedSet instanceof IBIMdxSetByTupc) {
				final IBIMdxSetByTupc settupc = (IBIMdxSetByTupc)checkedSet;
				final List tupleList = settupc.getTuple();
				if (tupleList.size() == 1) {
					final IBIMdxTuple tuple = (IBIMdxTuple)tupleList.get(0);
					if (tuple instanceof IBIMdxMemberById) {
						final IBIMdxMember member = (IBIMdxMemberById)tuple;
						return member;
					}
				}
			}

			/*
			 * a single member could not be identified => a formula variable
			 * with the set as definition is needed
			 */
			IBIMdxFormulaSpecification formulaSpecification = parserInfo.selectStatement.getFormulaSpecification();
			// The formula specification is created at most once per select statement and then
			// reused, so calculated members from several dimensions accumulate in the same
			// specification.
			if (formulaSpecification == null) {
				formulaSpecification = parserInfo.mdxFactory.createFormulaSpecification();
				parserInfo.selectStatement.setFormulaSpecification(formulaSpecification);
			}

			/* build the formula variable */
			final String memberNameString = dimensionName + ".SLICER_MEMBER";
			final IBIMdxMemberName memberName = parserInfo.mdxFactory.createMemberName(memberNameString);
			// The aggregate is built over the original set, not the unwrapped checkedSet, so any
			// Distinct or Hierarchize wrapper stays part of the definition.
			final IBIMdxValueExpression irml = parserInfo.mdxFactory.createFactor(false, parserInfo.mdxFactory.createNvfAggregate(set, null));
			final IBIMdxSingleFormulaSpecification memberSpecification = parserInfo.mdxFactory.createMemberSpecification(memberName, irml, null, null);
			formulaSpecification.addSingleFormulaSpecification(memberSpecification);
			// The returned member refers to the calculated member only by its name string, so it
			// must equal the name registered just above.
			final IBIMdxMember member = parserInfo.mdxFactory.createMemberById(memberNameString);
			return member;
		}
		finally
		{
			trace.exit();
		}
	}

	/*******************************************************************************************************************/
}

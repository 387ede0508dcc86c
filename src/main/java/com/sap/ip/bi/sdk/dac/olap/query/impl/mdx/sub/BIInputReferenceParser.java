package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpressionByNvxTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpressionByStrvxConc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxTermByTermFac;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByCubnTupVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTupleByMemc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAvg;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMax;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMedian;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfRank;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfStdDev;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfVar;
import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactoryAssurances;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAddition;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregate;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverage;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenation;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBICount;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivision;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximum;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedian;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimum;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISum;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

/**
 * <p>
 * Parser for handling all subclasses of IBIInputReference
 * </p>
 * 
 * @see IBIInputReference Input reference to be parsed
 */
public class BIInputReferenceParser {

	private static final Category category = BILoggingSetup.QUERY.getCategory();
	private static final Location location = Location.getLocation(BIInputReferenceParser.class);
	private static final BITrace trace = new BITrace(location);
	
	private static final BIOlapQueryExceptionAssure assure 
		= new BIOlapQueryExceptionAssure(BIInputReferenceParser.class, BILoggingSetup.QUERY.getCategory());
	
	protected BIInputReferenceParser() {
		super();

	}

	/**
	 * <p>
	 * Parses the provided input reference and returns the Mdx value expression.
	 * </p>
	 * 
	 * @param inputReference This input reference needs to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIMdxValueExpression Mdx value expression
	 * @see IBIInputReference Input reference
	 */
	public IBIMdxValueExpression parse(
			IBIInputReference inputReference,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parse(IBIInputReference, BIParserInfo)";
		trace.enter(method, new Object[] { inputReference, info });
		try {
			assure.notNull(method, info.locale, inputReference, info);

			// The cache lookup comes before any dispatch, so an input reference reached twice
			// within one parse maps to the same Mdx expression object. Cached values are never
			// re-checked, so a reference whose content changes after its first parse keeps its
			// earlier result while the same info is used.
			if (info.parserCache.containsKey(inputReference)) {
				return (IBIMdxValueExpression) info.parserCache.get(inputReference);
			}

			IBIMdxValueExpression mdxValueExpression = null;
			// The branches are tested in order and the first matching instanceof wins, so an
			// object implementing two of these interfaces is parsed by the earlier branch.
			// Reordering can change the result for such objects.
			if (inputReference instanceof IBILiteralReference) {
				mdxValueExpression = parseLiteralReference(
						(IBILiteralReference) inputReference,
						info);

			} else if (inputReference instanceof IBIAttributeReference) {
				mdxValueExpression = parseAttributeReference(
						(IBIAttributeReference) inputReference,
						info);

			} else if (inputReference instanceof IBIMemberReference) {
				mdxValueExpression = parseMemberReference(
						(IBIMemberReference) inputReference,
						info);
			} else if (inputReference instanceof IBITupleReference) {
				mdxValueExpression = parseTupleReference(
						(IBITupleReference) inputReference,
						info);
			} else if (inputReference instanceof IBIAggregate) {
				mdxValueExpression = parseAggregate(
						(IBIAggregate) inputReference,
						info);
			} else if (inputReference instanceof IBIAverage) {
				mdxValueExpression = parseAverage(
						(IBIAverage) inputReference,
						info);
			} else if (inputReference instanceof IBICount) {
				mdxValueExpression = parseCount(
						(IBICount) inputReference,
						info);
			} else if (inputReference instanceof IBIMaximum) {
				mdxValueExpression = parseMaximum(
						(IBIMaximum) inputReference,
						info);
			} else if (inputReference instanceof IBIMinimum) {
				mdxValueExpression = parseMinimum(
						(IBIMinimum) inputReference,
						info);
			} else if (inputReference instanceof IBIMedian) {
				mdxValueExpression = parseMedian(
						(IBIMedian) inputReference,
						info);
			} else if (inputReference instanceof IBIRank) {
				mdxValueExpression = parseRank(
						(IBIRank) inputReference,
						info);
			} else if (inputReference instanceof IBIStandardDeviation) {
				mdxValueExpression = parseStandardDeviation(
						(IBIStandardDeviation) inputReference,
						info);
			} else if (inputReference instanceof IBISum) {
				mdxValueExpression = parseSum(
						(IBISum) inputReference,
						info);
			} else if (inputReference instanceof IBIVariance) {
				mdxValueExpression = parseVariance(
						(IBIVariance) inputReference,
						info);
			} else if (inputReference instanceof IBIAddition) {
				mdxValueExpression = parseAddition(
						(IBIAddition) inputReference,
						info);
			} else if (inputReference instanceof IBISubtraction) {
				mdxValueExpression = parseSubtraction(
						(IBISubtraction) inputReference,
						info);
			} else if (inputReference instanceof IBIMultiplication) {
				mdxValueExpression = parseMultiplication(
						(IBIMultiplication) inputReference,
						info);
			} else if (inputReference instanceof IBIDivision) {
				mdxValueExpression = parseDivision(
						(IBIDivision) inputReference,
						info);
			} else if (inputReference instanceof IBISignInversion) {
				mdxValueExpression = parseSignInversion(
						(IBISignInversion) inputReference,
						info);
			} else if (inputReference instanceof IBIConcatenation) {
				mdxValueExpression = parseConcatenation(
						(IBIConcatenation) inputReference,
						info);
			} else {

				// Every input reference type without its own branch ends up here, so a new
				// IBIInputReference subtype needs a branch above or it fails at run time.
				throw new BIOlapQueryRuntimeException(
						info.locale,
						"sdk.dac.olap.query_1014",
						new Object[] { inputReference });
			}

			// Only successful results are cached; a failed branch throws before this point, so a
			// retry with the same info parses the reference again.
			info.parserCache.put(inputReference, mdxValueExpression);
			
			return mdxValueExpression;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing of <code>IBILiteralReference</code>s
	 * </p>
	 * 
	 * <p>
	 * The value of the provided literal reference is retrieved and parsed further.
	 * </p>
	 * 
	 * @param literalReference Literal reference to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBILiteralReference Literal reference
	 * @see IBIMdxValueExpression Mdx value expression
	 * 
	 */
	public IBIMdxValueExpression parseLiteralReference(
			IBILiteralReference literalReference,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseLiteralReference(IBILiteralReference, BIParserInfo)";
		trace.enter(method, new Object[] { literalReference, info });
		try {
			assure.notNull(method, info.locale, literalReference, info);

			// A literal reference is turned into an Mdx literal from its constant. This result is
			// then cached by parse under the literal reference itself.
			return parseJavaWrapperClass(literalReference.getConstant(), info);

		} finally {
			trace.exit();
		}
	}

	/**
	 * Parses the Java wrapper class instance passed through the constant parameter.
	 */
	public IBIMdxValueExpression parseJavaWrapperClass(
			Object constant,
			BIParserInfo info) throws BIOlapQueryException {
		
		final String method = "parseJavaWrapperClass(IBILiteralReference, BIParserInfo)";
		trace.enter(method, new Object[] { constant, info });
		try {
			// The null check runs before the type check. A null constant therefore fails here and
			// never reaches the wrapper-class test.
			assure.notNull(method, info.locale, constant, info);
			
			// This check limits the constant to the wrapper types handled below. Any type with no
			// branch would leave the result null, and parse would store that null in its cache.
			BIQueryFactoryAssurances.assureJavaWrapperClass(constant, info.locale);
			
			IBIMdxValueExpression mdxValueExpression = null;
			if (constant instanceof String) {
				String stringConstant = (String) constant;
				mdxValueExpression = info.mdxFactory.createCharacterStringLiteral(stringConstant);
			} else if (constant instanceof Character) {
				// A Character becomes a one-character string literal, so 'x' and "x" produce the
				// same Mdx literal.
				String stringConstant = ((Character) constant).toString();
				mdxValueExpression = info.mdxFactory.createCharacterStringLiteral(stringConstant);
			} else if (constant instanceof Double) {
				mdxValueExpression = info.mdxFactory.createNumericValueExpressionByNumericLiteral(constant.toString());
			} else if (constant instanceof Float 
					|| constant instanceof Long
					|| constant instanceof Integer
					|| constant instanceof Short
					|| constant instanceof Byte) {
				// The numeric text comes from toString, so a Float or Double can produce forms
				// such as "1.0E10", "NaN" or "Infinity". Any check on those forms is left to the
				// factory.
				mdxValueExpression = info.mdxFactory.createNumericValueExpressionByNumericLiteral(constant.toString());
			} else if (constant instanceof Boolean) {
				// Booleans are sent as the numbers 1 and 0, not as strings: true gives "1" and
				// false gives "0".
				mdxValueExpression = info.mdxFactory.createNumericValueExpressionByNumericLiteral(
						((Boolean) constant).booleanValue() ? "1" : "0");
			}
			return mdxValueExpression;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing of <code>IBIAttributeReference</code>s
	 * </p>
	 * <ol>
	 * <li>Parse online metadata to the corresponding metamodel</li>
	 * <li>Parse metamodel to the compliant Mdx value expression</li>
	 * </ol>
	 * 
	 * @param attributeReference Attribute reference to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIAttributeReference Attribute reference
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxValueExpression parseAttributeReference(
			IBIAttributeReference attributeReference,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseAttributeReference(IBIAttributeReference, BIParserInfo)";
		trace.enter(method, new Object[] { attributeReference, info });
		try {
			assure.notNull(method, info.locale, attributeReference, info);

			// The attribute's metadata is first parsed to an Mdx property, then wrapped as a
			// property-value primary and returned as a factor. Returning a factor lets the result
			// be used directly as an operand in arithmetic.
			IBIMdxProperty mdxProperty 
				= info.parserFactory.getMetadataParser().parse(
						attributeReference.getAttribute(),
						info);

			IBIMdxValueExpressionPrimaryByPropVal mdxValueExpressionPrimaryByPropVal 
				= info.mdxFactory.createValueExpressionPrimaryByPropVal(
						mdxProperty,
						false);
			
			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxValueExpressionPrimaryByPropVal);
			
			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing of <code>IBIMemberReference</code>s
	 * </p>
	 * <ol>
	 *   <li>Parse online metadata to the corresponding metamodel</li>
	 *   <li>Parse metamodel to the compliant Mdx value expression</li>
	 * </ol>
	 * 
	 * @param memberReference Member reference to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIMemberReference Member reference
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxValueExpression parseMemberReference(
			IBIMemberReference memberReference,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseMemberReference(IBIMemberReference, BIParserInfo)";
		trace.enter(method, new Object[] { memberReference, info });
		try {
			assure.notNull(method, info.locale, memberReference, info);

			IBIMdxMember mdxMember = info.parserFactory.getMemberParser().parse(memberReference.getMember(), info);

			// A single member is wrapped in a one-member tuple because the cube-tuple-value
			// primary takes a tuple, not a member.
			IBIMdxTupleByMemc mdxTupleByMemc = info.mdxFactory.createTupleByMemc();
			mdxTupleByMemc.addMember(mdxMember);

			// The null cube argument means that no cube is named in the tuple-value expression.
			IBIMdxValueExpressionPrimaryByCubnTupVal mdxValueExpressionPrimaryByCubnTupVal
				= info.mdxFactory.createValueExpressionPrimaryByCubnTupVal(
						null,
						mdxTupleByMemc, 
						false);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxValueExpressionPrimaryByCubnTupVal);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing of <code>IBITupleReference</code>s
	 * </p>
	 * <ol>
	 *   <li>Parse online metadata to the corresponding metamodel</li>
	 *   <li>Parse metamodel to the compliant Mdx value expression</li>
	 * </ol>
	 * 
	 * @param tupleReference Tuple reference to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBITupleReference Tuple reference
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxValueExpression parseTupleReference(
			IBITupleReference tupleReference,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseTupleReference(IBITupleReference, BIParserInfo)";
		trace.enter(method, new Object[] { tupleReference, info });
		try {
			assure.notNull(method, info.locale, tupleReference, info);

			// The tuple comes from the metadata parser, unlike the member path, which uses the
			// member parser.
			IBIMdxTuple mdxTuple =  info.parserFactory.getMetadataParser().parse(tupleReference.getTuple(), info);

			IBIMdxValueExpressionPrimaryByCubnTupVal mdxValueExpressionPrimaryByCubnTupVal = info.mdxFactory.createValueExpressionPrimaryByCubnTupVal(
					null,
					mdxTuple,
					false);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxValueExpressionPrimaryByCubnTupVal);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * Builds an Mdx aggregate over the parsed set. The numeric expression is optional; when it is
	 * null, null is passed to the factory.
	 */
	public IBIMdxNumericValueExpression parseAggregate(
			IBIAggregate aggregate,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseAggregate(IBIAggregate, BIParserInfo)";
		trace.enter(method, new Object[] { aggregate, info });
		try {
			assure.notNull(method, info.locale, aggregate, info);

			// The set is parsed with a null second argument, which all the set-based functions in
			// this class share.
			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(aggregate.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (aggregate.getNumericExpression() != null) {
				// The nested expression goes through the public dispatcher, so it is cached and
				// must parse to a numeric expression, or the cast fails.
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(aggregate.getNumericExpression(), info);
			}
			
			IBIMdxNvfAggregate mdxAggregate = info.mdxFactory.createNvfAggregate(
					mdxSet,
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxAggregate);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseAverage(
			IBIAverage average,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseAverage(IBIAverage, BIParserInfo)";
		trace.enter(method, new Object[] { average, info });
		try {
			assure.notNull(method, info.locale, average, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(average.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (average.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(average.getNumericExpression(), info);
			}
			
			IBIMdxNvfAvg mdxAvg = info.mdxFactory.createNvfAvg(
					mdxSet, 
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxAvg);

			return mdxFactor;

		} finally {
			trace.exit();
		}
	}

	/**
	 * Count takes no numeric expression. Only the set and the includingEmpty flag reach the Mdx
	 * count.
	 */
	public IBIMdxNumericValueExpression parseCount(
			IBICount count,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseCount(IBICount, BIParserInfo)";
		trace.enter(method, new Object[] { count, info });
		try {
			assure.notNull(method, info.locale, count, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(count.getSet(), null, info);

			IBIMdxNvfCount mdxCount = info.mdxFactory.createNvfCount(
					mdxSet, 
					count.isIncludingEmpty());

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxCount);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseMaximum(
			IBIMaximum maximum,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseMaximum(IBIMaximum, BIParserInfo)";
		trace.enter(method, new Object[] { maximum, info });
		try {
			assure.notNull(method, info.locale, maximum, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(maximum.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (maximum.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(maximum.getNumericExpression(), info);
			}

			IBIMdxNvfMax mdxMax = info.mdxFactory.createNvfMax(
					mdxSet, 
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxMax);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseMinimum(
			IBIMinimum minimum,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseMinimum(IBIMinimum, BIParserInfo)";
		trace.enter(method, new Object[] { minimum, info });
		try {
			assure.notNull(method, info.locale, minimum, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(minimum.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (minimum.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(minimum.getNumericExpression(), info);
			}

			IBIMdxNvfMin mdxMin = info.mdxFactory.createNvfMin(
					mdxSet, 
					mdxNumericValueExpression);
			
			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxMin);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseMedian(
			IBIMedian median,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseMedian(IBIMedian, BIParserInfo)";
		trace.enter(method, new Object[] { median, info });
		try {
			assure.notNull(method, info.locale, median, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(median.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (median.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(median.getNumericExpression(), info);
			}

			IBIMdxNvfMedian mdxMedian = info.mdxFactory.createNvfMedian(
					mdxSet,
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxMedian);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * Rank takes the tuple first and the set second. The tuple is parsed through the metadata
	 * parser, the same as tuple references.
	 */
	public IBIMdxNumericValueExpression parseRank(
			IBIRank rank,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseRank(IBIRank, BIParserInfo)";
		trace.enter(method, new Object[] { rank, info });
		try {
			assure.notNull(method, info.locale, rank, info);

			// The tuple is parsed before the set, so a failure in the tuple parse stops before any
			// set parsing is done.
			IBIMdxTuple mdxTuple = info.parserFactory.getMetadataParser().parse(rank.getTuple(), info);

			IBIMdxSet mdxSet = info.parserFactory.getSetExpressionParser().parse(rank.getSet(), null, info);

			IBIMdxNvfRank mdxRank = info.mdxFactory.createNvfRank(
					mdxTuple, 
					mdxSet);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxRank);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseStandardDeviation(
			IBIStandardDeviation standardDeviation,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseStandardDeviation(IBIStandardDeviation, BIParserInfo)";
		trace.enter(method, new Object[] { standardDeviation, info });
		try {
			assure.notNull(method, info.locale, standardDeviation, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(standardDeviation.getSet(), null, info);
			
			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (standardDeviation.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(standardDeviation.getNumericExpression(), info);
			}

			IBIMdxNvfStdDev mdxStdDev 
				= info.mdxFactory.createNvfStdDev(
						mdxSet,
						mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(
					false,
					mdxStdDev);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseSum(
			IBISum sum,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseSum(IBISum, BIParserInfo)";
		trace.enter(method, new Object[] { sum, info });
		try {
			assure.notNull(method, info.locale, sum, info);

			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(sum.getSet(), null, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (sum.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(sum.getNumericExpression(), info);
			}

			IBIMdxNvfSum mdxSum = info.mdxFactory.createNvfSum(
					mdxSet,
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxSum);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	public IBIMdxNumericValueExpression parseVariance(
			IBIVariance variance,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseVariance(IBIVariance, BIParserInfo)";
		trace.enter(method, new Object[] { variance, info });
		try {
			assure.notNull(method, info.locale, variance, info);
			
			IBIMdxSet mdxSet =  info.parserFactory.getSetExpressionParser().parse(variance.getSet(), null, info);
			
			IBIMdxNumericValueExpression mdxNumericValueExpression = null;
			if (variance.getNumericExpression() != null) {
				mdxNumericValueExpression = (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser()
						.parse(variance.getNumericExpression(), info);
			}

			IBIMdxNvfVar mdxVar = info.mdxFactory.createNvfVar(
					mdxSet,
					mdxNumericValueExpression);

			IBIMdxFactor mdxFactor = info.mdxFactory.createFactor(false, mdxVar);

			return mdxFactor;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBIAddition</code>s
	 * </p>
	 * <ol>
	 *   <li>Retrieve addends and parse to the corresponding Mdx value expression</li>
	 *   <li>Compose the newly created Mdx value expressions into a <code>MDXNumericValueExpression</code></li>
	 * </ol>
	 * 
	 * @param addition Addition to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIAddition Addition
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxNumericValueExpression parseAddition(
			IBIAddition addition,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseAddition(IBIAddition, BIParserInfo)";
		trace.enter(method, new Object[] { addition, info });
		try {
			assure.notNull(method, info.locale, addition, info);

			// Both operands go back through the public dispatcher, so they are cached and may be
			// any input reference type. The cast assumes each operand parses to a numeric
			// expression; a string literal or concatenation operand fails here with a
			// ClassCastException.
			IBIMdxNumericValueExpression mdxAddend1 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						addition.getAddend1(), 
						info);

			IBIMdxNumericValueExpression mdxAddend2
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						addition.getAddend2(), 
						info);
			
			// Only the right-hand operand is wrapped as a factor; the left one is passed as it is.
			// For a + (b + c) the right side therefore stays one unit and is not flattened into
			// the left-to-right chain.
			IBIMdxFactor mdxAddend2Factor 
				= BIMdxModelUtilities.createFactorFromNumericValueExpression(
						false,
						mdxAddend2,
						info.mdxFactory);
			
			// The boolean selects the operator: false is addition here, and true is subtraction in
			// parseSubtraction.
			IBIMdxNumericValueExpressionByNvxTerm mdxNumericValueExpressionByNvxTerm 
				= info.mdxFactory.createNumericValueExpressionByNvxTerm(
						mdxAddend1,
						false,
						mdxAddend2Factor);

			return mdxNumericValueExpressionByNvxTerm;

		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBISubtraction</code>s
	 * </p>
	 * <ol>
	 *  <li>Retrieve minuend and subtrahend and parse to the corresponding Mdx value expression</li>
	 *  <li>Compose the newly created Mdx value expressions into a <code>MDXNumericValueExpression</code></li>
	 * </ol>
	 * 
	 * @param subtraction Subtraction to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBISubtraction Subtraction
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxNumericValueExpression parseSubtraction(
			IBISubtraction subtraction,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseSubtraction(IBISubtraction, BIParserInfo)";
		trace.enter(method, new Object[] { subtraction, info });
		try {
			assure.notNull(method, info.locale, subtraction, info);
			
			IBIMdxNumericValueExpression mdxMinuend 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						subtraction.getMinuend(),
						info);

			IBIMdxNumericValueExpression mdxSubtrahend
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						subtraction.getSubtrahend(),
						info);
			
			IBIMdxFactor mdxSubtrahend2Factor 
				= BIMdxModelUtilities.createFactorFromNumericValueExpression(
						false,
						mdxSubtrahend,
						info.mdxFactory);
			
			// The subtrahend is the wrapped factor, so a - (b - c) keeps the inner subtraction
			// together and does not become a - b - c.
			IBIMdxNumericValueExpressionByNvxTerm mdxNumericValueExpressionByNvxTerm 
				= info.mdxFactory.createNumericValueExpressionByNvxTerm(
						mdxMinuend,
						true,
						mdxSubtrahend2Factor);

			return mdxNumericValueExpressionByNvxTerm;
			
		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBIMultiplication</code>s
	 * </p>
	 * <ol>
	 *  <li>Retrieve factors and parse each factor to a corresponding Mdx value expression</li>
	 *  <li>Compose the newly created Mdx value expressions into a <code>MDXTerm</code></li>
	 * </ol>
	 * 
	 * @param multiplication Multiplication to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIMultiplication Multiplication
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxNumericValueExpression parseMultiplication(
			IBIMultiplication multiplication,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseMultiplication(IBIMultiplication, BIParserInfo)";
		trace.enter(method, new Object[] { multiplication, info });
		try {
			assure.notNull(method, info.locale, multiplication, info);

			IBIMdxNumericValueExpression mdxFactor1 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						multiplication.getFactor1(),
						info);
			
			IBIMdxFactor mdxFactor1Factor = BIMdxModelUtilities.createFactorFromNumericValueExpression(
					false,
					mdxFactor1,
					info.mdxFactory);
			
			IBIMdxNumericValueExpression mdxFactor2 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						multiplication.getFactor2(),
						info);
			
			IBIMdxFactor mdxFactor2Factor = BIMdxModelUtilities.createFactorFromNumericValueExpression(
					false,
					mdxFactor2,
					info.mdxFactory);
					
			// Both operands are turned into factors, so a sum operand such as (a + b) * c stays
			// grouped as one factor inside the product.
			IBIMdxTermByTermFac mdxTermByTermFac 
				= info.mdxFactory.createTermByTermFac(
						mdxFactor1Factor, 
						false,
						mdxFactor2Factor);

			return mdxTermByTermFac;

		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBIDivision</code>s
	 * </p>
	 * <ol>
	 *  <li>Retrieve divisor and dividend and parse to a correspondent Mdx value expression</li>
	 *  <li>Compose the newly created Mdx value expressions into a <code>MDXTerm</code></li>
	 * </ol>
	 * 
	 * @param division Division to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIDivision Division
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxNumericValueExpression parseDivision(
			IBIDivision division,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseDivision(IBIDivision, BIParserInfo)";
		trace.enter(method, new Object[] { division, info });
		try {
			assure.notNull(method, info.locale, division, info);

			IBIMdxNumericValueExpression mdxDividend 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						division.getDividend(),
						info);

			IBIMdxFactor mdxDividendFactor = BIMdxModelUtilities.createFactorFromNumericValueExpression(
					false,
					mdxDividend,
					info.mdxFactory);
			
			IBIMdxNumericValueExpression mdxDivisor 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						division.getDivisor(),
						info);
			
			IBIMdxFactor mdxDivisorFactor = BIMdxModelUtilities.createFactorFromNumericValueExpression(
					false,
					mdxDivisor,
					info.mdxFactory);

			// Passing true makes this a division with the dividend on the left. Swapping the
			// arguments would invert the quotient: 6 / 3 would become 3 / 6.
			IBIMdxTermByTermFac mdxTermByTermFac = info.mdxFactory.createTermByTermFac(
					mdxDividendFactor,
					true,
					mdxDivisorFactor);

			return mdxTermByTermFac;

		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBISignInversion</code>s
	 * </p>
	 * <ol>
	 *  <li>Retrieve numeric expression and parse to a corresponding Mdx value expression</li>
	 *  <li>Compose the newly created Mdx value expressions into a <code>MDXFactor</code></li>
	 * </ol>
	 * 
	 * @param signInversion Sign inversion to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBISignInversion Sign inversion
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxNumericValueExpression parseSignInversion(
			IBISignInversion signInversion,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseSignInversion(IBISignInversion, BIParserInfo)";
		trace.enter(method, new Object[] { signInversion, info });
		try {
			assure.notNull(method, info.locale, signInversion, info);

			IBIMdxNumericValueExpression mdxNumericValueExpression 
				= (IBIMdxNumericValueExpression) info.parserFactory.getInputReferenceParser().parse(
						signInversion.getNumericExpression(),
						info);

			// Negation is applied to the factor built from the whole operand, so -(a + b) negates
			// the full sum and not only its first addend.
			IBIMdxFactor mdxFactor = BIMdxModelUtilities.createFactorFromNumericValueExpression(
					true,
					mdxNumericValueExpression,
					info.mdxFactory);

			return mdxFactor;

		} finally {
			trace.exit();
		}
	}

	/**
	 * <p>
	 * Two phase parsing for <code>IBIConcatenation</code>s
	 * </p>
	 * <ol>
	 *  <li>Retrieve prefix and suffix and parse each to Mdx string expression</li>
	 *  <li>Return provided Mdx string expression prefix suffixed by Mdx string expression</li>
	 * </ol>
	 * 
	 * @param concatenation Concatenation to be parsed
	 * @param info Object which aggregates multiple output objects
	 * @return Mdx value expression
	 * @throws BIOlapQueryException Parse to IBIMdxValueExpression failed
	 * @see IBIConcatenation Concatenation
	 * @see IBIMdxValueExpression Mdx value expression
	 */
	public IBIMdxStringValueExpression parseConcatenation(
			IBIConcatenation concatenation,
			BIParserInfo info) throws BIOlapQueryException {

		final String method = "parseConcatenation(IBIConcatenation, BIParserInfo)";
		trace.enter(method, new Object[] { concatenation, info });
		try {
			assure.notNull(method, info.locale, concatenation, info);

			// Both the prefix and the suffix must parse to string value expressions. A numeric
			// literal or arithmetic operand fails this cast.
			IBIMdxStringValueExpression mdxPrefix 
				= (IBIMdxStringValueExpression) info.parserFactory.getInputReferenceParser().parse(
						concatenation.getPrefix(),
						info);

			IBIMdxStringValueExpression mdxSuffix 
				= (IBIMdxStringValueExpression) info.parserFactory.getInputReferenceParser().parse(
						concatenation.getSuffix(),
						info);

			// The suffix is wrapped as a value-expression primary; the prefix is passed as it is.
			// For a chain such as "a" & ("b" & "c"), the nested suffix therefore stays one unit.
			IBIMdxValueExpressionPrimaryByVx mdxSuffixPrim = info.mdxFactory.createValueExpressionPrimaryByVx(mdxSuffix);
			
			IBIMdxStringValueExpressionByStrvxConc mdxConcatenation 
				= info.mdxFactory.createStringValueExpressionByStrvxConc(
						mdxPrefix, // prefixed term
						mdxSuffixPrim); // suffix

			return mdxConcatenation;
			
		} finally {
			trace.exit();
		}
	}
}

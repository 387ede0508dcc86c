/*
 * Holds the sub-parsers used to turn a query into MDX and builds each one lazily. A getter creates
 * its standard parser on the first call, stores it in its protected field and returns that same
 * instance afterwards. The fields are protected and the getters public and non-final, so a
 * subclass can override a getter or fill a field to use a parser of its own. Each getter works
 * alone, with no shared state between them.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

/**
 * Gives the sub-parsers of the MDX generator, each made on first request and reused. The
 * standard MDX parsers are the default; a flavour's factory overrides the getters of the parsers
 * it replaces.
 */
public abstract class BIParserFactory {
	/**
	 * All thirteen fields start null, which each getter reads as not built yet. Setting one back
	 * to null makes the next call build a fresh standard parser.
	 */
	protected BIAxisParser axisParser = null;
	protected BIInputReferenceParser inputReferenceParser = null;
	protected BIJoinTypeParser joinTypeParser = null;
	protected BIMemberParser memberParser = null;
	protected BIMemberSetExpressionParser memberSetExpressionParser = null;
	protected BIMemberSetParser memberSetParser = null;
	protected BIMetadataParser metadataParser = null;
	protected BIQueryParser queryParser = null;
	protected BISetExpressionParser setExpressionParser = null;
	protected BISlicerParser slicerParser = null;
	protected BITotalsParser totalsParser = null;
	protected BITupleSetExpressionParser tupleSetExpressionParser = null;
	protected BITupleSetParser tupleSetParser = null;

	/**
	 * The constructor is empty and protected, and the class is abstract, so an instance can only
	 * come from a subclass.
	 */
	protected BIParserFactory() {
	}

	public BIAxisParser getAxisParser() {
		// Worked case: the first call finds axisParser null, builds a BIAxisParser and stores it;
		// a second call skips this branch and returns the same object.
		if (axisParser == null) {
			axisParser = new BIAxisParser();
		}
		return axisParser;
	}

	public BIInputReferenceParser getInputReferenceParser() {
		if (inputReferenceParser == null) {
			inputReferenceParser = new BIInputReferenceParser();
		}
		return inputReferenceParser;
	}

	public BIJoinTypeParser getJoinTypeParser() {
		if (joinTypeParser == null) {
			joinTypeParser = new BIJoinTypeParser();
		}
		return joinTypeParser;
	}

	public BIMemberParser getMemberParser() {
		if (memberParser == null) {
			memberParser = new BIMemberParser();
		}
		return memberParser;
	}

	public BIMemberSetExpressionParser getMemberSetExpressionParser() {
		if (memberSetExpressionParser == null) {
			memberSetExpressionParser = new BIMemberSetExpressionParser();
		}
		return memberSetExpressionParser;
	}

	public BIMemberSetParser getMemberSetParser() {
		if (memberSetParser == null) {
			memberSetParser = new BIMemberSetParser();
		}
		return memberSetParser;
	}

	public BIMetadataParser getMetadataParser() {
		if (metadataParser == null) {
			metadataParser = new BIMetadataParser();
		}
		return metadataParser;
	}

	public BIQueryParser getQueryParser() {
		// If a subclass assigns its own parser to the field before the first call, this check
		// fails and the getter returns that parser instead of a standard one.
		if (queryParser == null) {
			queryParser = new BIQueryParser();
		}
		return queryParser;
	}

	public BISetExpressionParser getSetExpressionParser() {
		if (setExpressionParser == null) {
			setExpressionParser = new BISetExpressionParser();
		}
		return setExpressionParser;
	}

	public BISlicerParser getSlicerParser() {
		if (slicerParser == null) {
			slicerParser = new BISlicerParser();
		}
		return slicerParser;
	}

	public BITotalsParser getTotalsParser() {
		if (totalsParser == null) {
			totalsParser = new BITotalsParser();
		}
		return totalsParser;
	}

	public BITupleSetExpressionParser getTupleSetExpressionParser() {
		if (tupleSetExpressionParser == null) {
			tupleSetExpressionParser = new BITupleSetExpressionParser();
		}
		return tupleSetExpressionParser;
	}

	public BITupleSetParser getTupleSetParser() {
		// This getter follows the same null check and caching as every getter above.
		if (tupleSetParser == null) {
			tupleSetParser = new BITupleSetParser();
		}
		return tupleSetParser;
	}
}

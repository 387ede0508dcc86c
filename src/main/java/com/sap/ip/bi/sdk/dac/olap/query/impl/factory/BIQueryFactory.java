/*
 * Builds the objects of an OLAP query model for one connection: CWM levels, attributes and
 * members, queries with their axes and axis dimensions, input expressions, member functions,
 * member-set and tuple-set expressions, and SAP variable values. BIQueryFactory serves every
 * IBI...Factory view by returning itself, so everything it creates uses the same model packages,
 * taken from the result processor at construction. Nearly every create method follows one pattern:
 * trace entry, null checks on the required arguments, creation from the matching package,
 * BIQueryObjectInitializer.init, setting properties and associations, and trace exit in a finally
 * block. createQuery ties the pieces together for a cube by wiring the slicer, axes, axis
 * dimensions, internal memory and SAP variable slots. Current members are cached per dimension on
 * the factory, so repeated requests for one dimension return one shared instance.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.factory;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.olap.query.IBIAllFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIInputFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMainFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberSetFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMetadataFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBITupleSetFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIVarFactory;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.impl.BIInternalMemory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.BIQueryPackages;
import com.sap.ip.bi.sdk.dac.olap.query.impl.IBIOlapQueryResultProcessor;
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
import com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILag;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILead;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage;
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
import com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.OlapPackage;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.instance.InstancePackage;
import org.omg.cwm.objectmodel.instance.Slot;

/**
 * implements all IBI...Factory interfaces of the BI Connector. uses
 * {@link BIQueryObjectInitializer} to do the default initialization of the created objects; creates a
 * {@link BIInternalMemory} for each query and attaches it to the query using the {@link AssocPackage}.
 *
 */
public final class BIQueryFactory implements IBIAllFactory, IBIQueryFactory {

	/**
	 * Logging category for query messages, taken from the QUERY logging setup;
	 * BIQueryFactoryAssurances-style checks and assure use the same category.
	 */
	private static final Category category = BILoggingSetup.QUERY.getCategory();
	/**
	 * Location for this class; trace writes the enter and exit records of every method through it.
	 */
	private static final Location location = Location.getLocation(BIQueryFactory.class);
	/**
	 * Each public method calls trace.enter with its signature string and arguments, and calls
	 * trace.exit in a finally block, so enter and exit stay paired even when a check throws.
	 */
	private static final BITrace trace = new BITrace(location);
	/**
	 * Null-argument checker used at the start of nearly every create method; each notNull call
	 * lists one entry per parameter in order, and BIAssure.IGNORE marks a parameter that may be
	 * null or is a primitive.
	 */
	private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(BIQueryFactory.class, BILoggingSetup.QUERY.getCategory());
	/**
	 * Connection info read from the processor in the constructor; its only use in this class is to
	 * supply the locale.
	 */
	private final IBIConnectionInfo info;
	/**
	 * Locale of the connection, passed to every assure and wrapper-class check after construction
	 * so their messages use the connection's language.
	 */
	private final Locale locale;
	/**
	 * Kept so that createQuery can hand it to each new BIInternalMemory and can ask it for the
	 * data source type.
	 */
	private final IBIOlapQueryResultProcessor olapQueryResultProcessor;
	/**
	 * Lazily created map from Dimension to the IBICurrentMember built for it; it lives as long as
	 * this factory, so every query built through one factory shares the same current-member object
	 * per dimension.
	 */
	private Map dimensionCurrentMember = null;
	/**
	 * Lazily created map from each calculated member made by createCalculatedMember to the label
	 * it had when it was created.
	 */
	private Map calculatedMemberName = null;

	/**
	 * Holds every model package built from the processor; the final fields below copy its package
	 * references once so the create methods can reach them without going through this object.
	 */
	private final BIQueryPackages queryPackages;
	private final CorePackage corePackage;
	private final InstancePackage instancePackage;
	private final OlapPackage olapPackage;
	private final MainPackage queryMainPackage;
	private final InputPackage queryInputPackage;
	private final MemberPackage queryMemberPackage;
	private final MsxPackage queryMsxPackage;
	private final TsxPackage queryTsxPackage;
	private final VarPackage queryVarPackage;
	private final AssocPackage queryAssocPackage;

	/**
	 * As base constructor only called with <code>IBIOlapQueryResultProcessor</code> object.
	 * 
	 * @param olapQueryResultProcessor processor that supplies the connection info and the query packages
	 */
	public BIQueryFactory(final IBIOlapQueryResultProcessor olapQueryResultProcessor) {
		final String method = "BIQueryFactory(IBIOlapQueryResultProcessor)";
		trace.enter(method, new Object[] { olapQueryResultProcessor });
		try {
			// Locale.getDefault() is used here because the connection locale is only known after
			// the connection info has been read further down.
			assure.notNull(method, Locale.getDefault(), olapQueryResultProcessor, BIAssure.IGNORE);
			// The calls in this block can throw ResourceException; it is turned into an unchecked
			// exception because the constructor declares no checked exception.
			try {
				this.olapQueryResultProcessor = olapQueryResultProcessor;
				// Packages are built from the processor first, and all package fields are then
				// copied from that one BIQueryPackages instance, so every object this factory
				// creates lives in the same set of packages.
				this.queryPackages = new BIQueryPackages(olapQueryResultProcessor);
				this.corePackage = queryPackages.corePackage;
				this.instancePackage = queryPackages.instancePackage;
				this.olapPackage = queryPackages.olapPackage;
				this.queryMainPackage = queryPackages.queryMainPackage;
				this.queryInputPackage = queryPackages.queryInputPackage;
				this.queryMemberPackage = queryPackages.queryMemberPackage;
				this.queryMsxPackage = queryPackages.queryMsxPackage;
				this.queryTsxPackage = queryPackages.queryTsxPackage;
				this.queryVarPackage = queryPackages.queryVarPackage;
				this.queryAssocPackage = queryPackages.queryAssocPackage;
				// The connection info is read last; if it fails, the package fields are already
				// set but the object is never returned, because the exception leaves the
				// constructor.
				this.info = olapQueryResultProcessor.getConnectionInfo();
				this.locale = info.getLocale();
			} catch (ResourceException exception) {
				// The default locale is used again because this.locale may not be set when the
				// failure happens.
				throw new BIOlapQueryRuntimeException(Locale.getDefault(), exception);
			}
		} finally {
			trace.exit();
		}
	}

	/**
	 * This and the following package accessors return references fixed in the constructor; the
	 * fields are final, so callers always get the same package objects for the whole life of the
	 * factory.
	 */
	public BIQueryPackages getQueryPackages() {
		return this.queryPackages;
	}

	public CorePackage getCorePackage() {
		return corePackage;
	}

	public InstancePackage getInstancePackage() {
		return instancePackage;
	}

	public OlapPackage getOlapPackage() {
		return olapPackage;
	}

	public MainPackage getMainPackage() {
		return queryMainPackage;
	}

	public InputPackage getInputPackage() {
		return queryInputPackage;
	}

	public MemberPackage getMemberPackage() {
		return queryMemberPackage;
	}

	public MsxPackage getMsxPackage() {
		return queryMsxPackage;
	}

	public TsxPackage getTsxPackage() {
		return queryTsxPackage;
	}

	public VarPackage getVarPackage() {
		return queryVarPackage;
	}

	public AssocPackage getAssocPackage() {
		return queryAssocPackage;
	}

	/**
	 * Every factory view below returns this same instance, so objects made through any view share
	 * the packages, the locale and the current-member cache.
	 */
	public IBIMetadataFactory getMetadataFactory() {
		return this;
	}

	public IBIMainFactory getMainFactory() {
		return this;
	}

	public IBIVarFactory getVarFactory() {
		return this;
	}

	public IBITupleSetFactory getTupleSetFactory() {
		return this;
	}

	public IBIMemberSetFactory getMemberSetFactory() {
		return this;
	}

	public IBIMemberFactory getMemberFactory() {
		return this;
	}

	public IBIInputFactory getInputFactory() {
		return this;
	}

	public IBIAllFactory getAllFactory() {
		return this;
	}

	public Level createLevel(final Dimension dimension, final String dimLevName, final Map taggedValues) throws BIOlapQueryException {
		final String method = "createLevel(Dimension, String, Map)";
		trace.enter(method, new Object[] { dimension, dimLevName, taggedValues });
		try {
			// All three arguments must be non-null, taggedValues included, which is stricter than
			// createAttribute; an empty map gives a level with no tagged values.
			assure.notNull(method, locale, dimension, dimLevName, taggedValues);
			// Plain CWM objects such as this level and the attribute below are not passed through
			// BIQueryObjectInitializer; only the query-model objects are.
			Level level = olapPackage.getLevel().createLevel();
			level.setDimension(dimension);
			level.setName(dimLevName);
			// One TaggedValue per map entry is created and attached to the level; see
			// addTaggedValue for how keys and null values are turned into strings.
			addTaggedValue(level, taggedValues);
			return level;
		} finally {
			trace.exit();
		}
	}

	public Attribute createAttribute(final String name, final Map taggedValues) throws BIOlapQueryException {
		final String method = "createAttribute(String, Map)";
		trace.enter(method, new Object[] { name, taggedValues });
		try {
			// Only name is required; a null taggedValues map is allowed because addTaggedValue
			// then iterates an empty list and attaches nothing.
			assure.notNull(method, locale, name, BIAssure.IGNORE);
			final Attribute attribute = corePackage.getAttribute().createAttribute();
			attribute.setName(name);
			addTaggedValue(attribute, taggedValues);
			return attribute;
		} finally {
			trace.exit();
		}
	}

	public IBISapMemberValueRange createSapMemberValue(final IBISapRangeSignType rangeSignType, final IBIRelationalOperatorType relationOperator, final IBIMember member)
			throws BIOlapQueryException {
		final String method = "createSapMemberValue(IBISapRangeSignType, IBIRelationalOperatorType, IBIMember)";
		trace.enter(method, new Object[] { rangeSignType, relationOperator, member });
		try {
			// All three arguments must be non-null before the range is created.
			assure.notNull(method, locale, rangeSignType, relationOperator, member);
			// The range is named after the member and gets the given sign and operator; member
			// becomes the low value and the high value stays null, while createSapMemberValueRange
			// is the method that fills both bounds.
			final IBISapMemberValueRange bRange = queryVarPackage.getIBISapMemberValueRange().createIBISapMemberValueRange(member.getName(), null, rangeSignType, relationOperator,
					member, null);
			// init runs after the constructor arguments are in place, so it sees a range that
			// already has its name, sign, operator and bounds.
			BIQueryObjectInitializer.init(bRange);
			return bRange;
		} finally {
			trace.exit();
		}
	}

	public IBISapMemberValueRange createSapMemberValueRange(final IBISapRangeSignType rangeSignType, final IBIMember lowValue, final IBIMember highValue)
			throws BIOlapQueryException {
		final String method = "createSapMemberValueRange(IBISapRangeSignType, IBIMember, IBIMember)";
		trace.enter(method, new Object[] { rangeSignType, lowValue, highValue });
		try {
			assure.notNull(method, locale, rangeSignType, lowValue, highValue);
			// The name joins both member names with a colon; members named 2001 and 2003 give the
			// name 2001:2003. The operator is always BETWEEN, with lowValue and highValue as the
			// two bounds.
			final IBISapMemberValueRange bRange = queryVarPackage.getIBISapMemberValueRange().createIBISapMemberValueRange(lowValue.getName() + ":" + highValue.getName(), null,
					rangeSignType, IBIRelationalOperatorTypeEnum.BETWEEN, lowValue, highValue);
			BIQueryObjectInitializer.init(bRange);
			return bRange;
		} finally {
			trace.exit();
		}
	}

	public IBISapHierarchyValue createSapHierarchyValue(final Hierarchy systemHierarchy) throws BIOlapQueryException {
		final String method = "createSapHierarchyValue(Hierarchy)";
		trace.enter(method, new Object[] { systemHierarchy });
		try {
			// The hierarchy is required; it also supplies the name of the new value.
			assure.notNull(method, locale, systemHierarchy);
			// The value is named after the hierarchy and refers to it as its content.
			final IBISapHierarchyValue hValue = queryVarPackage.getIBISapHierarchyValue()
					.createIBISapHierarchyValue(systemHierarchy.getName(), null, systemHierarchy);
			BIQueryObjectInitializer.init(hValue);
			return hValue;
		} finally {
			trace.exit();
		}
	}

	public IBISapNumericValueRange createSapNumericValue(final IBISapRangeSignType rangeSignType, final IBIRelationalOperatorType relationOperator, final IBIAnyDataValue anyDataValue)
			throws BIOlapQueryException {
		final String method = "createSapNumericValue(IBISapRangeSignType, IBIRelationalOperatorType, IBIAnyDataValue)";
		trace.enter(method, new Object[] { rangeSignType, relationOperator, anyDataValue });
		try {
			// All three arguments must be non-null; the single value becomes the low bound and the
			// high bound stays null.
			assure.notNull(method, locale, rangeSignType, relationOperator, anyDataValue);
			// The numeric value is named after the data value it holds, mirroring
			// createSapMemberValue.
			final IBISapNumericValueRange bRange = queryVarPackage.getIBISapNumericValueRange().createIBISapNumericValueRange(anyDataValue.getName(), null, rangeSignType,
					relationOperator, anyDataValue, null);
			BIQueryObjectInitializer.init(bRange);
			return bRange;
		} finally {
			trace.exit();
		}
	}

	public IBISapNumericValueRange createSapNumericValueRange(final IBISapRangeSignType rangeSignType, final IBIAnyDataValue lowValue, final IBIAnyDataValue highValue)
			throws BIOlapQueryException {
		final String method = "createSapNumericValueRange(IBISapRangeSignType, IBIAnyDataValue, IBIAnyDataValue)";
		trace.enter(method, new Object[] { rangeSignType, lowValue, highValue });
		try {
			assure.notNull(method, locale, rangeSignType, lowValue, highValue);
			// Unlike the member range, the name is only the low value's name, not a low:high pair;
			// the operator is fixed to BETWEEN with both values as bounds.
			final IBISapNumericValueRange bRange = queryVarPackage.getIBISapNumericValueRange().createIBISapNumericValueRange(lowValue.getName(), null, rangeSignType,
					IBIRelationalOperatorTypeEnum.BETWEEN, lowValue, highValue);
			BIQueryObjectInitializer.init(bRange);
			return bRange;
		} finally {
			trace.exit();
		}
	}

	public IBIQuery createQuery(final Cube cube) throws BIOlapQueryException {
		final String method = "createQuery(Cube)";
		trace.enter(method, new Object[] { cube });
		try {
			// The cube is required because its dimension associations and owned variables drive
			// the rest of the setup.
			assure.notNull(method, locale, cube);
			final IBIQuery query = queryMainPackage.getIBIQuery().createIBIQuery();
			query.setOptimizing(false);
			BIQueryObjectInitializer.init(query);
			// Each query gets its own BIInternalMemory, built from the shared processor, the query
			// and this factory; the next line links it to the query through an IBIContainer in the
			// query-to-internal-memory association.
			final BIInternalMemory internalMemory = new BIInternalMemory(olapQueryResultProcessor, query, this);
			queryAssocPackage.getIBIQueryReferenceInternalMemory().add(query, queryAssocPackage.getIBIContainer().createIBIContainer(internalMemory));
			// Records which cube the query reads, as an association kept in the association
			// package rather than a property of the query.
			queryAssocPackage.getIBIQueryReferenceCube().add(query, cube);
			// The slicer and the two result axes are built the same way: empty-tuple suppression
			// on, not distinct, not hierarchized, result position BOTTOM.
			query.setSlicer(createAxis(true, false, false, IBIResultPositionTypeEnum.BOTTOM));
			// Exactly two result axes are added; axis 0 receives the measure dimensions in the
			// loop below, and axis 1 is left without axis dimensions.
			for (int i = 0; i < 2; i++) {
				query.getAxis().add(createAxis(true, false, false, IBIResultPositionTypeEnum.BOTTOM));
			}
			// Every dimension associated with the cube gets one axis dimension with result
			// suppression ON, placed either on axis 0 or on the slicer; no dimension is left out.
			final Iterator iterator = cube.getCubeDimensionAssociation().iterator();
			while (iterator.hasNext()) {
				final CubeDimensionAssociation association = (CubeDimensionAssociation) iterator.next();
				final Dimension dimension = association.getDimension();
				// result suppression default value is "on"
				final IBIAxisDimension axisDimension = createAxisDimension(dimension, false, false, IBIResultSuppressionTypeEnum.ON);
				// Measure dimensions go to the first axis and all others to the slicer; for
				// example a cube with Measures, Time and Region yields axis 0 holding Measures and
				// the slicer holding Time and Region.
				if (dimension.isMeasure()) {
					((IBIAxis) query.getAxis().get(0)).getAxisDimension().add(axisDimension);
				} else {
					// Dimensions are added in the order the cube's association iterator returns
					// them.
					query.getSlicer().getAxisDimension().add(axisDimension);
				}
			}
			// initializing of variables
			if (olapQueryResultProcessor.getDataSourceType() == BIOlapDataSourceType.SAP_BW) {
				// Lists the variables the cube owns through the cube-owns-variable association in
				// the association package.
				final Iterator i = queryAssocPackage.getIBICubeOwnsSapVariable().getSapVariable(cube).iterator();
				while (i.hasNext()) {
					Object element = i.next();
					// Elements that are not IBISapVariable are skipped without error.
					if (element instanceof IBISapVariable) {
						IBISapVariableSelectionType sel = ((IBISapVariable) element).getSelectionType();
						// Each variable gets one slot whose feature is the variable and whose
						// value starts as null; the slot is added to the query's variable list
						// right away.
						final Slot slot0 = instancePackage.getSlot().createSlot();
						slot0.setFeature((IBISapVariable) element);
						slot0.setValue(null);
						query.getSapVariable().add(slot0);
						// Variables with COMPLEX selection type get a new, empty CWM instance
						// Object as slot value in place of null; the slot already in the query
						// list is the same object, so the change is visible there.
						if (sel == IBISapVariableSelectionTypeEnum.COMPLEX) {
							org.omg.cwm.objectmodel.instance.Object object = instancePackage.getObject().createObject();
							slot0.setValue(object);
						}
					}
				}
			}
			return query;
		} finally {
			trace.exit();
		}
	}

	public IBIAxis createAxis(final boolean suppressing, final boolean distinct, final boolean hierarchized, final IBIResultPositionType positionType) {
		final String method = "  createAxis(boolean, boolean, boolean)";
		trace.enter(method, new Object[] { new Boolean(suppressing), new Boolean(distinct), new Boolean(hierarchized) });
		try {
			// No null check here and no BIOlapQueryException; positionType is stored as given. The
			// axis and its tuple set are each initialized before their flags are set, so these
			// arguments decide the final flag values whatever init sets.
			final IBIAxis axis = queryMainPackage.getIBIAxis().createIBIAxis();
			BIQueryObjectInitializer.init(axis);
			axis.setSupressingEmptyTuples(suppressing);
			axis.setResultPosition(positionType);
			// Each axis owns a fresh tuple set that carries the distinct and hierarchized flags;
			// createQuery passes false for both.
			final IBITupleSet tupleSet = queryMainPackage.getIBITupleSet().createIBITupleSet();
			BIQueryObjectInitializer.init(tupleSet);
			tupleSet.setDistinct(distinct);
			tupleSet.setHierarchized(hierarchized);
			axis.setTupleSet(tupleSet);
			return axis;
		} finally {
			trace.exit();
		}
	}

	public IBIAxisDimension createAxisDimension(final Dimension dimension, final boolean distinct, final boolean hierarchized, final IBIResultSuppressionType resultSuppression)
			throws BIOlapQueryException {
		final String method = "createAxisDimension(Dimension, boolean, boolean)";
		trace.enter(method, new Object[] { dimension, new Boolean(distinct), new Boolean(hierarchized) });
		try {
			// Only dimension must be non-null; the two booleans are primitives and
			// resultSuppression is stored as given.
			assure.notNull(method, locale, dimension, BIAssure.IGNORE, BIAssure.IGNORE);
			final IBIAxisDimension axisDimension = queryMainPackage.getIBIAxisDimension().createIBIAxisDimension();
			BIQueryObjectInitializer.init(axisDimension);
			// The label is the dimension's name, and the association added next links the axis
			// dimension back to the dimension itself.
			axisDimension.setLabel(dimension.getName());
			axisDimension.setResultSuppression(resultSuppression);
			queryAssocPackage.getIBIAxisDimensionReferenceDimension().add(axisDimension, dimension);
			// Each axis dimension owns a fresh member set carrying the distinct and hierarchized
			// flags, set after init so the arguments decide their values.
			final IBIMemberSet memberSet = queryMainPackage.getIBIMemberSet().createIBIMemberSet();
			BIQueryObjectInitializer.init(memberSet);
			memberSet.setDistinct(distinct);
			memberSet.setHierarchized(hierarchized);
			axisDimension.setMemberSet(memberSet);
			return axisDimension;
		} finally {
			trace.exit();
		}
	}

	public IBILiteralReference createLiteralReference(final Object constant) throws BIOlapQueryException {
		final String method = "createLiteralReference(Object)";
		trace.enter(method, new Object[] { constant });
		try {
			// The constant must be non-null and must pass
			// BIQueryFactoryAssurances.assureJavaWrapperClass before any model object is created,
			// so a rejected constant causes no object to be built.
			assure.notNull(method, locale, constant);
			BIQueryFactoryAssurances.assureJavaWrapperClass(constant, locale);
			final IBILiteralReference literal = queryInputPackage.getIBILiteralReference().createIBILiteralReference();
			BIQueryObjectInitializer.init(literal);
			literal.setConstant(constant);
			return literal;
		} finally {
			trace.exit();
		}
	}

	public IBIAttributeReference createAttributeReference(final Attribute attribute) throws BIOlapQueryException {
		final String method = "createAttributeReference(Attribute)";
		trace.enter(method, new Object[] { attribute });
		try {
			// The attribute is required; the reference simply points at it after init.
			assure.notNull(method, locale, attribute);
			final IBIAttributeReference memberReference = queryInputPackage.getIBIAttributeReference().createIBIAttributeReference();
			BIQueryObjectInitializer.init(memberReference);
			memberReference.setAttribute(attribute);
			return memberReference;
		} finally {
			trace.exit();
		}
	}

	public IBIMemberReference createMemberReference(final IBIMember member) throws BIOlapQueryException {
		final String method = "createMemberReference(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; any IBIMember, including calculated members and member
			// functions built below, can be referenced this way.
			assure.notNull(method, locale, member);
			final IBIMemberReference memberReference = queryInputPackage.getIBIMemberReference().createIBIMemberReference();
			BIQueryObjectInitializer.init(memberReference);
			memberReference.setMember(member);
			return memberReference;
		} finally {
			trace.exit();
		}
	}

	public IBITupleReference createTupleReference(final IBITuple tuple) throws BIOlapQueryException {
		final String method = "createTupleReference(IBITuple)";
		trace.enter(method, new Object[] { tuple });
		try {
			// The tuple is required; the reference wraps it so a tuple can be used where an
			// IBIInputReference is expected, as in the numeric expressions below.
			assure.notNull(method, locale, tuple);
			final IBITupleReference tupleReference = queryInputPackage.getIBITupleReference().createIBITupleReference();
			BIQueryObjectInitializer.init(tupleReference);
			tupleReference.setTuple(tuple);
			return tupleReference;
		} finally {
			trace.exit();
		}
	}

	public IBIAggregate createAggregate(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createAggregate(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// The set is required while numExp may be null; the same split holds for average,
			// maximum, minimum, median, standard deviation, sum and variance below.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIAggregate aggregate = queryInputPackage.getIBIAggregate().createIBIAggregate();
			BIQueryObjectInitializer.init(aggregate);
			aggregate.setSet(set);
			aggregate.setNumericExpression(numExp);
			return aggregate;
		} finally {
			trace.exit();
		}
	}

	public IBIAverage createAverage(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createAverage(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIAverage average = queryInputPackage.getIBIAverage().createIBIAverage();
			BIQueryObjectInitializer.init(average);
			average.setSet(set);
			average.setNumericExpression(numExp);
			return average;
		} finally {
			trace.exit();
		}
	}

	public IBICount createCount(final IBISetExpression set, final boolean including) throws BIOlapQueryException {
		final String method = "createCount(IBISetExpression, boolean)";
		trace.enter(method, new Object[] { set, new Boolean(including) });
		try {
			// Only the set is checked; the including flag is stored as whether empty cells are
			// counted.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBICount count = queryInputPackage.getIBICount().createIBICount();
			BIQueryObjectInitializer.init(count);
			count.setSet(set);
			count.setIncludingEmpty(including);
			return count;
		} finally {
			trace.exit();
		}
	}

	public IBIMaximum createMaximum(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createMaximum(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIMaximum max = queryInputPackage.getIBIMaximum().createIBIMaximum();
			BIQueryObjectInitializer.init(max);
			max.setSet(set);
			max.setNumericExpression(numExp);
			return max;
		} finally {
			trace.exit();
		}
	}

	public IBIMinimum createMinimum(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createMinimum(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIMinimum min = queryInputPackage.getIBIMinimum().createIBIMinimum();
			BIQueryObjectInitializer.init(min);
			min.setSet(set);
			min.setNumericExpression(numExp);
			return min;
		} finally {
			trace.exit();
		}
	}

	public IBIMedian createMedian(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createMedian(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIMedian median = queryInputPackage.getIBIMedian().createIBIMedian();
			BIQueryObjectInitializer.init(median);
			median.setSet(set);
			median.setNumericExpression(numExp);
			return median;
		} finally {
			trace.exit();
		}
	}

	public IBIRank createRank(final IBISetExpression set, final IBITuple tuple) throws BIOlapQueryException {
		final String method = "createRank(IBISetExpression, IBITuple)";
		trace.enter(method, new Object[] { set, tuple });
		try {
			// Unlike the aggregate functions, both the set and the tuple whose rank is wanted must
			// be non-null.
			assure.notNull(method, locale, set, tuple);
			final IBIRank rank = queryInputPackage.getIBIRank().createIBIRank();
			BIQueryObjectInitializer.init(rank);
			rank.setSet(set);
			rank.setTuple(tuple);
			return rank;
		} finally {
			trace.exit();
		}
	}

	public IBIStandardDeviation createStandardDeviation(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createStandardDeviation(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIStandardDeviation standardDeviation = queryInputPackage.getIBIStandardDeviation().createIBIStandardDeviation();
			BIQueryObjectInitializer.init(standardDeviation);
			standardDeviation.setSet(set);
			standardDeviation.setNumericExpression(numExp);
			return standardDeviation;
		} finally {
			trace.exit();
		}
	}

	public IBISum createSum(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createSum(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBISum sum = queryInputPackage.getIBISum().createIBISum();
			BIQueryObjectInitializer.init(sum);
			sum.setSet(set);
			sum.setNumericExpression(numExp);
			return sum;
		} finally {
			trace.exit();
		}
	}

	public IBIVariance createVariance(final IBISetExpression set, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createVariance(IBISetExpression, IBIInputReference)";
		trace.enter(method, new Object[] { set, numExp });
		try {
			// Same pattern as createAggregate: the set is required, numExp may be null.
			assure.notNull(method, locale, set, BIAssure.IGNORE);
			final IBIVariance variance = queryInputPackage.getIBIVariance().createIBIVariance();
			BIQueryObjectInitializer.init(variance);
			variance.setSet(set);
			variance.setNumericExpression(numExp);
			return variance;
		} finally {
			trace.exit();
		}
	}

	public IBIAddition createAddition(final IBIInputReference numExp1, final IBIInputReference numExp2) throws BIOlapQueryException {
		final String method = "createAddition(IBIInputReference, IBIInputReference)";
		trace.enter(method, new Object[] { numExp1, numExp2 });
		try {
			// Both operands are required; numExp1 becomes addend1 and numExp2 becomes addend2.
			assure.notNull(method, locale, numExp1, numExp2);
			final IBIAddition addition = queryInputPackage.getIBIAddition().createIBIAddition();
			BIQueryObjectInitializer.init(addition);
			addition.setAddend1(numExp1);
			addition.setAddend2(numExp2);
			return addition;
		} finally {
			trace.exit();
		}
	}

	public IBISubtraction createSubtraction(final IBIInputReference numExp1, final IBIInputReference numExp2) throws BIOlapQueryException {
		final String method = "createSubtraction(IBIInputReference, IBIInputReference)";
		trace.enter(method, new Object[] { numExp1, numExp2 });
		try {
			// Both operands are required, and their order matters: numExp1 is the minuend and
			// numExp2 the subtrahend, so createSubtraction(a, b) describes a minus b.
			assure.notNull(method, locale, numExp1, numExp2);
			final IBISubtraction subtraction = queryInputPackage.getIBISubtraction().createIBISubtraction();
			BIQueryObjectInitializer.init(subtraction);
			subtraction.setMinuend(numExp1);
			subtraction.setSubtrahend(numExp2);
			return subtraction;
		} finally {
			trace.exit();
		}
	}

	public IBIMultiplication createMultiplication(final IBIInputReference numExp1, final IBIInputReference numExp2) throws BIOlapQueryException {
		final String method = "createMultiplication(IBIInputReference, IBIInputReference)";
		trace.enter(method, new Object[] { numExp1, numExp2 });
		try {
			// Both operands are required; numExp1 becomes factor1 and numExp2 becomes factor2.
			assure.notNull(method, locale, numExp1, numExp2);
			final IBIMultiplication multiplication = queryInputPackage.getIBIMultiplication().createIBIMultiplication();
			BIQueryObjectInitializer.init(multiplication);
			multiplication.setFactor1(numExp1);
			multiplication.setFactor2(numExp2);
			return multiplication;
		} finally {
			trace.exit();
		}
	}

	public IBIDivision createDivision(final IBIInputReference numExp1, final IBIInputReference numExp2) throws BIOlapQueryException {
		final String method = "createDivision(IBIInputReference, IBIInputReference)";
		trace.enter(method, new Object[] { numExp1, numExp2 });
		try {
			// Both operands are required, and their order matters: numExp1 is the dividend and
			// numExp2 the divisor, so createDivision(a, b) describes a divided by b.
			assure.notNull(method, locale, numExp1, numExp2);
			final IBIDivision division = queryInputPackage.getIBIDivision().createIBIDivision();
			BIQueryObjectInitializer.init(division);
			division.setDividend(numExp1);
			division.setDivisor(numExp2);
			return division;
		} finally {
			trace.exit();
		}
	}

	public IBISignInversion createSignInversion(final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createSignInversion(IBIInputReference)";
		trace.enter(method, new Object[] { numExp });
		try {
			// The single operand is required and becomes the expression whose sign is inverted.
			assure.notNull(method, locale, numExp);
			final IBISignInversion signInversion = queryInputPackage.getIBISignInversion().createIBISignInversion();
			BIQueryObjectInitializer.init(signInversion);
			signInversion.setNumericExpression(numExp);
			return signInversion;
		} finally {
			trace.exit();
		}
	}

	public IBIConcatenation createConcatenation(final IBIInputReference delim, final IBIInputReference string) throws BIOlapQueryException {
		final String method = "createConcatenation(IBIInputReference, IBIInputReference)";
		trace.enter(method, new Object[] { delim, string });
		try {
			// Both arguments are required; delim is stored as the prefix and string as the suffix,
			// so the argument order decides which part comes first.
			assure.notNull(method, locale, delim, string);
			final IBIConcatenation concatenation = queryInputPackage.getIBIConcatenation().createIBIConcatenation();
			BIQueryObjectInitializer.init(concatenation);
			concatenation.setPrefix(delim);
			concatenation.setSuffix(string);
			return concatenation;
		} finally {
			trace.exit();
		}
	}

	public IBIMember createMember(final Dimension dimension, final String name, final Map attributes, final Map taggedValues) throws BIOlapQueryException {
		final String method = "createMember(Dimension, String, Collection, Map)";
		trace.enter(method, new Object[] { dimension, name, attributes, taggedValues });
		try {
			// dimension, name and taggedValues must be non-null, while attributes may be null.
			assure.notNull(method, locale, dimension, name, BIAssure.IGNORE, taggedValues);
			IBIMember member = queryMemberPackage.getIBIMember().createIBIMember();
			// The name is set before init, whereas the member functions below take their name from
			// the label after init.
			member.setName(name);
			BIQueryObjectInitializer.init(member);
			// Links the member to its dimension through the association package; the member
			// functions below use the same association with the dimension of their argument
			// member.
			queryAssocPackage.getIBIMemberReferenceDimension().add(member, dimension);
			// With a null attributes map the loop runs over an empty list and no slots are made.
			Iterator i = attributes != null ? attributes.keySet().iterator() : Collections.EMPTY_LIST.iterator();
			while (i.hasNext()) {
				// Keys must be Attribute objects, as they are cast; each value must pass the
				// wrapper-class check, and a failing value stops creation midway with the slots
				// made so far already attached.
				Attribute attribute = (Attribute) i.next();
				Object value = attributes.get(attribute);
				BIQueryFactoryAssurances.assureJavaWrapperClass(value, locale);
				// Each attribute value is wrapped in an IBIAnyDataValue named after the attribute.
				IBIAnyDataValue anyDataValue = queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue();
				anyDataValue.setName(attribute.getName());
				anyDataValue.setValue(value);
				Slot slot = instancePackage.getSlot().createSlot();
				slot.setFeature(attribute);
				slot.setValue(anyDataValue);
				// The slot ties attribute, value and member together; setting the slot's object is
				// what attaches it to the member.
				slot.setObject(member);
			}
			i = taggedValues != null ? taggedValues.keySet().iterator() : Collections.EMPTY_LIST.iterator();
			while (i.hasNext()) {
				// Tag keys and values are cast to String, so any other type throws
				// ClassCastException; unlike addTaggedValue, which uses toString, a null value is
				// stored here as null.
				String tag = (String) i.next();
				String value = (String) taggedValues.get(tag);
				TaggedValue taggedValue = corePackage.getTaggedValue().createTaggedValue();
				taggedValue.setTag(tag);
				taggedValue.setValue(value);
				// Setting the model element attaches the tagged value to the member.
				taggedValue.setModelElement(member);
			}
			return member;
		} finally {
			trace.exit();
		}
	}

	public IBICurrentMember createCurrentMember(Dimension dimension) throws BIOlapQueryException {
		final String method = "createCurrentMember(Dimension)";
		trace.enter(method, new Object[] { dimension });
		try {
			// The dimension is required and is also the cache key.
			assure.notNull(method, locale, dimension);
			// The cache map is created on the first call and then reused by every later call on
			// this factory.
			if (dimensionCurrentMember == null) {
				dimensionCurrentMember = new HashMap();
			}
			// A dimension already seen returns the cached object, so later calls neither create a
			// new member nor add a second dimension association; HashMap lookup uses the
			// dimension's equals and hashCode.
			if (dimensionCurrentMember.containsKey(dimension)) {
				return (IBICurrentMember) dimensionCurrentMember.get(dimension);
			}
			IBICurrentMember bCurrentMember = queryMemberPackage.getIBICurrentMember().createIBICurrentMember();
			BIQueryObjectInitializer.init(bCurrentMember);
			// The name is the dimension name followed by .CurrentMember; a dimension named Time
			// gives Time.CurrentMember.
			bCurrentMember.setName(dimension.getName() + ".CurrentMember");
			queryAssocPackage.getIBIMemberReferenceDimension().add(bCurrentMember, dimension);
			// Only reached for a dimension not yet cached, so each dimension is stored at most
			// once.
			dimensionCurrentMember.put(dimension, bCurrentMember);
			return bCurrentMember;
		} finally {
			trace.exit();
		}
	}

	public IBICalculatedMember createCalculatedMember(final Dimension dimension, final IBIInputReference reference, final int solveOrder) throws BIOlapQueryException {
		final String method = "createCalculatedMember(Dimension, IBIInputReference, int)";
		trace.enter(method, new Object[] { dimension, reference, new Integer(solveOrder) });
		try {
			// solveOrder is a primitive and is marked IGNORE; dimension and the formula reference
			// are required.
			assure.notNull(method, locale, dimension, reference, BIAssure.IGNORE);
			// initialization of the map that keeps the name of the calculated
			// members
			if (calculatedMemberName == null) {
				// Created on the first calculated member and kept for the factory's lifetime.
				calculatedMemberName = new HashMap();
			}
			// Each call makes a new calculated member; nothing is cached as it is for current
			// members.
			IBICalculatedMember bCalculatedMember = queryMemberPackage.getIBICalculatedMember().createIBICalculatedMember();
			BIQueryObjectInitializer.init(bCalculatedMember);
			// The name is copied from the label that init left on the member, and the same label
			// is recorded in calculatedMemberName below.
			bCalculatedMember.setName(bCalculatedMember.getLabel());
			bCalculatedMember.setFormula(reference);
			bCalculatedMember.setSolveOrder(solveOrder);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bCalculatedMember, dimension);
			// add calculated member name to the map
			calculatedMemberName.put(bCalculatedMember, bCalculatedMember.getLabel());
			return bCalculatedMember;
		} finally {
			trace.exit();
		}
	}

	public IBINextMember createNextMember(final IBIMember member) throws BIOlapQueryException {
		final String method = "createNextMember(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; its dimension becomes the dimension of the new function.
			assure.notNull(method, locale, member);
			IBINextMember bNextMemberFunction = queryMemberPackage.getIBINextMember().createIBINextMember();
			BIQueryObjectInitializer.init(bNextMemberFunction);
			// Like all member functions in this class, the result takes its dimension from the
			// argument member, copies its label into its name after init, and keeps the argument
			// as the member it navigates from.
			queryAssocPackage.getIBIMemberReferenceDimension().add(bNextMemberFunction, member.getDimension());
			bNextMemberFunction.setName(bNextMemberFunction.getLabel());
			bNextMemberFunction.setMember(member);
			return bNextMemberFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIParent createParent(final IBIMember member) throws BIOlapQueryException {
		final String method = "createParent(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBIParent bParentFunction = queryMemberPackage.getIBIParent().createIBIParent();
			BIQueryObjectInitializer.init(bParentFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bParentFunction, member.getDimension());
			bParentFunction.setName(bParentFunction.getLabel());
			bParentFunction.setMember(member);
			return bParentFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIPreviousMember createPreviousMember(final IBIMember member) throws BIOlapQueryException {
		final String method = "createPreviousMember(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBIPreviousMember bPreviousMemberFunction = queryMemberPackage.getIBIPreviousMember().createIBIPreviousMember();
			BIQueryObjectInitializer.init(bPreviousMemberFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bPreviousMemberFunction, member.getDimension());
			bPreviousMemberFunction.setName(bPreviousMemberFunction.getLabel());
			bPreviousMemberFunction.setMember(member);
			return bPreviousMemberFunction;
		} finally {
			trace.exit();
		}
	}

	public IBICousin createCousin(final IBIMember member, final IBIMember descendant) throws BIOlapQueryException {
		final String method = "createCousin(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// Only member is checked; descendant may be null and is stored as the parent member of
			// the result.
			assure.notNull(method, locale, member);
			IBICousin bCousinFunction = queryMemberPackage.getIBICousin().createIBICousin();
			BIQueryObjectInitializer.init(bCousinFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bCousinFunction, member.getDimension());
			bCousinFunction.setName(bCousinFunction.getLabel());
			bCousinFunction.setMember(member);
			bCousinFunction.setParentMember(descendant);
			return bCousinFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIFirstChild createFirstChild(final IBIMember member) throws BIOlapQueryException {
		final String method = "createFirstChild(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBIFirstChild bFirstChildFunction = queryMemberPackage.getIBIFirstChild().createIBIFirstChild();
			BIQueryObjectInitializer.init(bFirstChildFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bFirstChildFunction, member.getDimension());
			bFirstChildFunction.setName(bFirstChildFunction.getLabel());
			bFirstChildFunction.setMember(member);
			return bFirstChildFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIFirstSibling createFirstSibling(final IBIMember member) throws BIOlapQueryException {
		final String method = "createFirstSibling(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBIFirstSibling bFirstSibling = queryMemberPackage.getIBIFirstSibling().createIBIFirstSibling();
			BIQueryObjectInitializer.init(bFirstSibling);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bFirstSibling, member.getDimension());
			bFirstSibling.setName(bFirstSibling.getLabel());
			bFirstSibling.setMember(member);
			return bFirstSibling;
		} finally {
			trace.exit();
		}
	}

	public IBILastChild createLastChild(final IBIMember member) throws BIOlapQueryException {
		final String method = "createLastChild(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBILastChild bLastChild = queryMemberPackage.getIBILastChild().createIBILastChild();
			BIQueryObjectInitializer.init(bLastChild);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bLastChild, member.getDimension());
			bLastChild.setName(bLastChild.getLabel());
			bLastChild.setMember(member);
			return bLastChild;
		} finally {
			trace.exit();
		}
	}

	public IBILastSibling createLastSibling(final IBIMember member) throws BIOlapQueryException {
		final String method = "createLastSibling(IBIMember)";
		trace.enter(method, new Object[] { member });
		try {
			// The member is required; the result is linked to the member's dimension.
			assure.notNull(method, locale, member);
			IBILastSibling bLastSibling = queryMemberPackage.getIBILastSibling().createIBILastSibling();
			BIQueryObjectInitializer.init(bLastSibling);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bLastSibling, member.getDimension());
			bLastSibling.setName(bLastSibling.getLabel());
			bLastSibling.setMember(member);
			return bLastSibling;
		} finally {
			trace.exit();
		}
	}

	public IBILead createLead(final IBIMember member, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createLead(IBIMember, IBIInputReference)";
		trace.enter(method, new Object[] { member, numExp });
		try {
			// Both the member and the offset reference must be non-null; the offset is stored as
			// an input reference, not a number.
			assure.notNull(method, locale, member, numExp);
			IBILead bLeadFunction = queryMemberPackage.getIBILead().createIBILead();
			BIQueryObjectInitializer.init(bLeadFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bLeadFunction, member.getDimension());
			bLeadFunction.setName(bLeadFunction.getLabel());
			bLeadFunction.setMember(member);
			bLeadFunction.setOffset(numExp);
			return bLeadFunction;
		} finally {
			trace.exit();
		}
	}

	public IBILag createLag(final IBIMember member, final IBIInputReference numExp) throws BIOlapQueryException {
		final String method = "createLag(IBIMember, IBIInputReference)";
		trace.enter(method, new Object[] { member, numExp });
		try {
			// Both the member and the offset reference must be non-null, as for createLead.
			assure.notNull(method, locale, member, numExp);
			IBILag bLagFunction = queryMemberPackage.getIBILag().createIBILag();
			BIQueryObjectInitializer.init(bLagFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bLagFunction, member.getDimension());
			bLagFunction.setName(bLagFunction.getLabel());
			bLagFunction.setMember(member);
			bLagFunction.setOffset(numExp);
			return bLagFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIAncestor createAncestor(final IBIMember member, final Level level) throws BIOlapQueryException {
		final String method = "createAncestor(IBIMember, Level)";
		trace.enter(method, new Object[] { member, level });
		try {
			// Both the member and the target level must be non-null.
			assure.notNull(method, locale, member, level);
			IBIAncestor bAncestor = queryMemberPackage.getIBIAncestor().createIBIAncestor();
			BIQueryObjectInitializer.init(bAncestor);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bAncestor, member.getDimension());
			bAncestor.setName(bAncestor.getLabel());
			bAncestor.setMember(member);
			bAncestor.setLevel(level);
			return bAncestor;
		} finally {
			trace.exit();
		}
	}

	public IBIOpeningPeriod createOpeningPeriod(final IBIMember member, final Level level) throws BIOlapQueryException {
		final String method = "createOpeningPeriod(IBIMember, Level)";
		trace.enter(method, new Object[] { member, level });
		try {
			// Both the member and the level must be non-null; the level bounds the period.
			assure.notNull(method, locale, member, level);
			IBIOpeningPeriod bOpeningPeriodFunction = queryMemberPackage.getIBIOpeningPeriod().createIBIOpeningPeriod();
			BIQueryObjectInitializer.init(bOpeningPeriodFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bOpeningPeriodFunction, member.getDimension());
			bOpeningPeriodFunction.setName(bOpeningPeriodFunction.getLabel());
			bOpeningPeriodFunction.setMember(member);
			bOpeningPeriodFunction.setLevel(level);
			return bOpeningPeriodFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIClosingPeriod createClosingPeriod(final IBIMember member, final Level level) throws BIOlapQueryException {
		final String method = "createClosingPeriod(IBIMember, Level)";
		trace.enter(method, new Object[] { member, level });
		try {
			// Both the member and the level must be non-null, as for createOpeningPeriod.
			assure.notNull(method, locale, member, level);
			IBIClosingPeriod bClosingPeriodFunction = queryMemberPackage.getIBIClosingPeriod().createIBIClosingPeriod();
			BIQueryObjectInitializer.init(bClosingPeriodFunction);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bClosingPeriodFunction, member.getDimension());
			bClosingPeriodFunction.setName(bClosingPeriodFunction.getLabel());
			bClosingPeriodFunction.setMember(member);
			bClosingPeriodFunction.setLevel(level);
			return bClosingPeriodFunction;
		} finally {
			trace.exit();
		}
	}

	public IBIParallelPeriod createParallelPeriod(final IBIMember member, final Level level, final IBIInputReference reference) throws BIOlapQueryException {
		final String method = "createParallelPeriod(IBIMember, Level, IBIInputReference)";
		trace.enter(method, new Object[] { member, level, reference });
		try {
			// The member, the level and the offset reference must all be non-null.
			assure.notNull(method, locale, member, level, reference);
			IBIParallelPeriod bParallelPeriod = queryMemberPackage.getIBIParallelPeriod().createIBIParallelPeriod();
			BIQueryObjectInitializer.init(bParallelPeriod);
			queryAssocPackage.getIBIMemberReferenceDimension().add(bParallelPeriod, member.getDimension());
			bParallelPeriod.setName(bParallelPeriod.getLabel());
			bParallelPeriod.setMember(member);
			bParallelPeriod.setLevel(level);
			bParallelPeriod.setOffset(reference);
			return bParallelPeriod;
		} finally {
			trace.exit();
		}
	}

	public IBICompositeMemberSetExpression createCompositeMemberSetExpression(final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createCompositeMemberSetExpression(IBIJoinType)";
		trace.enter(method, new Object[] { joinType });
		try {
			// Only the join type is given here; the composite starts without the sub-expressions
			// that are added to it later.
			assure.notNull(method, locale, joinType);
			final IBICompositeMemberSetExpression compositeMemberSetExpression = queryMsxPackage.getIBICompositeMemberSetExpression().createIBICompositeMemberSetExpression();
			BIQueryObjectInitializer.init(compositeMemberSetExpression);
			compositeMemberSetExpression.setJoinType(joinType);
			return compositeMemberSetExpression;
		} finally {
			trace.exit();
		}
	}

	public IBILevelDrill createLevelDrill(final Level level, final IBIDrillDirectionType drillDirection) throws BIOlapQueryException {
		final String method = "createLevelDrill(Level)";
		trace.enter(method, new Object[] { level });
		try {
			// Only level is checked; drillDirection is stored as given, whereas createMemberDrill
			// requires it.
			assure.notNull(method, locale, level);
			final IBILevelDrill levelDrill = queryMsxPackage.getIBILevelDrill().createIBILevelDrill();
			BIQueryObjectInitializer.init(levelDrill);
			levelDrill.setLevel(level);
			levelDrill.setDrillDirection(drillDirection);
			return levelDrill;
		} finally {
			trace.exit();
		}
	}

	public IBIMemberDrill createMemberDrill(final IBIMember member, final IBIDrillDirectionType drillDirection, final boolean zooming) throws BIOlapQueryException {
		final String method = "createMemberDrill(IBIMember, IBIDrillDirectionType, boolean)";
		trace.enter(method, new Object[] { member, drillDirection, new Boolean(zooming) });
		try {
			// The member and drill direction are required; zooming is a primitive and is stored as
			// given.
			assure.notNull(method, locale, member, drillDirection, BIAssure.IGNORE);
			final IBIMemberDrill memberDrill = queryMsxPackage.getIBIMemberDrill().createIBIMemberDrill();
			BIQueryObjectInitializer.init(memberDrill);
			memberDrill.setMember(member);
			memberDrill.setDrillDirection(drillDirection);
			memberDrill.setZooming(zooming);
			return memberDrill;
		} finally {
			trace.exit();
		}
	}

	public IBIMemberList createMemberList(final List memberReferences, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createMemberList(List, IBIJoinType)";
		trace.enter(method, new Object[] { memberReferences, joinType });
		try {
			// Both the list and the join type are required.
			assure.notNull(method, locale, memberReferences, joinType);
			final IBIMemberList memberList = queryMsxPackage.getIBIMemberList().createIBIMemberList();
			BIQueryObjectInitializer.init(memberList);
			// Clearing first means the result holds exactly the given references in the given
			// order, whatever init left in the collection.
			memberList.getMember().clear();
			memberList.getMember().addAll(memberReferences != null ? memberReferences : Collections.EMPTY_LIST);
			memberList.setJoinType(joinType);
			return memberList;
		} finally {
			trace.exit();
		}
	}

	public IBIDimensionMembers createDimensionMembers(final Dimension dimension, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createDimensionMembers(Dimension, IBIJoinType)";
		trace.enter(method, new Object[] { dimension, joinType });
		try {
			// Both arguments are required; the expression covers the members of the whole
			// dimension.
			assure.notNull(method, locale, dimension, joinType);
			final IBIDimensionMembers members = queryMsxPackage.getIBIDimensionMembers().createIBIDimensionMembers();
			BIQueryObjectInitializer.init(members);
			members.setDimension(dimension);
			members.setJoinType(joinType);
			return members;
		} finally {
			trace.exit();
		}
	}

	public IBIHierarchyMembers createHierarchyMembers(final Hierarchy hierarchy, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createHierarchyMembers(Hierarchy, IBIJoinType)";
		trace.enter(method, new Object[] { hierarchy, joinType });
		try {
			// Both arguments are required; the expression covers the members of the given
			// hierarchy.
			assure.notNull(method, locale, hierarchy, joinType);
			final IBIHierarchyMembers members = queryMsxPackage.getIBIHierarchyMembers().createIBIHierarchyMembers();
			BIQueryObjectInitializer.init(members);
			members.setHierarchy(hierarchy);
			members.setJoinType(joinType);
			return members;
		} finally {
			trace.exit();
		}
	}

	public IBILevelMembers createLevelMembers(final Level level, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createLevelMembers(Level, IBIJoinType)";
		trace.enter(method, new Object[] { level, joinType });
		try {
			// Both arguments are required; the expression covers the members of the given level.
			assure.notNull(method, locale, level, joinType);
			final IBILevelMembers members = queryMsxPackage.getIBILevelMembers().createIBILevelMembers();
			BIQueryObjectInitializer.init(members);
			members.setLevel(level);
			members.setJoinType(joinType);
			return members;
		} finally {
			trace.exit();
		}
	}

	public IBIChildren createChildren(final IBIMember member, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createChildren(IBIMember, IBIJoinType)";
		trace.enter(method, new Object[] { member, joinType });
		try {
			// Both arguments are required; the expression covers the children of the given member.
			assure.notNull(method, locale, member, joinType);
			final IBIChildren children = queryMsxPackage.getIBIChildren().createIBIChildren();
			BIQueryObjectInitializer.init(children);
			children.setMember(member);
			children.setJoinType(joinType);
			return children;
		} finally {
			trace.exit();
		}
	}

	public IBIDescendantsLevel createDescendantsLevel(final IBIMember member, final Level level, final IBIJoinType joinType, final boolean self, final boolean before, final boolean after)
			throws BIOlapQueryException {
		final String method = "createDescendantsLevel(IBIMember, Level, IBIJoinType, boolean, boolean, boolean)";
		trace.enter(method, new Object[] { member, level, joinType, new Boolean(self), new Boolean(before), new Boolean(after) });
		try {
			// member, level and joinType are required; the three flags are primitives and marked
			// IGNORE.
			assure.notNull(method, locale, member, level, joinType, BIAssure.IGNORE, BIAssure.IGNORE, BIAssure.IGNORE);
			final IBIDescendantsLevel descendantsLevel = queryMsxPackage.getIBIDescendantsLevel().createIBIDescendantsLevel();
			BIQueryObjectInitializer.init(descendantsLevel);
			descendantsLevel.setMember(member);
			descendantsLevel.setLevel(level);
			descendantsLevel.setJoinType(joinType);
			// The self, before and after flags are stored as given.
			descendantsLevel.setSelf(self);
			descendantsLevel.setBefore(before);
			descendantsLevel.setAfter(after);
			return descendantsLevel;
		} finally {
			trace.exit();
		}
	}

	public IBIRange createRange(final IBIMember begin, final IBIMember end, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createRange(IBIMember, IBIMember, IBIJoinType)";
		trace.enter(method, new Object[] { begin, end, joinType });
		try {
			// begin, end and the join type must all be non-null.
			assure.notNull(method, locale, begin, end, joinType);
			final IBIRange range = queryMsxPackage.getIBIRange().createIBIRange();
			BIQueryObjectInitializer.init(range);
			range.setBegin(begin);
			range.setEnd(end);
			range.setJoinType(joinType);
			return range;
		} finally {
			trace.exit();
		}
	}

	public IBILastPeriods createLastPeriods(final IBIMember member, final IBIInputReference index, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createLastPeriods(IBIMember, IBIInputReference, IBIJoinType)";
		trace.enter(method, new Object[] { member, index, joinType });
		try {
			// member, index and the join type must all be non-null; the index is an input
			// reference.
			assure.notNull(method, locale, member, index, joinType);
			final IBILastPeriods lastPeriods = queryMsxPackage.getIBILastPeriods().createIBILastPeriods();
			BIQueryObjectInitializer.init(lastPeriods);
			lastPeriods.setMember(member);
			lastPeriods.setIndex(index);
			lastPeriods.setJoinType(joinType);
			return lastPeriods;
		} finally {
			trace.exit();
		}
	}

	public IBIPeriodsToDate createPeriodsToDate(final IBIMember member, final IBILevelType levelType, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createPeriodsToDate(IBIMember, IBILevelType, IBIJoinType)";
		trace.enter(method, new Object[] { member, levelType, joinType });
		try {
			// This overload selects by level type and sets level to null; the next overload
			// selects by level and sets levelType to null, so exactly one of the two is set on any
			// result from this class.
			assure.notNull(method, locale, member, levelType, joinType);
			final IBIPeriodsToDate periodsToDate = queryMsxPackage.getIBIPeriodsToDate().createIBIPeriodsToDate();
			BIQueryObjectInitializer.init(periodsToDate);
			periodsToDate.setMember(member);
			periodsToDate.setLevelType(levelType);
			periodsToDate.setLevel(null);
			periodsToDate.setJoinType(joinType);
			return periodsToDate;
		} finally {
			trace.exit();
		}
	}

	public IBIPeriodsToDate createPeriodsToDate(final IBIMember member, final Level level, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createPeriodsToDate(IBIMember, Level, IBIJoinType)";
		trace.enter(method, new Object[] { member, level, joinType });
		try {
			// All three arguments are required; this overload uses a concrete level instead of a
			// level type.
			assure.notNull(method, locale, member, level, joinType);
			final IBIPeriodsToDate periodsToDate = queryMsxPackage.getIBIPeriodsToDate().createIBIPeriodsToDate();
			BIQueryObjectInitializer.init(periodsToDate);
			periodsToDate.setMember(member);
			periodsToDate.setLevelType(null);
			periodsToDate.setLevel(level);
			periodsToDate.setJoinType(joinType);
			return periodsToDate;
		} finally {
			trace.exit();
		}
	}

	public IBICompositeTupleSetExpression createCompositeTupleSetExpression(final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createCompositeTupleSetExpression(IBIJoinType)";
		trace.enter(method, new Object[] { joinType });
		try {
			// As with the member-set composite, only the join type is given and sub-expressions
			// are added later.
			assure.notNull(method, locale, joinType);
			final IBICompositeTupleSetExpression compositeTupleSetExpression = queryTsxPackage.getIBICompositeTupleSetExpression().createIBICompositeTupleSetExpression();
			BIQueryObjectInitializer.init(compositeTupleSetExpression);
			compositeTupleSetExpression.setJoinType(joinType);
			return compositeTupleSetExpression;
		} finally {
			trace.exit();
		}
	}

	public IBITupleList createTupleList(final List tuples, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createCompositeTupleSetExpression(List, IBIJoinType)";
		trace.enter(method, new Object[] { tuples, joinType });
		try {
			// Both the list and the join type are required.
			assure.notNull(method, locale, tuples, joinType);
			final IBITupleList tupleList = queryTsxPackage.getIBITupleList().createIBITupleList();
			BIQueryObjectInitializer.init(tupleList);
			// Clearing first means the result holds exactly the given tuples in the given order,
			// whatever init left in the collection.
			tupleList.getTuple().clear();
			tupleList.getTuple().addAll(tuples != null ? tuples : Collections.EMPTY_LIST);
			tupleList.setJoinType(joinType);
			return tupleList;
		} finally {
			trace.exit();
		}
	}

	public IBITupleDrill createTupleDrill(final IBITuple tuple, final IBIMember member, final IBIDrillDirectionType drillDirection, final boolean zooming)
			throws BIOlapQueryException {
		final String method = "createTupleDrill(IBITuple, IBIMember, IBIDrillDirectionType, boolean)";
		trace.enter(method, new Object[] { tuple, member, drillDirection, new Boolean(zooming) });
		try {
			// tuple, member and drillDirection are required; zooming is a primitive and is stored
			// as given.
			assure.notNull(method, locale, tuple, member, drillDirection, BIAssure.IGNORE);
			final IBITupleDrill tupleDrill = queryTsxPackage.getIBITupleDrill().createIBITupleDrill();
			BIQueryObjectInitializer.init(tupleDrill);
			tupleDrill.setTuple(tuple);
			tupleDrill.setMember(member);
			tupleDrill.setDrillDirection(drillDirection);
			tupleDrill.setZooming(zooming);
			return tupleDrill;
		} finally {
			trace.exit();
		}
	}

	public IBITuple createTuple(final List memberReferences) throws BIOlapQueryException {
		final String method = "createTuple(List)";
		trace.enter(method, new Object[] { memberReferences });
		try {
			// The list must be non-null; an empty list yields a tuple with no members.
			assure.notNull(method, locale, memberReferences);
			final IBITuple tuple = queryTsxPackage.getIBITuple().createIBITuple();
			BIQueryObjectInitializer.init(tuple);
			// Each element is cast to IBIMember and appended in list order; an element of another
			// type throws ClassCastException after the tuple has already been created.
			for (final Iterator i = memberReferences.iterator(); i.hasNext();) {
				final IBIMember memberReference = (IBIMember) i.next();
				tuple.getMember().add(memberReference);
			}
			return tuple;
		} finally {
			trace.exit();
		}
	}

	public IBIRankingFilter createRankingFilter(final IBIRankType rankType, final IBILiteralReference literal, final IBIInputReference numExp, final IBIJoinType joinType)
			throws BIOlapQueryException {
		final String method = "createRankingFilter(IBIRankType, IBILiteralReference, IBIInputReference, IBIJoinType)";
		trace.enter(method, new Object[] { rankType, literal, numExp, joinType });
		try {
			// All four arguments must be non-null; the literal's constant then goes through the
			// same wrapper-class check that createLiteralReference applies.
			assure.notNull(method, locale, rankType, literal, numExp, joinType);
			BIQueryFactoryAssurances.assureJavaWrapperClass(literal != null ? literal.getConstant() : null, locale);
			final IBIRankingFilter rankingFilter = queryMsxPackage.getIBIRankingFilter().createIBIRankingFilter();
			BIQueryObjectInitializer.init(rankingFilter);
			rankingFilter.setRankType(rankType);
			rankingFilter.setValue(literal);
			rankingFilter.setNumericExpression(numExp);
			rankingFilter.setJoinType(joinType);
			return rankingFilter;
		} finally {
			trace.exit();
		}
	}

	public IBIConditionBasedFilter createConditionBasedFilter(final IBIRelationalOperatorType relationalOperator, final IBIInputReference leftExpression,
			final IBIInputReference rightExpression, final IBIInputReference betweenExpression, final IBIJoinType joinType) throws BIOlapQueryException {
		final String method = "createConditionBasedFilter(IBIRelationalOperatorType, IBIInputReference, IBIInputReference, IBIInputReference, IBIJoinType)";
		trace.enter(method, new Object[] { relationalOperator, leftExpression, rightExpression, betweenExpression, joinType });
		try {
			// For BETWEEN the third expression is required as well; for every other operator it
			// may be null.
			if (relationalOperator == IBIRelationalOperatorTypeEnum.BETWEEN) {
				assure.notNull(method, locale, relationalOperator, leftExpression, rightExpression, betweenExpression, joinType);
			} else {
				assure.notNull(method, locale, relationalOperator, leftExpression, rightExpression, BIAssure.IGNORE, joinType);
			}
			final IBIConditionBasedFilter conditionBasedFilter = queryMsxPackage.getIBIConditionBasedFilter().createIBIConditionBasedFilter();
			BIQueryObjectInitializer.init(conditionBasedFilter);
			conditionBasedFilter.setRelationalOperator(relationalOperator);
			conditionBasedFilter.setLeftExpression(leftExpression);
			conditionBasedFilter.setRightExpression(rightExpression);
			// betweenExpression is stored whatever the operator, so a non-null value passed with
			// another operator is kept on the filter too.
			conditionBasedFilter.setBetweenExpression(betweenExpression);
			conditionBasedFilter.setJoinType(joinType);
			return conditionBasedFilter;
		} finally {
			trace.exit();
		}
	}

	public IBISort createSort(final IBIInputReference expression, final IBISortDirectionType sortDirection, final boolean breakingHierarchy) throws BIOlapQueryException {
		final String method = "createSort(IBIInputReference, IBISortDirectionType, boolean)";
		trace.enter(method, new Object[] { expression, sortDirection, new Boolean(breakingHierarchy) });
		try {
			// The expression and sort direction are required; breakingHierarchy is a primitive and
			// is stored as given.
			assure.notNull(method, locale, expression, sortDirection, BIAssure.IGNORE);
			final IBISort sort = queryMsxPackage.getIBISort().createIBISort();
			BIQueryObjectInitializer.init(sort);
			sort.setExpression(expression);
			sort.setSortDirection(sortDirection);
			sort.setBreakingHierarchy(breakingHierarchy);
			return sort;
		} finally {
			trace.exit();
		}
	}

	private void addTaggedValue(final ModelElement modelElement, final String tag, final String value) {
		// A null element makes the call do nothing, so the tag is dropped without error; a null
		// value is stored as an empty string.
		if (modelElement != null) {
			final TaggedValue tagValue = corePackage.getTaggedValue().createTaggedValue(tag, value != null ? value : "");
			// Setting the model element is what attaches the tagged value to the element.
			tagValue.setModelElement(modelElement);
		}
	}

	private void addTaggedValue(final ModelElement modelElement, final Map taggedValues) {
		// A null map iterates an empty list, so nothing is attached.
		for (final Iterator i = taggedValues != null ? taggedValues.keySet().iterator() : Collections.EMPTY_LIST.iterator(); i.hasNext();) {
			// Each key is turned into a string with toString, and the value is looked up again by
			// that string; for a String key "k" mapped to "v" the tag is k with value v, but for a
			// non-String key such as Integer 1 the lookup by "1" returns null unless the map also
			// holds that String key, so the value becomes empty.
			final String tag = i.next().toString();
			// A present value is turned into a string with toString; a missing or null value is
			// passed as null and stored as an empty string by the other overload.
			final String value = taggedValues.get(tag) != null ? taggedValues.get(tag).toString() : null;
			addTaggedValue(modelElement, tag, value);
		}
	}

	// returns the default low or high member of a member variable, or null if
	// none is set
	private IBIMember getDefault(final IBISapMemberVariable sapVariable, final boolean defaultOption) {
		// The instanceof test fails only for a null variable, which yields null; defaultOption
		// true selects the low default and false the high one.
		IBIMember bMember = null;
		if (sapVariable instanceof IBISapMemberVariable) {
			IBISapMemberVariable bSapMemberVariable = sapVariable;
			if (defaultOption == true && bSapMemberVariable.getDefaultLow() != null) {
				bMember = bSapMemberVariable.getDefaultLow();
			} else if (defaultOption == false && bSapMemberVariable.getDefaultHigh() != null) {
				bMember = bSapMemberVariable.getDefaultHigh();
			}
		}
		return bMember;
	}

	// returns the default hierarchy of a hierarchy variable, or null if none
	// is set
	private Hierarchy getDefault(final IBISapHierarchyVariable sapVariable) {
		// A null variable or one without a default value yields null.
		Hierarchy hierarchy = null;
		if (sapVariable instanceof IBISapHierarchyVariable) {
			IBISapHierarchyVariable bSapHierarchyVariable = sapVariable;
			if (bSapHierarchyVariable.getDefaultValue() != null) {
				hierarchy = bSapHierarchyVariable.getDefaultValue();
			}
		}
		return hierarchy;
	}

	// returns the default low or high value of a numeric variable; falls back
	// to a zero value if the requested default is not set
	private IBIAnyDataValue getDefault(final IBISapNumericVariable sapVariable, final boolean defaultOption) {
		// The instanceof test fails only for a null variable, which yields null, with no zero
		// value created.
		IBIAnyDataValue bAnyDataValue = null;
		if (sapVariable instanceof IBISapNumericVariable) {
			IBISapNumericVariable bSapNumericVariable = sapVariable;
			if (defaultOption == true && bSapNumericVariable.getDefaultLow() != null) {
				bAnyDataValue = bSapNumericVariable.getDefaultLow();
			} else if (defaultOption == false && bSapNumericVariable.getDefaultHigh() != null) {
				bAnyDataValue = bSapNumericVariable.getDefaultHigh();
			} else {
				bAnyDataValue = queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, new Float(0));
			}
		}
		return bAnyDataValue;
	}
}

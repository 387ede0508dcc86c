package com.sap.ip.bi.sdk.dac.olap.query;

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
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Creates input references: literals, references to attributes, members and tuples, set
 * aggregates and arithmetic.
 */
public interface IBIInputFactory {

	public IBILiteralReference createLiteralReference(Object constant) throws BIOlapQueryException;

	public IBIAttributeReference createAttributeReference(Attribute attribute) throws BIOlapQueryException;

	public IBIMemberReference createMemberReference(IBIMember member) throws BIOlapQueryException;

	public IBITupleReference createTupleReference(IBITuple tuple) throws BIOlapQueryException;

	public IBIAggregate createAggregate(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIAverage createAverage(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBICount createCount(IBISetExpression set, boolean including) throws BIOlapQueryException;

	public IBIMaximum createMaximum(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIMinimum createMinimum(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIMedian createMedian(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIRank createRank(IBISetExpression set, IBITuple tuple) throws BIOlapQueryException;

	public IBIStandardDeviation createStandardDeviation(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBISum createSum(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIVariance createVariance(IBISetExpression set, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIAddition createAddition(IBIInputReference numExp1, IBIInputReference numExp2) throws BIOlapQueryException;

	public IBISubtraction createSubtraction(IBIInputReference numExp1, IBIInputReference numExp2) throws BIOlapQueryException;

	public IBIMultiplication createMultiplication(IBIInputReference numExp1, IBIInputReference numExp2) throws BIOlapQueryException;

	public IBIDivision createDivision(IBIInputReference numExp1, IBIInputReference numExp2) throws BIOlapQueryException;

	public IBISignInversion createSignInversion(IBIInputReference numExp) throws BIOlapQueryException;

	public IBIConcatenation createConcatenation(IBIInputReference delim, IBIInputReference string) throws BIOlapQueryException;
}

/*
 * Declares builders of input references: a literal holding a constant, a reference to an attribute
 * or a member, and the product of two references. Each builder may fail with BIOlapQueryException.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplication;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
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

	/**
	 * Both operands are themselves input references, so a product can take another product as an
	 * operand.
	 */
	public IBIMultiplication createMultiplication(IBIInputReference numExp1, IBIInputReference numExp2) throws BIOlapQueryException;
}

/*
 * Declares the association from a member variable to its default low member. add links the pair
 * and returns a boolean, and getDefaultLow reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;

import javax.jmi.reflect.RefAssociation;

/**
 * Links a member variable to its default low member.
 */
public interface IBISapMemberVariableReferenceDefaultLow extends RefAssociation {

	boolean add(IBISapMemberVariable sapMemberVariable, IBIMember defaultLow);

	IBIMember getDefaultLow(IBISapMemberVariable sapMemberVariable);
}

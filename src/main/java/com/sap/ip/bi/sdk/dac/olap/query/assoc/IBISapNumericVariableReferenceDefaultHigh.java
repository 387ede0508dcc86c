/*
 * Declares the association from a numeric variable to its default high value, held as an
 * IBIAnyDataValue. add links the pair and getDefaultHigh reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;

import javax.jmi.reflect.RefAssociation;

/**
 * Links a numeric variable to its default high value.
 */
public interface IBISapNumericVariableReferenceDefaultHigh extends RefAssociation {

	boolean add(IBISapNumericVariable sapNumericVariable, IBIAnyDataValue defaultHigh);

	IBIAnyDataValue getDefaultHigh(IBISapNumericVariable sapNumericVariable);
}

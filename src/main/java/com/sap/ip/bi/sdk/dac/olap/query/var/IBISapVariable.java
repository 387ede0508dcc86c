package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * SAP variable of a cube; a query holds its value in a slot whose feature is the variable.
 */
public interface IBISapVariable extends Attribute, IBIIdentifiable {

	/**
	 * One of SINGLEVALUE, INTERVAL or COMPLEX, given when the variable is created.
	 */
	IBISapVariableSelectionType getSelectionType();

	boolean isMandatory();
}

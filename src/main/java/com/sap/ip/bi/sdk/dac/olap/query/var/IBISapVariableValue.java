package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

import org.omg.cwm.objectmodel.instance.Instance;

/**
 * Value of a SAP variable.
 */
public interface IBISapVariableValue extends Instance, IBIIdentifiable {
}

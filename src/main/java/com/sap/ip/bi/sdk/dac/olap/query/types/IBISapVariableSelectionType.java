package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: selection type of a SAP variable.
 */
public interface IBISapVariableSelectionType extends RefEnum {
}

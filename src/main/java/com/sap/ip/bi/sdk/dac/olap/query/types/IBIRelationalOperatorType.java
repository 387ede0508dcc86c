package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: relational operator.
 */
public interface IBIRelationalOperatorType extends RefEnum {
}

package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: position of the totals of an axis.
 */
public interface IBIResultPositionType extends RefEnum {
}

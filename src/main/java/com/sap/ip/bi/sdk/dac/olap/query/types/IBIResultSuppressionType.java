package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: result (totals) suppression of an axis dimension.
 */
public interface IBIResultSuppressionType extends RefEnum {
}

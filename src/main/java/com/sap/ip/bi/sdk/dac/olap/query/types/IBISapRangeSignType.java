package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: sign of a SAP variable range.
 */
public interface IBISapRangeSignType extends RefEnum {
}

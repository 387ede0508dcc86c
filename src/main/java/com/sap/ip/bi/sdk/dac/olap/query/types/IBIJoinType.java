package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: join type of a set step with the preceding steps.
 */
public interface IBIJoinType extends RefEnum {
}

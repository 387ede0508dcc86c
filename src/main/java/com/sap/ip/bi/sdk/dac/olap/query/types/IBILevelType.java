package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: level type of a time level.
 */
public interface IBILevelType extends RefEnum {
}

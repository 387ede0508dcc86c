package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: drill direction.
 */
public interface IBIDrillDirectionType extends RefEnum {
}

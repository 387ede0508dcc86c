package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: sort direction.
 */
public interface IBISortDirectionType extends RefEnum {
}

package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration type: rank type of a ranking filter.
 */
public interface IBIRankType extends RefEnum {
}

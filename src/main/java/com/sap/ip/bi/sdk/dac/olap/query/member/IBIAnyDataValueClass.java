/*
 * Class proxy for named any-type values, with a bare creator and one filling name, visibility and
 * value.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of {@link IBIAnyDataValue}.
 */
public interface IBIAnyDataValueClass extends RefClass {

	IBIAnyDataValue createIBIAnyDataValue();

	IBIAnyDataValue createIBIAnyDataValue(String name, VisibilityKind visibility, Object value);
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.objectmodel.instance.Instance;

/**
 * Named value of any Java type, e.g. a member attribute value or a variable default.
 */
public interface IBIAnyDataValue extends Instance {

	/**
	 * Untyped Object, so callers must know or check the runtime type.
	 */
	Object getValue();

	void setValue(Object value);
}

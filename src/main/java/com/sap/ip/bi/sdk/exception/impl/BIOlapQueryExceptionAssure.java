package com.sap.ip.bi.sdk.exception.impl;

import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.tc.logging.Category;

import java.util.Locale;

/**
 * Parameter checks of the OLAP query classes: a null argument raises a
 * BIOlapQueryRuntimeException (sdk_3001) that names the null parameters.
 */
public class BIOlapQueryExceptionAssure extends BIAssure {

	public BIOlapQueryExceptionAssure(Class clazz, Category cat) {
		super(clazz, cat);
	}

	/**
	 * Checks the arguments of a method against null; pass {@link BIAssure#IGNORE} for a parameter
	 * that may be null.
	 * 
	 * @param methodSignature the method with its parameters, e.g. "parse(IBIAxis, int, BIParserInfo)"
	 * @param locale the locale of the message
	 * @param args the arguments, in the order of the parameters
	 */
	public void notNull(String methodSignature, Locale locale, Object... args) {
		// A null args array throws NullPointerException here.
		for (int i = 0; i < args.length; i++) {
			if (args[i] == null) {
				// The kernel gets all arguments, not just the first null one, so the message can
				// name every null parameter.
				Return r = notNullKernl(methodSignature, args);
				throw new BIOlapQueryRuntimeException(locale, r.category, r.severity, r.location,
						r.messageId, r.args, r.cause);
			}
		}
	}
}

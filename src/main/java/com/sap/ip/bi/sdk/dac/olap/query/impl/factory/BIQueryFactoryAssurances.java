package com.sap.ip.bi.sdk.dac.olap.query.impl.factory;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Locale;

/**
 * Checks on the values handed to the query factory.
 */
public final class BIQueryFactoryAssurances {

	/**
	 * The value types a literal may hold: strings and the wrappers of the primitive types.
	 */
	private static final Class[] WRAPPER_CLASSES = { String.class, Character.class, Boolean.class, Byte.class, Short.class, Integer.class, Long.class,
			Float.class, Double.class };

	/**
	 * @throws BIOlapQueryException if the value is null or not of a Java wrapper class
	 */
	public static void assureJavaWrapperClass(final Object value, final Locale locale) throws BIOlapQueryException {
		// Only these exact types pass. A BigDecimal, for example, is rejected even though it is a
		// Number.
		for (int i = 0; i < WRAPPER_CLASSES.length; i++) {
			// isInstance is false for null, so a null value falls through to the exception.
			if (WRAPPER_CLASSES[i].isInstance(value)) {
				return;
			}
		}
		// The message gets the rejected class name, or null when the value itself was null.
		throw new BIOlapQueryException(locale, "sdk.dac.olap.query_1011", new Object[] { value == null ? null : value.getClass().getName() });
	}
}

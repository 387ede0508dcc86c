// Stand-in for the com.sap.localization API: access to the texts of one resource bundle.
package com.sap.localization;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Reads texts from the resource bundle of the given name; a locale without its own bundle falls
 * back to the base bundle, not to the JVM default locale.
 */
public class ResourceAccessor {

	private static final ResourceBundle.Control CONTROL =
		ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);

	private final String bundleName;

	public ResourceAccessor(String bundleName) {
		this.bundleName = bundleName;
	}

	/**
	 * @throws java.util.MissingResourceException if the bundle or the key is missing
	 */
	public String getMessageText(Locale locale, String key) {
		return ResourceBundle.getBundle(bundleName, locale, getClass().getClassLoader(), CONTROL).getString(key);
	}
}

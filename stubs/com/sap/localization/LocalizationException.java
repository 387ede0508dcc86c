// Stand-in for the com.sap.localization API: failure to localize a text.
package com.sap.localization;

/**
 * A text could not be localized (missing bundle or key, bad pattern or argument).
 */
public class LocalizationException extends Exception {

	public LocalizationException(String message, Throwable cause) {
		super(message, cause);
	}
}

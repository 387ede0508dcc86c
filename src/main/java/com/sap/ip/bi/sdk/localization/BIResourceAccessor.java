/*
 * Thin ResourceAccessor subclass bound to one bundle name; BIMessage creates and caches one per
 * message prefix through createInstance.
 */
package com.sap.ip.bi.sdk.localization;

import com.sap.localization.ResourceAccessor;

import java.util.Locale;

public class BIResourceAccessor extends ResourceAccessor {

	/**
	 * Private so only createInstance can build one.
	 */
	private BIResourceAccessor(String bundleName) {
		super(bundleName);
	}

	/**
	 * @param bundleName 
	 * @return the accessor instance
	 */
	static synchronized BIResourceAccessor createInstance(String bundleName) {
		return new BIResourceAccessor(bundleName);
	}

	public String getMessageText(Locale locale, String messageKey) {
		String msg = super.getMessageText(locale, messageKey);
		return msg;
	}

}

package com.sap.ip.bi.sdk.localization;

import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;

import java.util.HashMap;
import java.util.Locale;

public class BIMessage {

	/**
	 * Limit enforced on every prefix turned into a bundle name or recovered from one.
	 */
	private static final int MAX_LENGTH_MESSAGE_PREFIX = 27;
	private static final String PACKAGEPREFIX = BIMessage.class.getPackage().getName();
	private static final Object synchronizationMonitor = new Object();
	/**
	 * prefixAccessor and accessorPrefix form a two-way map. They are only read or written under
	 * synchronizationMonitor and are always updated together.
	 */
	private static final HashMap prefixAccessor = new HashMap();
	private static final HashMap accessorPrefix = new HashMap();

	public static BIResourceAccessor getResourceAccessorByMessageId(String messageId) {
		// the message id is the prefix followed by a five character number
		String prefix = messageId.substring(0, messageId.length()-5);
		return getResourceAccessorByPrefix(prefix);
	}

	public static BIResourceAccessor getResourceAccessorByPrefix(String prefix) {
		// we should make sure that we only have every resource accessor once...
		BIResourceAccessor resourceAccessor = null;
		synchronized (synchronizationMonitor) {
			// Creating the accessor and registering it inside one lock means concurrent callers
			// with the same prefix share a single instance.
			if (prefixAccessor.containsKey(prefix)) {
				resourceAccessor = (BIResourceAccessor)prefixAccessor.get(prefix);
			} else {
				// getBundle throws before anything is stored if the prefix is longer than 27
				// characters, so an oversized prefix is never cached.
				resourceAccessor = BIResourceAccessor.createInstance(getBundle(prefix));
				prefixAccessor.put(prefix, resourceAccessor);
				accessorPrefix.put(resourceAccessor, prefix);
			}
		}

		return resourceAccessor;
	}
	

	public static BIResourceAccessor getResourceAccessorByBundleName(String bundleName) {
		return getResourceAccessorByPrefix(getPrefix(bundleName));
	}

	public static String getPrefix(BIResourceAccessor resourceAccessor) {
		String s;
		synchronized (synchronizationMonitor) {
			// Only accessors created through getResourceAccessorByPrefix are known. Any other
			// instance, or null, fails here.
			if (resourceAccessor == null || !accessorPrefix.containsKey(resourceAccessor)) {
				throw new RuntimeException ("Unknown BIResourceAccessor " + resourceAccessor);
			}
			s = (String)accessorPrefix.get(resourceAccessor);
		}
		return s;
	}

	public static String getBundle(BIResourceAccessor resourceAccessor) {
		return getBundle(getPrefix(resourceAccessor));
	}

	/**
	 * Returns the message text for the default locale.
	 */
	public static String getText(String messageId) {
		return getResourceAccessorByMessageId(messageId).getMessageText(Locale.getDefault(), messageId);
	}

	public static String getText(Locale locale, String messageId) {
		
		return getResourceAccessorByMessageId(messageId).getMessageText(locale, messageId);
	}
	

	/**
	 * 
	 * @param messageId
	 * @param formatArguments
	 * @return the formatted message
	 */
	public static String getText(String messageId, Object[] formatArguments) {
		return getText(Locale.getDefault(), messageId, formatArguments);
	}

	/**
	 * 
	 * @param locale
	 * @param messageId
	 * @param formatArguments
	 * @return the formatted message
	 */
	public static String getText(Locale locale, String messageId, Object[] formatArguments) {
		LocalizableText localizableText = new LocalizableTextFormatter (getResourceAccessorByMessageId(messageId), messageId, formatArguments);
		try {
			return localizableText.format(locale);
		}
		catch (LocalizationException e) {
			// On a formatting failure, falls back to the unformatted text in the default locale,
			// dropping both the requested locale and the arguments.
			return getText(messageId);
		}
	}

	private static void checkMessagePrefixLength(String messagePrefix) {
		if (messagePrefix.length() > MAX_LENGTH_MESSAGE_PREFIX) {
			throw new RuntimeException("Length of Message prefix " + messagePrefix + " exceeds maximum of " + MAX_LENGTH_MESSAGE_PREFIX + " characters");
		}
	}

	/**
	 * Derives the bundle name from the prefix. For example, prefix "odbo.core" becomes
	 * "com.sap.ip.bi.sdk.localization.odbo.core.Core": the last segment with its first letter
	 * upper-cased.
	 */
	private static String getBundle(String messagePrefix) {
		checkMessagePrefixLength(messagePrefix);
		String bundleName = PACKAGEPREFIX + '.' + messagePrefix;
		// Pick the part after the last '.'
		bundleName = bundleName.substring(bundleName.lastIndexOf('.' ) + 1);
		// Make first letter of the messagePrefix upper case
		bundleName = bundleName.toUpperCase(Locale.ENGLISH).substring(0, 1) + bundleName.substring(1);
		// construct the bundle name
		bundleName = PACKAGEPREFIX + '.' + messagePrefix + '.' + bundleName;
		return bundleName;
	}

	/**
	 * Inverse of getBundle. It strips the package prefix plus the dot, then the trailing class
	 * segment, so "com.sap.ip.bi.sdk.localization.odbo.core.Core" gives "odbo.core". The name must
	 * start with PACKAGEPREFIX and contain a further dot.
	 */
	private static String getPrefix(String bundleName) {
		// cut away the standard package name prefix
		String messagePrefix = bundleName; 
		messagePrefix = messagePrefix.substring(PACKAGEPREFIX.length()+1);
		// cut away the localization class part
		messagePrefix = messagePrefix.substring(0, messagePrefix.lastIndexOf('.' ));
		checkMessagePrefixLength(messagePrefix);
		return messagePrefix;
	}
}

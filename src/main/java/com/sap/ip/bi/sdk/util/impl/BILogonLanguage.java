package com.sap.ip.bi.sdk.util.impl;

import java.util.HashMap;
import java.util.Locale;

/**
 * Converts logon language strings of the form language[_country[_variant]]
 * into locales.
 *
 */
public class BILogonLanguage {

	// HashMaps for localeByName and localeByDisplayName
	private static HashMap localeByName = new HashMap();
	private static HashMap localeByDisplayName = new HashMap();
	
	/**
	 * Constant false; the locale is built without checking availability.
	 */
	private final static boolean checkAvailableLocales = false;
	
	/**
	 * Hidden utility class constructor.
	 */
	private BILogonLanguage() {
	}
	

	/**
	 * Returns a locale for the given logon-language string. Language is
	 * converted to lower case and country to upper case.
	 *
	 * @param logonLanguage the logon language
	 * @return the locale, or the default locale if the logon language is
	 *         null, empty or contains no language
	 */
	public static Locale getLocale(String logonLanguage) {
		
		if (logonLanguage == null || logonLanguage.equals(""))
			return Locale.getDefault();
		else {
			String[] lang = split(logonLanguage);
			if (validLocaleSpec(lang)) {
				// Language, country and variant are never null here since split starts them as
				// empty strings.
				Locale l = new Locale(lang[0], lang[1], lang[2]);
				return l;
			}
			return Locale.getDefault();
		}
	}


	private static String[] split(String logonLanguage) {
		
		String[] lang = new String[3];
		
		lang[2] = "";
		lang[1] = "";
		lang[0] = "";
		
		int sep = 0;
		int start = 0;
		// Language and country are cut to at most two characters.
		int end = start + 2;
		
		// E.g. "EN_us_X" gives {"en", "US", "X"}; "e_us" gives {"e", "US", ""}.
		if ( (sep = logonLanguage.indexOf('_', start)) > -1) {
			lang[0] = logonLanguage.substring(start, 
			                                  (sep > (start + 2)) ? start + 2 : sep)
			                       .toLowerCase(Locale.ENGLISH);
			start = sep + 1;
			
			if ( (sep = logonLanguage.indexOf('_', start)) > -1) {
				lang[1] = logonLanguage.substring(start, 
				                                  (sep > (start + 2)) ? start + 2 : sep).toUpperCase(Locale.ENGLISH);
				start = sep + 1;
				// The variant keeps its case and all remaining text, underscores included.
				lang[2] = logonLanguage.substring(start);
			}
			else if (logonLanguage.length() >= start + 2) { // else sep == -1
				lang[1] = logonLanguage.substring(start, start + 2).toUpperCase(Locale.ENGLISH);
			}
		}
		else if (logonLanguage.length() >= start + 2) { // else sep == -1
			lang[0] = logonLanguage.substring(start, start + 2).toLowerCase(Locale.ENGLISH);
		}
		return lang;
	}

	
	private static String join(String[] logonLanguage) {
		StringBuffer lang = new StringBuffer();
		
		lang.append(logonLanguage[0]);
		// The country separator is written whenever a variant exists, giving e.g. "en__X" for an
		// empty country.
		if (!(logonLanguage[1].equals("") && logonLanguage[2].equals(""))) {
		  lang.append("_").append(logonLanguage[1]);
		}
		if (!logonLanguage[2].equals("")) {
		  lang.append("_").append(logonLanguage[2]);
		}
		return lang.toString();
	}

	
	private static boolean validLocaleSpec(String[] logonLanguage) {
		// Only the language is required; country and variant may be empty.
		if ((logonLanguage == null) || (logonLanguage.length != 3) ||
		    (logonLanguage[0] ==null || logonLanguage[0].equals(""))) {
		    
			return false;
		}
		return true;
	}
	
}

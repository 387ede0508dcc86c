// Stand-in for the com.sap.tc.logging API: configures the loggers from properties.
package com.sap.tc.logging;

import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Applies entries of the form <code>NAME.severity = DEBUG</code> (a {@link Severity} constant name),
 * where NAME is a location (class or package name) or a category; other entries are ignored.
 */
public class PropertiesConfigurator {

	private static final String SUFFIX = ".severity";

	private final Properties properties;

	public PropertiesConfigurator(Properties properties) {
		this.properties = properties;
	}

	public void configure() {
		for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			if (!key.endsWith(SUFFIX)) continue;
			int severity;
			try {
				severity = Severity.class.getField(properties.getProperty(key).trim()).getInt(null);
			} catch (Exception ex) {
				throw new IllegalArgumentException("Unknown severity in " + key + "=" + properties.getProperty(key));
			}
			Level level = Severity.toLevel(severity);
			Logger.getLogger(key.substring(0, key.length() - SUFFIX.length())).setLevel(level);
			// let the console show what the logger now passes
			for (Handler h : Logger.getLogger("").getHandlers()) {
				if (h.getLevel().intValue() > level.intValue()) h.setLevel(level);
			}
		}
	}
}

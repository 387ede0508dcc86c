// Stand-in for the com.sap.tc.logging API: severity levels, mapped onto java.util.logging levels.
package com.sap.tc.logging;

import java.util.logging.Level;

/**
 * Severity levels of log and trace records; a higher number is more severe.
 */
public class Severity {

	public static final int ALL = 0;
	public static final int DEBUG = 100;
	public static final int PATH = 200;
	public static final int INFO = 300;
	public static final int WARNING = 400;
	public static final int ERROR = 500;
	public static final int FATAL = 600;
	public static final int NONE = 700;

	private Severity() {
	}

	/** The java.util.logging level that a severity is written with. */
	static Level toLevel(int severity) {
		if (severity >= NONE) return Level.OFF;
		if (severity >= ERROR) return Level.SEVERE;
		if (severity >= WARNING) return Level.WARNING;
		if (severity >= INFO) return Level.INFO;
		if (severity >= PATH) return Level.FINER;
		if (severity >= DEBUG) return Level.FINEST;
		return Level.ALL;
	}
}

// Stand-in for the com.sap.tc.logging API: a log category (problem area) onto java.util.logging.
package com.sap.tc.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Log category such as "/Applications/BI/UDI"; writes to the java.util.logging logger of that name,
 * naming the location a record comes from.
 */
public class Category {

	final String name;
	final Logger logger;

	private Category(String name) {
		this.name = name;
		this.logger = Logger.getLogger(name);
	}

	public static Category getCategory(String name) {
		return new Category(name);
	}

	public void errorT(Location loc, String msg) {
		logger.logp(Level.SEVERE, loc == null ? name : loc.name, null, msg);
	}

	public void infoT(Location loc, String msg) {
		logger.logp(Level.INFO, loc == null ? name : loc.name, null, msg);
	}

	/** Logs msg with the throwable at the given {@link Severity}. */
	public void logThrowableT(int severity, Location loc, String msg, Throwable t) {
		logger.logp(Severity.toLevel(severity), loc == null ? name : loc.name, null, msg, t);
	}
}

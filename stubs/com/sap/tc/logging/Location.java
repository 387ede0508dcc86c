// Stand-in for the com.sap.tc.logging API: a trace location (source code area) onto java.util.logging.
package com.sap.tc.logging;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace location named after a class; writes to the java.util.logging logger of that name:
 * debug texts as FINEST, entering/exiting/throwing as FINER (path), errors as SEVERE.
 */
public class Location {

	final String name;
	final Logger logger;

	private Location(String name) {
		this.name = name;
		this.logger = Logger.getLogger(name);
	}

	public static Location getLocation(String name) {
		return new Location(name);
	}

	public static Location getLocation(Class clazz) {
		return new Location(clazz.getName());
	}

	public void entering(String method) {
		logger.entering(name, method);
	}

	public void entering(String method, Object[] args) {
		logger.entering(name, method, args);
	}

	public void exiting() {
		logger.logp(Level.FINER, name, null, "RETURN");
	}

	public void throwing(String method, Throwable t) {
		logger.throwing(name, method, t);
	}

	public void debugT(String msg) {
		logger.logp(Level.FINEST, name, null, msg);
	}

	/** Debug text for a sub-location, e.g. a method name. */
	public void debugT(String subloc, String msg) {
		logger.logp(Level.FINEST, name, subloc, msg);
	}

	public void debugT(Category cat, String msg) {
		logger.logp(Level.FINEST, name, null, "[" + cat.name + "] " + msg);
	}

	public void errorT(String msg) {
		logger.logp(Level.SEVERE, name, null, msg);
	}

	/** Error text; the arguments fill the {0}, {1}... of msg. */
	public void errorT(String msg, Object[] args) {
		if (logger.isLoggable(Level.SEVERE)) {
			logger.logp(Level.SEVERE, name, null, MessageFormat.format(msg, args));
		}
	}
}

package com.sap.ip.bi.sdk.util.impl;

import com.sap.tc.logging.Location;

/**
 * Traces entering and leaving the methods of a class to its logging location.
 */
public class BITrace {

	private final Location location;

	public BITrace(Location location) {
		this.location = location;
	}

	public void enter(String method) {
		// Each enter should be followed by one exit, also on exceptional paths.
		location.entering(method);
	}

	public void enter(String method, Object[] args) {
		location.entering(method, args);
	}

	public void exit() {
		location.exiting();
	}
}

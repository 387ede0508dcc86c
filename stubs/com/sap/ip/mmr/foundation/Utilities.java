// Stand-in for the metadata repository foundation API (com.sap.ip.mmr.foundation): name utilities.
package com.sap.ip.mmr.foundation;

import java.util.Arrays;
import java.util.List;

/**
 * Helpers for the qualified names of metadata types.
 */
public class Utilities {

	private static final Utilities UTILITIES = new Utilities();

	private Utilities() {
	}

	public static Utilities getUtilities() {
		return UTILITIES;
	}

	/** Splits a dotted qualified name into its parts: "Relational.Table" gives [Relational, Table]. */
	public List decodeQualifiedName(String qualifiedName) {
		return Arrays.asList(qualifiedName.split("\\."));
	}
}

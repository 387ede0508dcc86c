package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import java.util.List;

/**
 * List of discrete tuples.
 */
public interface IBITupleList extends IBITupleSelection {

	/**
	 * Tuples of the list in a raw list. There is no setter, so edits go through this list.
	 */
	List getTuple();
}

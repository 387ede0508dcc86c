// Stand-in for the metadata repository search API (com.sap.ip.mmr.search): a set of query filters.
package com.sap.ip.mmr.search;

import java.util.Iterator;

/**
 * The filters of a metadata query.
 */
public interface IQueryFilters {

	/** The {@link QueryFilter}s in the order they were added. */
	Iterator iterator();
}

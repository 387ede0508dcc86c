// Stand-in for the metadata repository search API (com.sap.ip.mmr.search): a list of query filters.
package com.sap.ip.mmr.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters collected in order.
 */
public class QueryFilters implements IQueryFilters {

	private final List filters = new ArrayList();

	public void add(QueryFilter filter) {
		filters.add(filter);
	}

	public Iterator iterator() {
		return filters.iterator();
	}
}

package com.sap.ip.bi.sdk.util.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Named stores, each a map from keys to values. A store holds single values (add), sets of values
 * (addMultiple) or maps of values (addMap) per key. Null keys are allowed; the stores keep the
 * order in which keys were added.
 */
public class MultiHash {

	private final Map stores = new LinkedHashMap();

	/**
	 * @return the store of this name, created empty on first use
	 */
	public Map getStore(String store) {
		Map map = (Map) stores.get(store);
		if (map == null) {
			map = new LinkedHashMap();
			stores.put(store, map);
		}
		return map;
	}

	/** Puts the value under the key, replacing an earlier one. */
	public void add(String store, Object key, Object value) {
		// One key holds one kind of entry. A plain value put here makes addMultiple, addMap or
		// getMapStore on that key throw ClassCastException.
		getStore(store).put(key, value);
	}

	/** Adds the value to the set kept under the key. */
	public void addMultiple(String store, Object key, Object value) {
		Set set = (Set) getStore(store).get(key);
		if (set == null) {
			set = new LinkedHashSet();
			// getStore returns the same map it created above, so the set lands in that store.
			getStore(store).put(key, set);
		}
		set.add(value);
	}

	/** Puts name and value into the map kept under the key. */
	public void addMap(String store, Object key, Object name, Object value) {
		Map map = (Map) getStore(store).get(key);
		if (map == null) {
			map = new LinkedHashMap();
			getStore(store).put(key, map);
		}
		map.put(name, value);
	}

	/**
	 * @return the map kept under the key by addMap, an empty map if there is none
	 */
	public Map getMapStore(String store, Object key) {
		Map map = (Map) getStore(store).get(key);
		// Collections.EMPTY_MAP is immutable; putting into it throws, so add entries through
		// addMap.
		return map == null ? Collections.EMPTY_MAP : map;
	}

	/** Empties all stores. */
	public void clear() {
		// Maps handed out earlier by getStore are not emptied; they are only detached.
		stores.clear();
	}
}

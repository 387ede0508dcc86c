package com.sap.ip.bi.sdk.util.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Running numbers: one sequence per index, each counting up from the same start value.
 */
public class BINumberRange {

	private final int start;
	private final Map next = new HashMap();

	public BINumberRange(int start) {
		this.start = start;
	}

	/**
	 * @return the next number of the sequence with this index, the start value on its first call
	 */
	public int getNext(int index) {
		Integer key = Integer.valueOf(index);
		Integer number = (Integer) next.get(key);
		int result = (number == null) ? start : number.intValue();
		// With start 1: getNext(7) gives 1, then 2; getNext(3) still gives 1. At Integer.MAX_VALUE
		// the next number wraps to Integer.MIN_VALUE.
		next.put(key, Integer.valueOf(result + 1));
		return result;
	}

	/** Starts every sequence again at the start value. */
	public void reset() {
		next.clear();
	}
}

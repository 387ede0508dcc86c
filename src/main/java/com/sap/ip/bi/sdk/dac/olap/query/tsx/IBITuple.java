package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

import java.util.List;

/**
 * Tuple: one member per dimension.
 */
public interface IBITuple extends IBIIdentifiable {

	/**
	 * Members of the tuple, one per dimension, in a raw list read back as Object.
	 */
	List getMember();
}

/*
 * Declares replacing, reading and appending the tuples of a braced tuple-list set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.List;

/**
 * The interface of BIMdxSetByTupc.
 */
public interface IBIMdxSetByTupc extends IBIMdxSet {

	boolean setTuple(List entries);

	List getTuple();

	boolean addTuple(IBIMdxTuple entries);
}

/*
 * Declares reading the list of a braced set list and appending sets to it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.List;

/**
 * The interface of BIMdxSetBySetc.
 */
public interface IBIMdxSetBySetc extends IBIMdxSet {

	List getSet();

	boolean addSet(IBIMdxSet entries);
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.List;

/**
 * The interface of BIMdxTupleByMemc.
 */
public interface IBIMdxTupleByMemc extends IBIMdxTuple {

	boolean setMember(List entries);

	List getMember();

	boolean addMember(IBIMdxMember entries);

	boolean removeMember(IBIMdxMember entries);
}

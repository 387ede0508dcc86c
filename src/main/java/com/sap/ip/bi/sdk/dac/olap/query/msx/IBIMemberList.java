package com.sap.ip.bi.sdk.dac.olap.query.msx;

import java.util.List;

/**
 * List of discrete members.
 */
public interface IBIMemberList extends IBIMemberSelection {

	/**
	 * No setter exists. In JMI, a multi-valued attribute is edited through the list it returns.
	 */
	List getMember();
}

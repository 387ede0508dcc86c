package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Current member of a dimension.
 */
public interface IBICurrentMember extends IBIMember {
}

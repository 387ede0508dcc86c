package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * Cell Cursor Interface
 */
public interface IBICellCursor extends com.sap.ip.bi.sdk.dac.result.IBICellCursor {

}

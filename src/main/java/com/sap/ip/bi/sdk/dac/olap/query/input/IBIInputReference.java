package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

/**
 * Value expression used as input of functions, filters, sorts and calculated members.
 */
public interface IBIInputReference extends IBIIdentifiable {
}

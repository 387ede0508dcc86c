package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

/**
 * A numeric variable with its values.
 */
public final class BIMdxSapNumericVariable extends BIMdxSapValuesVariable implements IBIMdxSapNumericVariable {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfAggregate.
 */
public interface IBIMdxNvfAggregate extends IBIMdxNumericValueFunction {
}

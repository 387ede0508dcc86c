package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxTermByTermFac.
 */
public interface IBIMdxTermByTermFac extends IBIMdxTerm {

	boolean setTerm(IBIMdxTerm value);

	IBIMdxTerm getTerm();

	boolean setSolidus(boolean value);

	boolean isSolidus();

	boolean setFactor(IBIMdxFactor value);

	IBIMdxFactor getFactor();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxApproximateNumericLiteral.
 */
public interface IBIMdxApproximateNumericLiteral extends IBIMdxUnsignedNumericLiteral {

	boolean setMantissa(IBIMdxMantissa value);

	IBIMdxMantissa getMantissa();

	boolean setExponent(IBIMdxExponent value);

	IBIMdxExponent getExponent();
}

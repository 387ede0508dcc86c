/*
 * Factory proxy for composite tuple set expressions, reached through the tsx package getter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICompositeTupleSetExpression}.
 */
public interface IBICompositeTupleSetExpressionClass extends RefClass {

	IBICompositeTupleSetExpression createIBICompositeTupleSetExpression();
}

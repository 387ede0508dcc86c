/*
 * Factory proxy for composite member set expressions, reached through the msx package's
 * getIBICompositeMemberSetExpression getter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICompositeMemberSetExpression}.
 */
public interface IBICompositeMemberSetExpressionClass extends RefClass {

	IBICompositeMemberSetExpression createIBICompositeMemberSetExpression();
}

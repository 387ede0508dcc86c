package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSelection;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;

import java.util.Iterator;
import java.util.List;

/**
 * Analyses the steps (the member or tuple set expressions) of an axis dimension or an axis.
 * Inactive steps do not count.
 */
public final class BIStepAnalyzer {

	/**
	 * Just two states; a step counts only when its isActive() returns true.
	 */
	public static enum Status {
		/** no active step */
		NO_STEPS,
		/** at least one active step */
		ACTIVE_STEPS
	}

	/**
	 * Status of the tuple set expressions of the axis.
	 */
	public static Status getStatus(IBIAxis axis) {
		// An empty tuple set expression list, or one whose steps are all inactive, gives NO_STEPS.
		return firstActiveStep(axis.getTupleSet().getTupleSetExpression()) == null ? Status.NO_STEPS : Status.ACTIVE_STEPS;
	}

	/**
	 * Status of the member set expressions of the axis dimension.
	 */
	public static Status getStatus(IBIAxisDimension axisDimension) {
		return firstActiveStep(axisDimension.getMemberSet().getMemberSetExpression()) == null ? Status.NO_STEPS : Status.ACTIVE_STEPS;
	}

	/**
	 * Tells whether the member set expressions must start from all members of the current
	 * dimension: when there is no active step, or the first one is not a selection (a drill, filter
	 * or sort works on a base set), or it joins by EXCEPT or GENERATE, which need a base set.
	 */
	public static boolean memberSelectionNeeded(List memberSetExpressions, BIParserInfo info) {
		// Null when the list is empty or every step is inactive; null fails both instanceof tests,
		// so it returns true.
		IBISetExpression step = firstActiveStep(memberSetExpressions);
		IBIJoinType joinType = null;
		if (step instanceof IBIMemberSelection) {
			joinType = ((IBIMemberSelection) step).getJoinType();
		} else if (step instanceof IBICompositeMemberSetExpression) {
			joinType = ((IBICompositeMemberSetExpression) step).getJoinType();
		} else {
			return true;
		}
		// A selection or composite with a null join type, or any other join, returns false, so no
		// base set is added.
		return joinType == IBIJoinTypeEnum.EXCEPT || joinType == IBIJoinTypeEnum.GENERATE;
	}

	private static IBISetExpression firstActiveStep(List steps) {
		// List order matters: the first active step decides and later steps are never read. A null
		// list throws NullPointerException here.
		for (Iterator i = steps.iterator(); i.hasNext();) {
			IBISetExpression step = (IBISetExpression) i.next();
			if (step.isActive()) {
				return step;
			}
		}
		return null;
	}
}

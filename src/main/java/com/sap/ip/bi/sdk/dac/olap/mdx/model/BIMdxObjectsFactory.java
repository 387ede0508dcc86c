/*
 * Builds the nodes of an MDX statement object model. Every node method makes a new node of the
 * matching BIMdx class, hands its arguments unchanged and in the same order to that node's
 * setParameters, and returns it under its interface type. The overloads without arguments skip
 * setParameters and leave the node for the caller to fill in, as BIMdxModelUtilities does with
 * createAxisName and createCellProps. Names, identifiers and literals are passed into sets,
 * tuples, functions and conditions, and those into axis, slicer and select nodes. The factory
 * holds no fields, so one instance can build any number of statements.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxBooleanFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxBooleanPrimaryBySrchc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxBooleanPrimaryByVxOpVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxBooleanTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.BIMdxSearchConditionBySrchcBool;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanPrimary;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanPrimaryBySrchc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanPrimaryByVxOpVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxBooleanTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchConditionBySrchcBool;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxCharacterStringLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxExactNumericLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxNumericValueExpressionByNumericLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxNumericValueExpressionByNvxTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxStringValueExpressionByStrvxConc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxTermByTermFac;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxUnsignedInteger;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxValueExpressionPrimaryByCubnTupVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxValueExpressionPrimaryByMsOlapPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxValueExpressionPrimaryByPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.BIMdxValueExpressionPrimaryByVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxCharacterStringLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxExactNumericLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpressionByNumericLiteral;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpressionByNvxTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpressionByStrvxConc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxTerm;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxTermByTermFac;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxUnsignedInteger;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimary;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByCubnTupVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByMsOlapPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByPropVal;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimaryByVx;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxDimensionById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxHierarchyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxIdentifier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxLevelById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxMemberById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetByRange;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetBySet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetBySetc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetByTup;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxTupleByMemc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxUserDefinedPropertyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimHier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimensionById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxIdentifier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevelById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMemberById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByRange;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetBySet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetBySetc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTup;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTupleByMemc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxUserDefinedPropertyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxAncestor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxClosingPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxCousin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxDimensionCurrentMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberFirstChild;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberLag;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberLastChild;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberLastSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberLead;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberNextMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberParent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxMemberPrevMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxOpeningPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMvxParallelPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxAncestor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxClosingPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxCousin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxDimensionCurrentMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberFirstChild;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberLag;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberLastChild;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberLastSibling;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberLead;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberNextMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberParent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxMemberPrevMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxOpeningPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.IBIMdxMvxParallelPeriod;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfAvg;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfMax;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfMedian;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfMin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfRank;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfStdDev;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.BIMdxNvfVar;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAvg;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMax;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMedian;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfMin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfRank;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfStdDev;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfVar;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxAxisName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxCellProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxCellProps;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxCubeSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxDimProps;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxMemberPropertyDefinition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.BIMdxSolveOrderSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCellProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCellProps;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCubeSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxDimProps;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberPropertyDefinition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSolveOrderSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxDescFlags;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxBottomCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxBottomPercent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxBottomSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxCrossJoin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDescendants;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDimHierMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDistinct;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDrillDownLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDrillDownMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDrillUpLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxDrillUpMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxExcept;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxExtract;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxFilter;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxGenerate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxHierarchize;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxIntersect;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxLastPeriods;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxLevelMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxMemberChildren;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxMtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxOrder;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxPeriodsToDate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxQtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxTopCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxTopPercent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxTopSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxUnion;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxWtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.BIMdxSvxYtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxDescFlags;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxPercentage;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxBottomCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxBottomPercent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxBottomSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxCrossJoin;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDescendants;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDimHierMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDistinct;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDrillDownLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDrillDownMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDrillUpLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxDrillUpMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxExcept;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxExtract;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxFilter;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxGenerate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxHierarchize;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxIntersect;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxLastPeriods;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxLevelMembers;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxMemberChildren;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxMtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxOrder;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxPeriodsToDate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxQtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxTopCount;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxTopPercent;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxTopSum;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxUnion;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxWtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxSvxYtd;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.BIMdxSapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.BIMdxSapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.BIMdxSapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.BIMdxSapVariableSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapVariableSpecification;

import java.util.List;

/**
 * Creates the elements of the MDX object model; each createXxx method makes a BIMdxXxx and sets
 * the given parameters, the methods without parameters leave them unset.
 */
public class BIMdxObjectsFactory {

	/**
	 * Outside this package, only subclasses can call this constructor; other callers get a factory
	 * through createInstance.
	 */
	protected BIMdxObjectsFactory() {
	}

	/**
	 * Returns a new factory on every call, never a shared one.
	 */
	public static BIMdxObjectsFactory createInstance() {
		return new BIMdxObjectsFactory();
	}

	// stat

	public IBIMdxSelectStatement createSelectStatement() {
		// The empty statement is for callers that set its parts later; none of the six parts of
		// the full overload is given here.
		return new BIMdxSelectStatement();
	}

	/**
	 * The six parts are forwarded in the order listed. cellProps may be the null that
	 * BIMdxModelUtilities.createCellProps returns when no cell property is chosen, and
	 * axisSpecification is a raw List whose element type nothing here checks.
	 */
	public IBIMdxSelectStatement createSelectStatement(IBIMdxFormulaSpecification formulaSpecification,
			List axisSpecification, IBIMdxCubeSpecification cubeSpecification,
			IBIMdxSlicerSpecification slicerSpecification, IBIMdxCellProps cellProps,
			IBIMdxSapVariableSpecification sapVariableSpecification) {
		BIMdxSelectStatement expr = new BIMdxSelectStatement();
		expr.setParameters(formulaSpecification, axisSpecification, cubeSpecification,
			slicerSpecification, cellProps, sapVariableSpecification);
		return expr;
	}

	/**
	 * An empty axis node; the four-argument overload below sets all of its parts at once.
	 */
	public IBIMdxAxisSpecification createAxisSpecification() {
		return new BIMdxAxisSpecification();
	}

	/**
	 * The axis name can come from BIMdxModelUtilities.getAxisName, which turns index 1 into a name
	 * with setRows and index 7 into a name whose index is the numeric literal "7".
	 */
	public IBIMdxAxisSpecification createAxisSpecification(boolean nonEmpty, IBIMdxSet set,
			IBIMdxDimProps dimProps, IBIMdxAxisName axisName) {
		BIMdxAxisSpecification expr = new BIMdxAxisSpecification();
		expr.setParameters(nonEmpty, set, dimProps, axisName);
		return expr;
	}

	/**
	 * Returns a name with no flag set; getAxisName then sets exactly one of columns, rows, pages,
	 * chapters, sections or the index on it.
	 */
	public IBIMdxAxisName createAxisName() {
		return new BIMdxAxisName();
	}

	/**
	 * Empty cell properties; BIMdxModelUtilities.createCellProps sets the cell flag and adds one
	 * createCellProperty node per chosen property, so choosing value and cellOrdinal adds two.
	 */
	public IBIMdxCellProps createCellProps() {
		return new BIMdxCellProps();
	}

	/**
	 * The name is passed as given; createCellProps uses VALUE, FORMATTED_VALUE and CELL_ORDINAL.
	 */
	public IBIMdxCellProperty createCellProperty(String name) {
		BIMdxCellProperty expr = new BIMdxCellProperty();
		expr.setParameters(name);
		return expr;
	}

	/**
	 * Takes the cube name parts as a raw List; the factory neither checks nor wraps its elements.
	 */
	public IBIMdxCubeSpecification createCubeSpecification(List cubeName) {
		BIMdxCubeSpecification expr = new BIMdxCubeSpecification();
		expr.setParameters(cubeName);
		return expr;
	}

	/**
	 * Empty dimension properties with no parameter form in this factory; an axis node takes one as
	 * its dimProps.
	 */
	public IBIMdxDimProps createDimProps() {
		return new BIMdxDimProps();
	}

	/**
	 * Empty formula specification, the first argument of the full createSelectStatement; this
	 * factory offers no form that fills it.
	 */
	public IBIMdxFormulaSpecification createFormulaSpecification() {
		return new BIMdxFormulaSpecification();
	}

	/**
	 * The identifier string is forwarded unchanged; the node goes into createMemberSpecification
	 * as its memberName.
	 */
	public IBIMdxMemberName createMemberName(String identifier) {
		BIMdxMemberName expr = new BIMdxMemberName();
		expr.setParameters(identifier);
		return expr;
	}

	/**
	 * Empty member property definition, of the kind collected in the List passed to
	 * createMemberSpecification.
	 */
	public IBIMdxMemberPropertyDefinition createMemberPropertyDefinition() {
		return new BIMdxMemberPropertyDefinition();
	}

	/**
	 * Takes a name, a value expression, a solve order from createSolveOrderSpecification and a raw
	 * List of property definitions, forwarded in that order.
	 */
	public IBIMdxMemberSpecification createMemberSpecification(IBIMdxMemberName memberName,
			IBIMdxValueExpression valueExpression,
			IBIMdxSolveOrderSpecification solveOrderSpecification, List memberPropertyDefinition) {
		BIMdxMemberSpecification expr = new BIMdxMemberSpecification();
		expr.setParameters(memberName, valueExpression, solveOrderSpecification,
			memberPropertyDefinition);
		return expr;
	}

	/**
	 * Empty slicer; the overload below sets both its set and its tuple.
	 */
	public IBIMdxSlicerSpecification createSlicerSpecification() {
		return new BIMdxSlicerSpecification();
	}

	/**
	 * Set and tuple are both forwarded as given; the factory does not check whether either of them
	 * is null.
	 */
	public IBIMdxSlicerSpecification createSlicerSpecification(IBIMdxSet set, IBIMdxTuple tuple) {
		BIMdxSlicerSpecification expr = new BIMdxSlicerSpecification();
		expr.setParameters(set, tuple);
		return expr;
	}

	/**
	 * The solve order is an unsigned integer node from createUnsignedInteger, not a plain int.
	 */
	public IBIMdxSolveOrderSpecification createSolveOrderSpecification(IBIMdxUnsignedInteger unsignedInteger) {
		BIMdxSolveOrderSpecification expr = new BIMdxSolveOrderSpecification();
		expr.setParameters(unsignedInteger);
		return expr;
	}

	// ele

	public IBIMdxCubeName createCubeName(String identifier) {
		// This string, like the ids and names that follow, is forwarded unchanged; no quoting or
		// escaping happens in the factory.
		BIMdxCubeName expr = new BIMdxCubeName();
		expr.setParameters(identifier);
		return expr;
	}

	/**
	 * Dimension, hierarchy, level and member ids each get their own node class, so the node type
	 * records which kind of element the id names.
	 */
	public IBIMdxDimensionById createDimensionById(String id) {
		BIMdxDimensionById expr = new BIMdxDimensionById();
		expr.setParameters(id);
		return expr;
	}

	/**
	 * A hierarchy node of this type is also what createSapHierarchyVariable takes as its
	 * hierarchy.
	 */
	public IBIMdxHierarchyById createHierarchyById(String id) {
		BIMdxHierarchyById expr = new BIMdxHierarchyById();
		expr.setParameters(id);
		return expr;
	}

	public IBIMdxLevelById createLevelById(String id) {
		BIMdxLevelById expr = new BIMdxLevelById();
		expr.setParameters(id);
		return expr;
	}

	public IBIMdxMemberById createMemberById(String id) {
		BIMdxMemberById expr = new BIMdxMemberById();
		expr.setParameters(id);
		return expr;
	}

	/**
	 * Unlike the ById methods, this one takes a plain name.
	 */
	public IBIMdxIdentifier createIdentifier(String name) {
		BIMdxIdentifier expr = new BIMdxIdentifier();
		expr.setParameters(name);
		return expr;
	}

	/**
	 * A user defined property is addressed by an id string as well.
	 */
	public IBIMdxUserDefinedPropertyById createUserDefinedPropertyById(String id) {
		BIMdxUserDefinedPropertyById expr = new BIMdxUserDefinedPropertyById();
		expr.setParameters(id);
		return expr;
	}

	/**
	 * member0 and member1 keep their order; passing them the other way round compiles but gives a
	 * different node.
	 */
	public IBIMdxSetByRange createSetByRange(IBIMdxMember member0, IBIMdxMember member1) {
		BIMdxSetByRange expr = new BIMdxSetByRange();
		expr.setParameters(member0, member1);
		return expr;
	}

	/**
	 * Wraps one existing set in a new node; the factory keeps the inner set by reference and makes
	 * no copy.
	 */
	public IBIMdxSetBySet createSetBySet(IBIMdxSet set) {
		BIMdxSetBySet expr = new BIMdxSetBySet();
		expr.setParameters(set);
		return expr;
	}

	/**
	 * Empty form; the List overload below sets the sets at creation.
	 */
	public IBIMdxSetBySetc createSetBySetc() {
		return new BIMdxSetBySetc();
	}

	/**
	 * The raw List of sets is forwarded as is; nothing here checks that it holds IBIMdxSet nodes.
	 */
	public IBIMdxSetBySetc createSetBySetc(List set) {
		BIMdxSetBySetc expr = new BIMdxSetBySetc();
		expr.setParameters(set);
		return expr;
	}

	/**
	 * Takes a single tuple, as against the List form createSetByTupc.
	 */
	public IBIMdxSetByTup createSetByTup(IBIMdxTuple tuple) {
		BIMdxSetByTup expr = new BIMdxSetByTup();
		expr.setParameters(tuple);
		return expr;
	}

	/**
	 * Empty form of the tuple-list set.
	 */
	public IBIMdxSetByTupc createSetByTupc() {
		return new BIMdxSetByTupc();
	}

	/**
	 * The raw List of tuples is forwarded unchecked, just as createSetBySetc does with sets.
	 */
	public IBIMdxSetByTupc createSetByTupc(List tuple) {
		BIMdxSetByTupc expr = new BIMdxSetByTupc();
		expr.setParameters(tuple);
		return expr;
	}

	/**
	 * Empty form; the overload below takes the members at creation.
	 */
	public IBIMdxTupleByMemc createTupleByMemc() {
		return new BIMdxTupleByMemc();
	}

	/**
	 * The raw List of members is forwarded unchecked, and an empty List is passed on like any
	 * other.
	 */
	public IBIMdxTupleByMemc createTupleByMemc(List member) {
		BIMdxTupleByMemc expr = new BIMdxTupleByMemc();
		expr.setParameters(member);
		return expr;
	}

	// cond

	public IBIMdxBooleanFactor createBooleanFactor(boolean not, IBIMdxBooleanPrimary booleanPrimary) {
		// The not flag and the primary are forwarded in that order; the result is the factor
		// argument of createBooleanTerm.
		BIMdxBooleanFactor expr = new BIMdxBooleanFactor();
		expr.setParameters(not, booleanPrimary);
		return expr;
	}

	/**
	 * Empty comparison node, left to its caller to fill in.
	 */
	public IBIMdxBooleanPrimaryByVxOpVx createBooleanPrimaryByVxOpVx() {
		return new BIMdxBooleanPrimaryByVxOpVx();
	}

	/**
	 * The operator comes last in the argument list, after both operands; the order of the two
	 * operands is kept.
	 */
	public IBIMdxBooleanPrimaryByVxOpVx createBooleanPrimaryByVxOpVx(IBIMdxValueExpression valueExpression0,
			IBIMdxValueExpression valueExpression1, IBIMdxCompOp compOp) {
		BIMdxBooleanPrimaryByVxOpVx expr = new BIMdxBooleanPrimaryByVxOpVx();
		expr.setParameters(valueExpression0, valueExpression1, compOp);
		return expr;
	}

	/**
	 * Takes a whole search condition as its only part.
	 */
	public IBIMdxBooleanPrimaryBySrchc createBooleanPrimaryBySrchc(IBIMdxSearchCondition searchCondition) {
		BIMdxBooleanPrimaryBySrchc expr = new BIMdxBooleanPrimaryBySrchc();
		expr.setParameters(searchCondition);
		return expr;
	}

	/**
	 * The term argument has the result's own type, so factors are chained by feeding each result
	 * back in, e.g. createBooleanTerm(createBooleanTerm(t0, f1), f2) puts f1 and then f2 after t0.
	 */
	public IBIMdxBooleanTerm createBooleanTerm(IBIMdxBooleanTerm booleanTerm,
			IBIMdxBooleanFactor booleanFactor) {
		BIMdxBooleanTerm expr = new BIMdxBooleanTerm();
		expr.setParameters(booleanTerm, booleanFactor);
		return expr;
	}

	/**
	 * Returned with no parameters set; operator nodes are passed to createBooleanPrimaryByVxOpVx
	 * and to the SAP member and numeric variable methods.
	 */
	public IBIMdxCompOp createCompOp() {
		return new BIMdxCompOp();
	}

	/**
	 * A search condition, the xor flag and a boolean term are forwarded in that order.
	 */
	public IBIMdxSearchConditionBySrchcBool createSearchConditionBySrchcBool(IBIMdxSearchCondition searchCondition,
			boolean xor, IBIMdxBooleanTerm booleanTerm) {
		BIMdxSearchConditionBySrchcBool expr = new BIMdxSearchConditionBySrchcBool();
		expr.setParameters(searchCondition, xor, booleanTerm);
		return expr;
	}

	// def

	public IBIMdxCharacterStringLiteral createCharacterStringLiteral(String value) {
		// The value reaches the node as the raw Java string; no quotes are added or escaped here.
		BIMdxCharacterStringLiteral expr = new BIMdxCharacterStringLiteral();
		expr.setParameters(value);
		return expr;
	}

	/**
	 * The number stays text, so "1.50" is neither parsed nor rounded by the factory.
	 */
	public IBIMdxExactNumericLiteral createExactNumericLiteral(String value) {
		BIMdxExactNumericLiteral expr = new BIMdxExactNumericLiteral();
		expr.setParameters(value);
		return expr;
	}

	/**
	 * BIMdxModelUtilities.createFactorFromNumericValueExpression calls this with an expression
	 * wrapped by createValueExpressionPrimaryByVx, and skips it when minus is false and the
	 * expression already is a factor.
	 */
	public IBIMdxFactor createFactor(boolean minus,
			IBIMdxValueExpressionPrimary valueExpressionPrimary) {
		BIMdxFactor expr = new BIMdxFactor();
		expr.setParameters(minus, valueExpressionPrimary);
		return expr;
	}

	/**
	 * The literal is a string; getAxisName passes String.valueOf(index), e.g. "6" for index 6.
	 */
	public IBIMdxNumericValueExpressionByNumericLiteral createNumericValueExpressionByNumericLiteral(String numericLiteral) {
		BIMdxNumericValueExpressionByNumericLiteral expr = new BIMdxNumericValueExpressionByNumericLiteral();
		expr.setParameters(numericLiteral);
		return expr;
	}

	/**
	 * Takes an expression, a minus flag and a term, in that order; the flag sits between the two
	 * operands.
	 */
	public IBIMdxNumericValueExpressionByNvxTerm createNumericValueExpressionByNvxTerm(IBIMdxNumericValueExpression numericValueExpression,
			boolean minus, IBIMdxTerm term) {
		BIMdxNumericValueExpressionByNvxTerm expr = new BIMdxNumericValueExpressionByNvxTerm();
		expr.setParameters(numericValueExpression, minus, term);
		return expr;
	}

	/**
	 * A string expression and a primary, forwarded in that order.
	 */
	public IBIMdxStringValueExpressionByStrvxConc createStringValueExpressionByStrvxConc(IBIMdxStringValueExpression stringValueExpression,
			IBIMdxValueExpressionPrimary valueExpressionPrimary) {
		BIMdxStringValueExpressionByStrvxConc expr = new BIMdxStringValueExpressionByStrvxConc();
		expr.setParameters(stringValueExpression, valueExpressionPrimary);
		return expr;
	}

	/**
	 * The solidus flag sits between term and factor, in the same position as the minus flag of
	 * createNumericValueExpressionByNvxTerm.
	 */
	public IBIMdxTermByTermFac createTermByTermFac(IBIMdxTerm term, boolean solidus,
			IBIMdxFactor factor) {
		BIMdxTermByTermFac expr = new BIMdxTermByTermFac();
		expr.setParameters(term, solidus, factor);
		return expr;
	}

	/**
	 * Takes a Java int, unlike the literal methods, which take strings; its node is the argument
	 * of createSolveOrderSpecification.
	 */
	public IBIMdxUnsignedInteger createUnsignedInteger(int value) {
		BIMdxUnsignedInteger expr = new BIMdxUnsignedInteger();
		expr.setParameters(value);
		return expr;
	}

	/**
	 * A cube name, a tuple and a value flag, forwarded in that order.
	 */
	public IBIMdxValueExpressionPrimaryByCubnTupVal createValueExpressionPrimaryByCubnTupVal(IBIMdxCubeName cubeName,
			IBIMdxTuple tuple, boolean value) {
		BIMdxValueExpressionPrimaryByCubnTupVal expr = new BIMdxValueExpressionPrimaryByCubnTupVal();
		expr.setParameters(cubeName, tuple, value);
		return expr;
	}

	/**
	 * A dimension and a property, followed by a numeric flag.
	 */
	public IBIMdxValueExpressionPrimaryByMsOlapPropVal createValueExpressionPrimaryByMsOlapPropVal(IBIMdxDimension dimension,
			IBIMdxProperty property, boolean numeric) {
		BIMdxValueExpressionPrimaryByMsOlapPropVal expr = new BIMdxValueExpressionPrimaryByMsOlapPropVal();
		expr.setParameters(dimension, property, numeric);
		return expr;
	}

	/**
	 * A property and a value flag; unlike the previous method, no dimension is taken.
	 */
	public IBIMdxValueExpressionPrimaryByPropVal createValueExpressionPrimaryByPropVal(IBIMdxProperty property,
			boolean value) {
		BIMdxValueExpressionPrimaryByPropVal expr = new BIMdxValueExpressionPrimaryByPropVal();
		expr.setParameters(property, value);
		return expr;
	}

	/**
	 * Wraps any value expression as a primary; createFactorFromNumericValueExpression uses it so
	 * that a whole expression can be given to createFactor.
	 */
	public IBIMdxValueExpressionPrimaryByVx createValueExpressionPrimaryByVx(IBIMdxValueExpression valueExpression) {
		BIMdxValueExpressionPrimaryByVx expr = new BIMdxValueExpressionPrimaryByVx();
		expr.setParameters(valueExpression);
		return expr;
	}

	// mvx

	public IBIMdxMvxAncestor createMvxAncestor(IBIMdxMember m, IBIMdxLevel l) {
		// Member first, then level; createMvxClosingPeriod and createMvxOpeningPeriod take them
		// the other way round, so check the order when switching between these methods.
		BIMdxMvxAncestor expr = new BIMdxMvxAncestor();
		expr.setParameters(m, l);
		return expr;
	}

	/**
	 * Level first, then member.
	 */
	public IBIMdxMvxClosingPeriod createMvxClosingPeriod(IBIMdxLevel l, IBIMdxMember member) {
		BIMdxMvxClosingPeriod expr = new BIMdxMvxClosingPeriod();
		expr.setParameters(l, member);
		return expr;
	}

	/**
	 * Both arguments are IBIMdxMember and keep their order.
	 */
	public IBIMdxMvxCousin createMvxCousin(IBIMdxMember m, IBIMdxMember l) {
		BIMdxMvxCousin expr = new BIMdxMvxCousin();
		expr.setParameters(m, l);
		return expr;
	}

	/**
	 * Takes a dimension, not a member, unlike the other member methods here.
	 */
	public IBIMdxMvxDimensionCurrentMember createMvxDimensionCurrentMember(IBIMdxDimension dimension) {
		BIMdxMvxDimensionCurrentMember expr = new BIMdxMvxDimensionCurrentMember();
		expr.setParameters(dimension);
		return expr;
	}

	/**
	 * Takes a single member, as do the first sibling, last child, last sibling, next, parent and
	 * previous member methods below.
	 */
	public IBIMdxMvxMemberFirstChild createMvxMemberFirstChild(IBIMdxMember member) {
		BIMdxMvxMemberFirstChild expr = new BIMdxMvxMemberFirstChild();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxMvxMemberFirstSibling createMvxMemberFirstSibling(IBIMdxMember member) {
		BIMdxMvxMemberFirstSibling expr = new BIMdxMvxMemberFirstSibling();
		expr.setParameters(member);
		return expr;
	}

	/**
	 * A member and an index, the same shape as createMvxMemberLead.
	 */
	public IBIMdxMvxMemberLag createMvxMemberLag(IBIMdxMember m, IBIMdxIndex i) {
		BIMdxMvxMemberLag expr = new BIMdxMvxMemberLag();
		expr.setParameters(m, i);
		return expr;
	}

	public IBIMdxMvxMemberLastChild createMvxMemberLastChild(IBIMdxMember member) {
		BIMdxMvxMemberLastChild expr = new BIMdxMvxMemberLastChild();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxMvxMemberLastSibling createMvxMemberLastSibling(IBIMdxMember member) {
		BIMdxMvxMemberLastSibling expr = new BIMdxMvxMemberLastSibling();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxMvxMemberLead createMvxMemberLead(IBIMdxMember m, IBIMdxIndex i) {
		BIMdxMvxMemberLead expr = new BIMdxMvxMemberLead();
		expr.setParameters(m, i);
		return expr;
	}

	public IBIMdxMvxMemberNextMember createMvxMemberNextMember(IBIMdxMember member) {
		BIMdxMvxMemberNextMember expr = new BIMdxMvxMemberNextMember();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxMvxMemberParent createMvxMemberParent(IBIMdxMember member) {
		BIMdxMvxMemberParent expr = new BIMdxMvxMemberParent();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxMvxMemberPrevMember createMvxMemberPrevMember(IBIMdxMember member) {
		BIMdxMvxMemberPrevMember expr = new BIMdxMvxMemberPrevMember();
		expr.setParameters(member);
		return expr;
	}

	/**
	 * Level first, then member, as in createMvxClosingPeriod.
	 */
	public IBIMdxMvxOpeningPeriod createMvxOpeningPeriod(IBIMdxLevel l, IBIMdxMember member) {
		BIMdxMvxOpeningPeriod expr = new BIMdxMvxOpeningPeriod();
		expr.setParameters(l, member);
		return expr;
	}

	/**
	 * Level, index, member: here the index sits between the other two, while createMvxMemberLag
	 * takes it last.
	 */
	public IBIMdxMvxParallelPeriod createMvxParallelPeriod(IBIMdxLevel l, IBIMdxIndex index,
			IBIMdxMember member) {
		BIMdxMvxParallelPeriod expr = new BIMdxMvxParallelPeriod();
		expr.setParameters(l, index, member);
		return expr;
	}

	// nvf

	public IBIMdxNvfAggregate createNvfAggregate(IBIMdxSet s, IBIMdxNumericValueExpression nve) {
		// Set first, then the numeric expression; the Avg, Max, Median, Min, StdDev, Sum and Var
		// methods take the same two arguments in the same order.
		BIMdxNvfAggregate expr = new BIMdxNvfAggregate();
		expr.setParameters(s, nve);
		return expr;
	}

	public IBIMdxNvfAvg createNvfAvg(IBIMdxSet s, IBIMdxNumericValueExpression nve) {
		BIMdxNvfAvg expr = new BIMdxNvfAvg();
		expr.setParameters(s, nve);
		return expr;
	}

	/**
	 * Takes a set and the includeEmpty flag, with no numeric expression.
	 */
	public IBIMdxNvfCount createNvfCount(IBIMdxSet set, boolean includeEmpty) {
		BIMdxNvfCount expr = new BIMdxNvfCount();
		expr.setParameters(set, includeEmpty);
		return expr;
	}

	public IBIMdxNvfMax createNvfMax(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfMax expr = new BIMdxNvfMax();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	public IBIMdxNvfMedian createNvfMedian(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfMedian expr = new BIMdxNvfMedian();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	public IBIMdxNvfMin createNvfMin(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfMin expr = new BIMdxNvfMin();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	/**
	 * Tuple first, then set, the reverse of the other methods in this group, which start with the
	 * set.
	 */
	public IBIMdxNvfRank createNvfRank(IBIMdxTuple tuple, IBIMdxSet set) {
		BIMdxNvfRank expr = new BIMdxNvfRank();
		expr.setParameters(tuple, set);
		return expr;
	}

	public IBIMdxNvfStdDev createNvfStdDev(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfStdDev expr = new BIMdxNvfStdDev();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	public IBIMdxNvfSum createNvfSum(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfSum expr = new BIMdxNvfSum();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	public IBIMdxNvfVar createNvfVar(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxNvfVar expr = new BIMdxNvfVar();
		expr.setParameters(set, numericValueExpression);
		return expr;
	}

	// svx

	public IBIMdxSvxBottomCount createSvxBottomCount(IBIMdxSet set, IBIMdxIndex index,
			IBIMdxNumericValueExpression numericValueExpression) {
		// Set, index, expression; createSvxTopCount takes the same three in the same order.
		BIMdxSvxBottomCount expr = new BIMdxSvxBottomCount();
		expr.setParameters(set, index, numericValueExpression);
		return expr;
	}

	/**
	 * The second argument is an IBIMdxPercentage rather than an IBIMdxIndex.
	 */
	public IBIMdxSvxBottomPercent createSvxBottomPercent(IBIMdxSet set, IBIMdxPercentage percentage,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxSvxBottomPercent expr = new BIMdxSvxBottomPercent();
		expr.setParameters(set, percentage, numericValueExpression);
		return expr;
	}

	/**
	 * Two numeric expressions kept in the order given; swapping them compiles but gives a
	 * different node.
	 */
	public IBIMdxSvxBottomSum createSvxBottomSum(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression0,
			IBIMdxNumericValueExpression numericValueExpression1) {
		BIMdxSvxBottomSum expr = new BIMdxSvxBottomSum();
		expr.setParameters(set, numericValueExpression0, numericValueExpression1);
		return expr;
	}

	/**
	 * set0 and set1 keep their order.
	 */
	public IBIMdxSvxCrossJoin createSvxCrossJoin(IBIMdxSet set0, IBIMdxSet set1) {
		BIMdxSvxCrossJoin expr = new BIMdxSvxCrossJoin();
		expr.setParameters(set0, set1);
		return expr;
	}

	/**
	 * Takes a member, a level and the flags built by createDescFlags.
	 */
	public IBIMdxSvxDescendants createSvxDescendants(IBIMdxMember member, IBIMdxLevel level,
			IBIMdxDescFlags descFlags) {
		BIMdxSvxDescendants expr = new BIMdxSvxDescendants();
		expr.setParameters(member, level, descFlags);
		return expr;
	}

	/**
	 * Three adjacent booleans, self, before and after; swapped arguments compile without warning,
	 * so match them by position with care.
	 */
	public IBIMdxDescFlags createDescFlags(boolean self, boolean before, boolean after) {
		BIMdxDescFlags expr = new BIMdxDescFlags();
		expr.setParameters(self, before, after);
		return expr;
	}

	/**
	 * Takes an IBIMdxDimHier, the same type that names the List parameter of createSvxExtract.
	 */
	public IBIMdxSvxDimHierMembers createSvxDimHierMembers(IBIMdxDimHier dimHier) {
		BIMdxSvxDimHierMembers expr = new BIMdxSvxDimHierMembers();
		expr.setParameters(dimHier);
		return expr;
	}

	public IBIMdxSvxDistinct createSvxDistinct(IBIMdxSet set) {
		BIMdxSvxDistinct expr = new BIMdxSvxDistinct();
		expr.setParameters(set);
		return expr;
	}

	/**
	 * A set and a level; createSvxDrillUpLevel takes the same pair.
	 */
	public IBIMdxSvxDrillDownLevel createSvxDrillDownLevel(IBIMdxSet set, IBIMdxLevel level) {
		BIMdxSvxDrillDownLevel expr = new BIMdxSvxDrillDownLevel();
		expr.setParameters(set, level);
		return expr;
	}

	/**
	 * Two sets, kept in order, and a recursive flag.
	 */
	public IBIMdxSvxDrillDownMember createSvxDrillDownMember(IBIMdxSet set0, IBIMdxSet set1,
			boolean recursive) {
		BIMdxSvxDrillDownMember expr = new BIMdxSvxDrillDownMember();
		expr.setParameters(set0, set1, recursive);
		return expr;
	}

	public IBIMdxSvxDrillUpLevel createSvxDrillUpLevel(IBIMdxSet set, IBIMdxLevel level) {
		BIMdxSvxDrillUpLevel expr = new BIMdxSvxDrillUpLevel();
		expr.setParameters(set, level);
		return expr;
	}

	public IBIMdxSvxDrillUpMember createSvxDrillUpMember(IBIMdxSet set0, IBIMdxSet set1) {
		BIMdxSvxDrillUpMember expr = new BIMdxSvxDrillUpMember();
		expr.setParameters(set0, set1);
		return expr;
	}

	/**
	 * Two sets and an all flag; createSvxGenerate, createSvxIntersect and createSvxUnion share
	 * this shape.
	 */
	public IBIMdxSvxExcept createSvxExcept(IBIMdxSet set0, IBIMdxSet set1, boolean all) {
		BIMdxSvxExcept expr = new BIMdxSvxExcept();
		expr.setParameters(set0, set1, all);
		return expr;
	}

	/**
	 * Takes a set and a raw List that is forwarded unchecked.
	 */
	public IBIMdxSvxExtract createSvxExtract(IBIMdxSet set, List dimHier) {
		BIMdxSvxExtract expr = new BIMdxSvxExtract();
		expr.setParameters(set, dimHier);
		return expr;
	}

	/**
	 * Takes a set and a search condition.
	 */
	public IBIMdxSvxFilter createSvxFilter(IBIMdxSet set, IBIMdxSearchCondition searchCondition) {
		BIMdxSvxFilter expr = new BIMdxSvxFilter();
		expr.setParameters(set, searchCondition);
		return expr;
	}

	public IBIMdxSvxGenerate createSvxGenerate(IBIMdxSet set0, IBIMdxSet set1, boolean all) {
		BIMdxSvxGenerate expr = new BIMdxSvxGenerate();
		expr.setParameters(set0, set1, all);
		return expr;
	}

	public IBIMdxSvxHierarchize createSvxHierarchize(IBIMdxSet set) {
		BIMdxSvxHierarchize expr = new BIMdxSvxHierarchize();
		expr.setParameters(set);
		return expr;
	}

	public IBIMdxSvxIntersect createSvxIntersect(IBIMdxSet set0, IBIMdxSet set1, boolean all) {
		BIMdxSvxIntersect expr = new BIMdxSvxIntersect();
		expr.setParameters(set0, set1, all);
		return expr;
	}

	/**
	 * Index first, then member.
	 */
	public IBIMdxSvxLastPeriods createSvxLastPeriods(IBIMdxIndex index, IBIMdxMember member) {
		BIMdxSvxLastPeriods expr = new BIMdxSvxLastPeriods();
		expr.setParameters(index, member);
		return expr;
	}

	public IBIMdxSvxLevelMembers createSvxLevelMembers(IBIMdxLevel level) {
		BIMdxSvxLevelMembers expr = new BIMdxSvxLevelMembers();
		expr.setParameters(level);
		return expr;
	}

	public IBIMdxSvxMemberChildren createSvxMemberChildren(IBIMdxMember member) {
		BIMdxSvxMemberChildren expr = new BIMdxSvxMemberChildren();
		expr.setParameters(member);
		return expr;
	}

	/**
	 * Takes only a member; createSvxQtd, createSvxWtd and createSvxYtd have the same shape.
	 */
	public IBIMdxSvxMtd createSvxMtd(IBIMdxMember member) {
		BIMdxSvxMtd expr = new BIMdxSvxMtd();
		expr.setParameters(member);
		return expr;
	}

	/**
	 * valueExpression is any IBIMdxValueExpression, not only a numeric one; desc and
	 * breakingHierarchy are adjacent booleans that compile in either order.
	 */
	public IBIMdxSvxOrder createSvxOrder(IBIMdxSet set, IBIMdxValueExpression valueExpression,
			boolean desc, boolean breakingHierarchy) {
		BIMdxSvxOrder expr = new BIMdxSvxOrder();
		expr.setParameters(set, valueExpression, desc, breakingHierarchy);
		return expr;
	}

	/**
	 * Level first, then member.
	 */
	public IBIMdxSvxPeriodsToDate createSvxPeriodsToDate(IBIMdxLevel level, IBIMdxMember member) {
		BIMdxSvxPeriodsToDate expr = new BIMdxSvxPeriodsToDate();
		expr.setParameters(level, member);
		return expr;
	}

	public IBIMdxSvxQtd createSvxQtd(IBIMdxMember member) {
		BIMdxSvxQtd expr = new BIMdxSvxQtd();
		expr.setParameters(member);
		return expr;
	}

	/**
	 * Same argument shape and order as createSvxBottomCount.
	 */
	public IBIMdxSvxTopCount createSvxTopCount(IBIMdxSet set, IBIMdxIndex index,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxSvxTopCount expr = new BIMdxSvxTopCount();
		expr.setParameters(set, index, numericValueExpression);
		return expr;
	}

	/**
	 * Same argument shape and order as createSvxBottomPercent.
	 */
	public IBIMdxSvxTopPercent createSvxTopPercent(IBIMdxSet set, IBIMdxPercentage percentage,
			IBIMdxNumericValueExpression numericValueExpression) {
		BIMdxSvxTopPercent expr = new BIMdxSvxTopPercent();
		expr.setParameters(set, percentage, numericValueExpression);
		return expr;
	}

	/**
	 * Same shape as createSvxBottomSum; the two numeric expressions keep their order.
	 */
	public IBIMdxSvxTopSum createSvxTopSum(IBIMdxSet set,
			IBIMdxNumericValueExpression numericValueExpression0,
			IBIMdxNumericValueExpression numericValueExpression1) {
		BIMdxSvxTopSum expr = new BIMdxSvxTopSum();
		expr.setParameters(set, numericValueExpression0, numericValueExpression1);
		return expr;
	}

	/**
	 * The all flag comes last, as in createSvxExcept.
	 */
	public IBIMdxSvxUnion createSvxUnion(IBIMdxSet set0, IBIMdxSet set1, boolean all) {
		BIMdxSvxUnion expr = new BIMdxSvxUnion();
		expr.setParameters(set0, set1, all);
		return expr;
	}

	public IBIMdxSvxWtd createSvxWtd(IBIMdxMember member) {
		BIMdxSvxWtd expr = new BIMdxSvxWtd();
		expr.setParameters(member);
		return expr;
	}

	public IBIMdxSvxYtd createSvxYtd(IBIMdxMember member) {
		BIMdxSvxYtd expr = new BIMdxSvxYtd();
		expr.setParameters(member);
		return expr;
	}

	// var

	public IBIMdxSapVariableSpecification createSapVariableSpecification() {
		// Empty variable specification, the last argument of the full createSelectStatement; no
		// form here fills it.
		return new BIMdxSapVariableSpecification();
	}

	/**
	 * A name, an including flag, an operator from createCompOp and a raw List of members,
	 * forwarded unchecked in that order.
	 */
	public IBIMdxSapMemberVariable createSapMemberVariable(String name, boolean including,
			IBIMdxCompOp compOp, List member) {
		BIMdxSapMemberVariable expr = new BIMdxSapMemberVariable();
		expr.setParameters(name, including, compOp, member);
		return expr;
	}

	/**
	 * A name and a hierarchy node of the type that createHierarchyById returns.
	 */
	public IBIMdxSapHierarchyVariable createSapHierarchyVariable(String name,
			IBIMdxHierarchyById hierarchy) {
		BIMdxSapHierarchyVariable expr = new BIMdxSapHierarchyVariable();
		expr.setParameters(name, hierarchy);
		return expr;
	}

	/**
	 * Same shape as createSapMemberVariable, except that the List is named for value expressions;
	 * the factory does not check what it holds.
	 */
	public IBIMdxSapNumericVariable createSapNumericVariable(String name, boolean including,
			IBIMdxCompOp compOp, List valueExpression) {
		BIMdxSapNumericVariable expr = new BIMdxSapNumericVariable();
		expr.setParameters(name, including, compOp, valueExpression);
		return expr;
	}
}

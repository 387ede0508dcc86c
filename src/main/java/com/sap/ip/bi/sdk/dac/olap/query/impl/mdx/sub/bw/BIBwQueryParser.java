/*
 * Builds the MDX select statement for a BW query, including its SAP variable part. parse creates a
 * fresh statement and stores it in the shared parser info. It then fills, in order, the cell
 * properties, cube, formulas, axes, slicer and variables. Each variable slot becomes one or more
 * single variable specifications. These are taken from the values the user gave, or, for mandatory
 * variables without values, from default low and high tagged values read from the OLAP metadata.
 * Relational operators and range signs are mapped onto MDX comparison operators and an including
 * flag.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw;

import com.sap.ip.bi.sdk.dac.connector.olap.BISAPVariableConstants;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapSingleVariableSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapVariableSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIQueryParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValueRange;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.instance.Slot;

public class BIBwQueryParser extends BIQueryParser
{

  private static final Category category = BILoggingSetup.QUERY.getCategory();
  private static final Location location = Location.getLocation(BIBwQueryParser.class);
  private static final BITrace trace;
  private static final BIOlapQueryExceptionAssure assure;

  protected BIBwQueryParser()
  {
  }

  public IBIMdxSelectStatement parse(BIParserInfo info)
    throws BIOlapQueryException
  {
    String method = "parse(BIParserInfo)";
    trace.enter(method, new Object[] {
      info
    });
    try
    {
      assure.notNull(method, info.locale, info);
      // The new statement is stored in info before any part is built, because parsers reached
      // through info, such as the BW member parser, read and extend info.selectStatement.
      info.selectStatement = info.mdxFactory.createSelectStatement();
      info.selectStatement.setCellProps(createCellProps(info));
      info.selectStatement.setCubeSpecification(createCubeSpecification(info));
      info.selectStatement.setFormulaSpecification(createFormulaSpecification(info));
      info.selectStatement.setAxisSpecification(createAxisSpecification(info));
      info.selectStatement.setSlicerSpecification(createSlicerSpecification(info));
      // Variables come last. The specification set here is null when no variable produced any
      // entry.
      info.selectStatement.setSapVariableSpecification(createSapVariableSpecification(info));
      return info.selectStatement;
    }
    finally
    {
      trace.exit();
    }
  }

  /**
   * A single specification object collects every variable entry and is created on the first add,
   * so the method returns null when nothing is added. SINGLEVALUE and INTERVAL variables use the
   * slot value directly. COMPLEX variables hold a nested object whose slots each carry one value,
   * and other selection types are skipped. When no value is given, a mandatory variable falls back
   * to its defaults, while an optional one is left out.
   */
  protected IBIMdxSapVariableSpecification createSapVariableSpecification(BIParserInfo info)
    throws BIOlapQueryException
  {
    String method = "createSapVariableSpecification(BIParserInfo)";
    trace.enter(method, new Object[] {
      info
    });
    try
    {
      assure.notNull(method, info.locale, info);
      IBIMdxSapVariableSpecification variableSpecification = null;
      Slot slot;
      for(Iterator iterator = info.query.getSapVariable().iterator(); iterator.hasNext(); )
      {
        slot = (Slot)iterator.next();
        // Every slot in the query's variable collection is expected to have an IBISapVariable as
        // its feature.
        IBISapVariable variable = (IBISapVariable)slot.getFeature();
        IBISapVariableSelectionType sel = variable.getSelectionType();
        if(sel == IBISapVariableSelectionTypeEnum.SINGLEVALUE || sel == IBISapVariableSelectionTypeEnum.INTERVAL)
        {
          if(slot.getValue() != null)
          {
            IBIMdxSapSingleVariableSpecification singleVariableSpecification = getSingleVariableSpecification(variable, (IBISapVariableValue)slot.getValue(), info);
            if(variableSpecification == null)
              variableSpecification = info.mdxFactory.createSapVariableSpecification();
            variableSpecification.addSapSingleVariableSpecification(singleVariableSpecification);
          } else
          if(variable.isMandatory())
          {
            if(variableSpecification == null)
              variableSpecification = info.mdxFactory.createSapVariableSpecification();
            variableSpecification.addSapSingleVariableSpecification(getSingleVariableSpecification(variable, info));
          }
          // This skips the COMPLEX handling below for single-value and interval variables.
          continue;
        }
        if(sel != IBISapVariableSelectionTypeEnum.COMPLEX)
          continue;
        Collection slots = ((org.omg.cwm.objectmodel.instance.Object)slot.getValue()).getSlot();
        // For example, a complex variable with two value slots yields two single specifications,
        // both under the same variable name.
        if(slots.size() > 0)
        {
          Iterator valueIterator = slots.iterator();
          while(valueIterator.hasNext()) 
          {
            Slot singleSlot = (Slot)valueIterator.next();
            IBIMdxSapSingleVariableSpecification singleVariableSpecification = getSingleVariableSpecification(variable, (IBISapVariableValue)singleSlot.getValue(), info);
            if(variableSpecification == null)
              variableSpecification = info.mdxFactory.createSapVariableSpecification();
            variableSpecification.addSapSingleVariableSpecification(singleVariableSpecification);
          }
        } else
        if(variable.isMandatory())
        {
          if(variableSpecification == null)
            variableSpecification = info.mdxFactory.createSapVariableSpecification();
          variableSpecification.addSapSingleVariableSpecification(getSingleVariableSpecification(variable, info));
        }
      }

      return variableSpecification;
    }
    finally
    {
      trace.exit();
    }
  }

  /**
   * Picks the MDX form by matching the variable type with the value type. A member variable needs
   * a member value range, a hierarchy variable a hierarchy value, and a numeric variable a numeric
   * value range. Any other pairing, such as a member variable given a numeric range, is logged and
   * raised as error query_4003.
   */
  protected IBIMdxSapSingleVariableSpecification getSingleVariableSpecification(IBISapVariable variable, IBISapVariableValue value, BIParserInfo info)
    throws BIOlapQueryException
  {
    String method = "getSingleVariableSpecification(IBISapVariable, IBISapVariableValue, BIParserInfo)";
    trace.enter(method, new Object[] {
      variable, value, info
    });
    try
    {
      assure.notNull(method, info.locale, variable, value, info);
      IBIMdxSapSingleVariableSpecification single = null;
      String name = variable.getName();
      if((variable instanceof IBISapMemberVariable) && (value instanceof IBISapMemberValueRange))
      {
        IBISapMemberValueRange memberValue = (IBISapMemberValueRange)value;
        // Only the INCLUDING sign gives true. Any other sign, including null, gives false
        // (exclude).
        boolean including = getIncluding(memberValue.getSign());
        IBIMdxCompOp compOp = getCompOp(value, info);
        List members = new ArrayList();
        // The low member is always added, and the high one only for BETWEEN. getCompOp returns
        // null for BETWEEN, so a range from A to B gives a null operator with members [A, B],
        // while GREATERTHAN A gives a greater-than operator with [A].
        members.add(info.parserFactory.getMemberParser().parse(memberValue.getLow(), info));
        if(memberValue.getOption() == IBIRelationalOperatorTypeEnum.BETWEEN)
          members.add(info.parserFactory.getMemberParser().parse(memberValue.getHigh(), info));
        single = info.mdxFactory.createSapMemberVariable(name, including, compOp, members);
      } else
      if((variable instanceof IBISapHierarchyVariable) && (value instanceof IBISapHierarchyValue))
      {
        IBISapHierarchyValue hierarchyValue = (IBISapHierarchyValue)value;
        // The cast assumes the metadata parser returns a hierarchy-by-id element for a hierarchy.
        IBIMdxHierarchyById mdxHierarchy = (IBIMdxHierarchyById)info.parserFactory.getMetadataParser().parse(hierarchyValue.getHierarchy(), info);
        single = info.mdxFactory.createSapHierarchyVariable(name, mdxHierarchy);
      } else
      if((variable instanceof IBISapNumericVariable) && (value instanceof IBISapNumericValueRange))
      {
        IBISapNumericValueRange numericValue = (IBISapNumericValueRange)value;
        boolean including = getIncluding(numericValue.getSign());
        IBIMdxCompOp compOp = getCompOp(value, info);
        List valueExpressions = new ArrayList();
        // The wrapped Java values of the low and high bounds are parsed into MDX value
        // expressions, with the same BETWEEN rule as for members.
        valueExpressions.add(info.parserFactory.getInputReferenceParser().parseJavaWrapperClass(numericValue.getLow().getValue(), info));
        if(numericValue.getOption() == IBIRelationalOperatorTypeEnum.BETWEEN)
          valueExpressions.add(info.parserFactory.getInputReferenceParser().parseJavaWrapperClass(numericValue.getHigh().getValue(), info));
        single = info.mdxFactory.createSapNumericVariable(name, including, compOp, valueExpressions);
      } else
      {
        BIOlapQueryException exception = new BIOlapQueryException(info.locale, "sdk.dac.olap.query_4003", new Object[] {
          variable.getName()
        });
        category.errorT(location, exception.getLocalizedMessage());
        throw exception;
      }
      return single;
    }
    finally
    {
      trace.exit();
    }
  }

  /**
   * Builds the specification for a variable that has no given value, using its default low and
   * high values. These come from tagged values that the OLAP connection reports for the variable.
   * A resource failure while reading them is rethrown as a BIOlapQueryException.
   */
  protected IBIMdxSapSingleVariableSpecification getSingleVariableSpecification(IBISapVariable variable, BIParserInfo info)
    throws BIOlapQueryException
  {
    String method = "getSingleVariableSpecification(IBISapVariable, BIParserInfo)";
    trace.enter(method, new Object[] {
      variable, info
    });
    try
    {
      assure.notNull(method, info.locale, variable, info);
      IBIMdxSapSingleVariableSpecification single = null;
      Collection taggedValues = null;
      try
      {
        taggedValues = info.olap.getTaggedValue(variable);
      }
      catch(BIResourceException e)
      {
        throw new BIOlapQueryException(info.locale, e);
      }
      String defaultLow = null;
      String defaultHigh = null;
      TaggedValue taggedValue;
      String tag;
      // If a tag appears more than once, the last value wins. Tags other than the two default keys
      // are ignored.
      for(Iterator iterator = taggedValues.iterator(); iterator.hasNext(); )
      {
        taggedValue = (TaggedValue)iterator.next();
        tag = taggedValue.getTag();
        if(tag.equals(BISAPVariableConstants.DEFAULT_LOW))
        {
          defaultLow = taggedValue.getValue();
          continue;
        }
        if(tag.equals(BISAPVariableConstants.DEFAULT_HIGH))
          defaultHigh = taggedValue.getValue();
      }

      IBIMdxCompOp compOp = null;
      // Non-interval variables get an equals operator. Interval variables keep a null operator,
      // which matches how getCompOp treats BETWEEN.
      if(variable.getSelectionType() != IBISapVariableSelectionTypeEnum.INTERVAL)
      {
        compOp = info.mdxFactory.createCompOp();
        compOp.setEquals(true);
      }
      // Defaults are always used as including. Each default that is present is added, so the list
      // can hold zero, one or two members.
      if(variable instanceof IBISapMemberVariable)
      {
        List values = new ArrayList();
        if(defaultLow != null)
          values.add(info.mdxFactory.createMemberById(defaultLow));
        if(defaultHigh != null)
          values.add(info.mdxFactory.createMemberById(defaultHigh));
        single = info.mdxFactory.createSapMemberVariable(variable.getName(), true, compOp, values);
      } else
      if(variable instanceof IBISapHierarchyVariable)
      {
        // A hierarchy variable uses only the default low value, taken as the hierarchy id.
        single = info.mdxFactory.createSapHierarchyVariable(variable.getName(), info.mdxFactory.createHierarchyById(defaultLow));
      } else
      {
        List values = new ArrayList();
        if(defaultLow != null)
          values.add(info.mdxFactory.createNumericValueExpressionByNumericLiteral(defaultLow));
        if(defaultHigh != null)
          values.add(info.mdxFactory.createNumericValueExpressionByNumericLiteral(defaultHigh));
        single = info.mdxFactory.createSapNumericVariable(variable.getName(), true, compOp, values);
      }
      return single;
    }
    finally
    {
      trace.exit();
    }
  }

  /**
   * Values that are not ranges get a null operator. For a range, an operator object is created and
   * exactly one flag is set according to the option. BETWEEN discards that object and returns
   * null, because both bounds are passed as a pair instead. An unknown or null option is logged
   * and raised as error query_4004.
   */
  protected IBIMdxCompOp getCompOp(IBISapVariableValue value, BIParserInfo info)
    throws BIOlapQueryException
  {
    IBIMdxCompOp mdxCompOp = null;
    if(value instanceof IBISapVariableValueRange)
    {
      IBIRelationalOperatorType operator = ((IBISapVariableValueRange)value).getOption();
      mdxCompOp = info.mdxFactory.createCompOp();
      if(operator == IBIRelationalOperatorTypeEnum.BETWEEN)
        mdxCompOp = null;
      else
      if(operator == IBIRelationalOperatorTypeEnum.EQUAL)
        mdxCompOp.setEquals(true);
      else
      if(operator == IBIRelationalOperatorTypeEnum.GREATERTHAN)
        mdxCompOp.setGreaterThanOperator(true);
      else
      if(operator == IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL)
        mdxCompOp.setGreaterThanOrEqualsOperator(true);
      else
      if(operator == IBIRelationalOperatorTypeEnum.LESSTHAN)
        mdxCompOp.setLessThanOperator(true);
      else
      if(operator == IBIRelationalOperatorTypeEnum.LESSTHANEQUAL)
        mdxCompOp.setLessThanOrEqualsOperator(true);
      else
      if(operator == IBIRelationalOperatorTypeEnum.NOTEQUAL)
      {
        mdxCompOp.setNotEquals(true);
      } else
      {
        // The message shows a null operator as "<null>", so the text can still be built without a
        // NullPointerException.
        BIOlapQueryException exception = new BIOlapQueryException(info.locale, "sdk.dac.olap.query_4004", new Object[] {
          operator != null ? ((Object) (operator)).toString() : "<null>"
        });
        category.errorT(location, exception.getLocalizedMessage());
        throw exception;
      }
    }
    return mdxCompOp;
  }

  protected boolean getIncluding(IBISapRangeSignType rangeSignType)
  {
    // This compares identity against the enum constant.
    if(rangeSignType == IBISapRangeSignTypeEnum.INCLUDING)
      return true;
    else
      return false;
  }

  static 
  {
    trace = new BITrace(location);
    assure = new BIOlapQueryExceptionAssure(BIBwQueryParser.class, BILoggingSetup.QUERY.getCategory());
  }
}

/*
 * Turns a calculated member from the query model into an MDX member for a BW select statement. It
 * relies on the shared parser info, which holds the select statement, the MDX factory, the
 * sub-parsers and the calculated members manager. A member the manager already knows is returned
 * at once. Otherwise the method builds a name and parses the formula, turns the member's attribute
 * slots into property definitions, and appends the result to the select statement's formula
 * specification. Finally it registers the member so that later calls reuse it.
 * info.selectStatement must already be set before the call.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberPropertyDefinition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIMemberParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.instance.DataValue;
import org.omg.cwm.objectmodel.instance.Slot;

public class BIBwMemberParser extends BIMemberParser
{

  private static final Category category = BILoggingSetup.QUERY.getCategory();
  private static final Location location = Location.getLocation(BIBwMemberParser.class);
  private static final BITrace trace;
  private static final BIOlapQueryExceptionAssure assure;

  protected BIBwMemberParser()
  {
  }

  public IBIMdxMember parseCalculatedMember(IBICalculatedMember calculatedMember, BIParserInfo info)
    throws BIOlapQueryException
  {
    String method = "parseCalculatedMember(IBICalculatedMember, BIParserInfo)";
    trace.enter(method, new Object[] {
      calculatedMember, info
    });
    try
    {
      // The assure helper checks calculatedMember and info, and its messages use info.locale.
      assure.notNull(method, info.locale, calculatedMember, info);
      // Returning the registered member keeps exactly one formula definition per calculated
      // member, even when the same member is referenced from several places in the query.
      if(info.calculatedMembersManager.calculatedMemberExists(calculatedMember))
        return info.calculatedMembersManager.getCalculatedMemberMdxMember(calculatedMember);
      // The formula specification is created lazily, only when the select statement has none yet.
      if(info.selectStatement.getFormulaSpecification() == null)
        info.selectStatement.setFormulaSpecification(info.mdxFactory.createFormulaSpecification());
      // The calculated members manager derives the MDX name. The same name later becomes the
      // member id, so references and the definition match.
      String name = info.calculatedMembersManager.createName(calculatedMember, info);
      IBIMdxMemberName mdxMemberName = info.mdxFactory.createMemberName(name);
      // The formula is parsed into an MDX value expression by the input reference parser taken
      // from the shared factory.
      IBIMdxValueExpression mdxValueExpression = info.parserFactory.getInputReferenceParser().parse(calculatedMember.getFormula(), info);
      // This stays null when the member has no slots. If every slot is skipped, an empty list is
      // passed on instead.
      List mdxMemberPropertyDefinitions = null;
      if(calculatedMember.getSlot().size() > 0)
      {
        mdxMemberPropertyDefinitions = new ArrayList();
        for(Iterator iterator = calculatedMember.getSlot().iterator(); iterator.hasNext(); )
        {
          IBIMdxMemberPropertyDefinition mdxMemberPropertyDefinition = info.mdxFactory.createMemberPropertyDefinition();
          Slot slot = (Slot)iterator.next();
          // Slots whose feature is not an Attribute produce no property definition.
          if(slot.getFeature() instanceof Attribute)
          {
            // The property identifier is the unique name of the attribute, resolved against the
            // same parser info.
            mdxMemberPropertyDefinition.setIdentifier(info.mdxFactory.createIdentifier(BIUniqueName.getUniqueName((Attribute)slot.getFeature(), info)));
            String value = null;
            // An IBIAnyDataValue is turned into text with toString, so a numeric 5 becomes "5".
            // Any other value type leaves value null, and the property is dropped.
            if(slot.getValue() instanceof IBIAnyDataValue)
              value = ((IBIAnyDataValue)slot.getValue()).getValue().toString();
            else
            if(slot.getValue() instanceof DataValue)
              value = ((DataValue)slot.getValue()).getValue();
            // only properties with a value are passed on
            if(value != null)
            {
              // The value is always emitted as a character string literal, whatever its original
              // type.
              mdxMemberPropertyDefinition.setValueExpression(info.mdxFactory.createCharacterStringLiteral(value));
              mdxMemberPropertyDefinitions.add(mdxMemberPropertyDefinition);
            }
          }
        }

      }
      // The member specification combines the name, the formula expression and the property list.
      // Its third argument is left null.
      IBIMdxMemberSpecification mdxMemberSpecification = info.mdxFactory.createMemberSpecification(mdxMemberName, mdxValueExpression, null, mdxMemberPropertyDefinitions);
      if(info.selectStatement.getFormulaSpecification() == null)
        info.selectStatement.setFormulaSpecification(info.mdxFactory.createFormulaSpecification());
      // The definition is appended to the statement's formula specification, so every new
      // calculated member adds one entry there.
      info.selectStatement.getFormulaSpecification().addSingleFormulaSpecification(mdxMemberSpecification);
      IBIMdxMember mdxMember = info.mdxFactory.createMemberById(name);
      // Registering the member here is what lets the existence check at the start of this method
      // return the cached member next time.
      info.calculatedMembersManager.addCalculatedMember(calculatedMember, mdxMemberName.getIdentifier(), mdxMemberSpecification, mdxMember);
      return mdxMember;
    }
    finally
    {
      // This runs on every exit path, including the early cached return and exceptions, so each
      // trace.enter has a matching exit.
      trace.exit();
    }
  }

  /**
   * Static initializers run in textual order, so location is already set when the trace is built
   * here.
   */
  static 
  {
    trace = new BITrace(location);
    assure = new BIOlapQueryExceptionAssure(BIBwMemberParser.class, BILoggingSetup.QUERY.getCategory());
  }
}

/*
 * Translates query-model member objects into MDX model member expressions, building them with
 * info.mdxFactory. parse is the entry point: it checks the parser cache held in BIParserInfo,
 * picks a branch by the member's runtime type, and stores the result unless the member is
 * calculated. Navigational expressions (parent, children, siblings, lead, lag, ancestor, cousin,
 * period functions) recursively parse their base member through
 * info.parserFactory.getMemberParser(), so nested expressions reuse the cache; levels go through
 * the metadata parser and offsets or formulas through the input reference parser. Calculated
 * members become member specifications added to info.selectStatement's formula specification and
 * are registered with info.calculatedMembersManager, which returns the same MDX member on later
 * requests. The class keeps no instance fields; all shared state lives in the BIParserInfo passed
 * to every method.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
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
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberPropertyDefinition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSolveOrderSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILag;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILead;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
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

/**
 * Member parser.
 * 
 */
public class BIMemberParser {
  private static final Category category = BILoggingSetup.QUERY.getCategory();
  private static final Location location = Location.getLocation(BIMemberParser.class);
  /**
   * Every public method brackets its work with trace.enter and trace.exit inside try/finally, so
   * exit is recorded even on early returns and exceptions.
   */
  private static final BITrace trace = new BITrace(location);
  /**
   * Used for the argument null checks at the start of each method, raising query exceptions
   * localised with info.locale.
   */
  private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
      BIMemberParser.class, BILoggingSetup.QUERY.getCategory());

  /**
   * Protected, so instances come from subclasses or this package; the recursive methods below
   * obtain the parser to call through info.parserFactory rather than using this instance directly.
   */
  protected BIMemberParser() {
  }

  /**
   * Dispatches on the runtime type of member and returns the matching MDX expression; results for
   * non-calculated members are cached per member object in info.parserCache, so parsing the same
   * member twice yields the same MDX object.
   */
  public IBIMdxMember parse(IBIMember member, BIParserInfo info) throws BIOlapQueryException {
    String method = "parse(IBIMember, BIParserInfo)";
    trace.enter(method, new Object[] { member, info });

    try {
      // Rejects a null member or info before any branch runs; the error message is built for
      // info.locale.
      assure.notNull(method, info.locale, member, info);

      // calculated members are never served from or stored in the parser cache
      if (!(member instanceof IBICalculatedMember) && info.parserCache.containsKey(member)) {
        // A cache hit skips all parsing, including recursive parsing of any nested base members.
        return (IBIMdxMember) info.parserCache.get(member);
      }

      IBIMdxMember mdxMember = null;
      // Current and calculated members are tested before the member-expression subtypes, and
      // anything that is none of the three is treated as a plain member addressed by its unique
      // name.
      if ((member instanceof IBICurrentMember) || (member instanceof IBICalculatedMember)
          || (member instanceof IBIMemberExpression)) {
        if (member instanceof IBICurrentMember) {
          mdxMember = parseCurrentMember((IBICurrentMember) member, info);
        } else if (member instanceof IBICalculatedMember) {
          mdxMember = parseCalculatedMember((IBICalculatedMember) member, info);
        } else if (member instanceof IBIParent) {
          mdxMember = parseParent((IBIParent) member, info);
        } else if (member instanceof IBIFirstChild) {
          mdxMember = parseFirstChild((IBIFirstChild) member, info);
        } else if (member instanceof IBILastChild) {
          mdxMember = parseLastChild((IBILastChild) member, info);
        } else if (member instanceof IBIPreviousMember) {
          mdxMember = parsePreviousMember((IBIPreviousMember) member, info);
        } else if (member instanceof IBINextMember) {
          mdxMember = parseNextMember((IBINextMember) member, info);
        } else if (member instanceof IBIFirstSibling) {
          mdxMember = parseFirstSibling((IBIFirstSibling) member, info);
        } else if (member instanceof IBILastSibling) {
          mdxMember = parseLastSibling((IBILastSibling) member, info);
        } else if (member instanceof IBIAncestor) {
          mdxMember = parseAncestor((IBIAncestor) member, info);
        } else if (member instanceof IBICousin) {
          mdxMember = parseCousin((IBICousin) member, info);
        } else if (member instanceof IBILead) {
          mdxMember = parseLead((IBILead) member, info);
        } else if (member instanceof IBILag) {
          mdxMember = parseLag((IBILag) member, info);
        } else if (member instanceof IBIOpeningPeriod) {
          mdxMember = parseOpeningPeriod((IBIOpeningPeriod) member, info);
        } else if (member instanceof IBIClosingPeriod) {
          mdxMember = parseClosingPeriod((IBIClosingPeriod) member, info);
        } else if (member instanceof IBIParallelPeriod) {
          mdxMember = parseParallelPeriod((IBIParallelPeriod) member, info);
        } else {
          // An expression subtype with no branch above raises an unchecked query exception
          // carrying message key sdk.dac.olap.query_1015 and the member; nothing is cached in that
          // case.
          throw new BIOlapQueryRuntimeException(info.locale,
              "sdk.dac.olap.query_1015", new Object[] { member });
        }
      } else {
        mdxMember = parseMember(member, info);
      }

      // Calculated members are left out so each request reaches parseCalculatedMember, which does
      // its own reuse through info.calculatedMembersManager.
      if (!(member instanceof IBICalculatedMember)) {
        info.parserCache.put(member, mdxMember);
      }
      return mdxMember;

    } finally {
      trace.exit();
    }
  }

  /**
   * Builds a member reference from the unique name that BIUniqueName derives for the member;
   * unlike parse it never reads or writes the parser cache.
   */
  public IBIMdxMember parseMember(IBIMember member, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseMember(IBIMember, BIParserInfo)";
    trace.enter(method, new Object[] { member, info });

    try {
      assure.notNull(method, info.locale, member, info);

      IBIMdxMember mdxMember = info.mdxFactory.createMemberById(BIUniqueName.getUniqueName(
          member, info));
      return mdxMember;

    } finally {
      trace.exit();
    }
  }

  /**
   * Resolves the member's dimension to its unique name, creates the MDX dimension for it and wraps
   * that in a current-member expression, so the result refers to the dimension rather than a fixed
   * member.
   */
  public IBIMdxMvxDimensionCurrentMember parseCurrentMember(IBICurrentMember currentMember,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseCurrentMember(IBICurrentMember, BIParserInfo)";
    trace.enter(method, new Object[] { currentMember, info });

    try {
      assure.notNull(method, info.locale, currentMember, info);

      IBIMdxDimension mdxDimension = info.mdxFactory.createDimensionById(BIUniqueName
          .getUniqueName(currentMember.getDimension(), info));
      IBIMdxMvxDimensionCurrentMember mdxCurrentMember = info.mdxFactory
          .createMvxDimensionCurrentMember(mdxDimension);
      return mdxCurrentMember;

    } finally {
      trace.exit();
    }
  }

  /**
   * Returns the MDX member for a calculated member, defining it once in the select statement's
   * formula specification and reusing that definition on later calls.
   */
  public IBIMdxMember parseCalculatedMember(IBICalculatedMember calculatedMember,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseCalculatedMember(IBICalculatedMember, BIParserInfo)";
    trace.enter(method, new Object[] { calculatedMember, info });
    try {
      assure.notNull(method, info.locale, calculatedMember, info);

      // A calculated member already registered with the manager returns its stored MDX member, so
      // the same definition is never added twice to the statement.
      if (info.calculatedMembersManager.calculatedMemberExists(calculatedMember)) {
        return info.calculatedMembersManager.getCalculatedMemberMdxMember(calculatedMember);
      } else {

        // The formula specification is created lazily, only when the first calculated member needs
        // one.
        if (info.selectStatement.getFormulaSpecification() == null) {
          info.selectStatement.setFormulaSpecification(info.mdxFactory
              .createFormulaSpecification());

        }
        // The manager supplies the name; the same string names the member specification and is
        // used again to create the member reference returned below, so the reference points at
        // this definition.
        String name = info.calculatedMembersManager.createName(calculatedMember, info);

        IBIMdxMemberName mdxMemberName = info.mdxFactory.createMemberName(name);

        // The formula is turned into an MDX value expression by the input reference parser, which
        // receives the same info and therefore the same statement and caches.
        IBIMdxValueExpression mdxValueExpression = info.parserFactory.getInputReferenceParser()
            .parse(calculatedMember.getFormula(), info);

        // The solve order is stored as an unsigned integer, so its sign is dropped: a solve order
        // of -3 is written as 3.
        IBIMdxSolveOrderSpecification mdxSolveOrderSpecification = info.mdxFactory
            .createSolveOrderSpecification(info.mdxFactory.createUnsignedInteger(Math
                .abs(calculatedMember.getSolveOrder())));
        // Stays null when the calculated member has no slots, and is passed to
        // createMemberSpecification as null in that case.
        List mdxMemberPropertyDefinitions = null;

        if (calculatedMember.getSlot().size() > 0) {
          // Once there is at least one slot the list exists, and it stays empty if no slot
          // qualifies below.
          mdxMemberPropertyDefinitions = new ArrayList();
          Iterator iterator = calculatedMember.getSlot().iterator();
          while (iterator.hasNext()) {
            IBIMdxMemberPropertyDefinition mdxMemberPropertyDefinition = info.mdxFactory
                .createMemberPropertyDefinition();
            Slot slot = (Slot) iterator.next();
            // Only slots whose feature is an Attribute become member properties; the identifier is
            // the attribute's unique name.
            if (slot.getFeature() instanceof Attribute) {
              mdxMemberPropertyDefinition.setIdentifier(info.mdxFactory
                  .createIdentifier(BIUniqueName.getUniqueName((Attribute) slot.getFeature(),
                      info)));
              String value = null;
              // IBIAnyDataValue is tested first and converted with toString, so an Integer 5
              // becomes "5"; a plain DataValue supplies its string directly, and any other value
              // leaves value null.
              if (slot.getValue() instanceof IBIAnyDataValue) {
                value = ((IBIAnyDataValue) slot.getValue()).getValue().toString();
              } else if (slot.getValue() instanceof DataValue) {
                value = ((DataValue) slot.getValue()).getValue();
              }

              // A slot with no usable value is dropped entirely, identifier included, rather than
              // added with an empty expression.
              if (value != null) {
                // Every property value is emitted as a character string literal, whatever the type
                // of the original value.
                mdxMemberPropertyDefinition.setValueExpression(info.mdxFactory
                    .createCharacterStringLiteral(value));
                mdxMemberPropertyDefinitions.add(mdxMemberPropertyDefinition);
              }
            }
          }

        }
        IBIMdxMemberSpecification mdxMemberSpecification = info.mdxFactory
            .createMemberSpecification(mdxMemberName, mdxValueExpression,
                mdxSolveOrderSpecification, mdxMemberPropertyDefinitions);

        // Checked again immediately before use so the add below always has a specification to
        // receive the new member.
        if (info.selectStatement.getFormulaSpecification() == null) {
          info.selectStatement.setFormulaSpecification(info.mdxFactory
              .createFormulaSpecification());
        }
        // The definition is appended to the statement's formula specification, where it joins any
        // calculated members parsed earlier for the same statement.
        info.selectStatement.getFormulaSpecification().addSingleFormulaSpecification(
            mdxMemberSpecification);
        IBIMdxMember mdxMember = info.mdxFactory.createMemberById(name);

        // Registering the member here is what lets a later call with the same calculated member
        // return at the reuse check above.
        info.calculatedMembersManager.addCalculatedMember(calculatedMember, mdxMemberName
            .getIdentifier(), mdxMemberSpecification, mdxMember);
        return mdxMember;
      }
    } finally {
      trace.exit();
    }
  }

  /**
   * Parses the base member through the factory's member parser, so it passes through parse and its
   * cache, then wraps it in a parent expression.
   */
  public IBIMdxMvxMemberParent parseParent(IBIParent parent, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseParent(IBIParent, BIParserInfo)";
    trace.enter(method, new Object[] { parent, info });

    try {
      assure.notNull(method, info.locale, parent, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          parent.getMember(), info);
      IBIMdxMvxMemberParent mdxParent = info.mdxFactory.createMvxMemberParent(mdxMember);
      return mdxParent;

    } finally {
      trace.exit();
    }
  }

  /**
   * Same pattern as parseParent: the base member is parsed recursively and wrapped in a
   * first-child expression.
   */
  public IBIMdxMvxMemberFirstChild parseFirstChild(IBIFirstChild firstChild, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseFirstChild(IBIFirstChild, BIParserInfo)";
    trace.enter(method, new Object[] { firstChild, info });

    try {
      assure.notNull(method, info.locale, firstChild, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          firstChild.getMember(), info);
      IBIMdxMvxMemberFirstChild mdxFirstChild = info.mdxFactory
          .createMvxMemberFirstChild(mdxMember);
      return mdxFirstChild;

    } finally {
      trace.exit();
    }
  }

  /**
   * Recursively parses the base member and wraps it in a last-child expression.
   */
  public IBIMdxMvxMemberLastChild parseLastChild(IBILastChild lastChild, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseLastChild(IBILastChild, BIParserInfo)";
    trace.enter(method, new Object[] { lastChild, info });

    try {
      assure.notNull(method, info.locale, lastChild, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          lastChild.getMember(), info);
      IBIMdxMvxMemberLastChild mdxLastChild = info.mdxFactory
          .createMvxMemberLastChild(mdxMember);
      return mdxLastChild;

    } finally {
      trace.exit();
    }
  }

  /**
   * Recursively parses the base member and wraps it in a previous-member expression.
   */
  public IBIMdxMvxMemberPrevMember parsePreviousMember(IBIPreviousMember previousMember,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parsePreviousMember(IBIPreviousMember, BIParserInfo)";
    trace.enter(method, new Object[] { previousMember, info });

    try {
      assure.notNull(method, info.locale, previousMember, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          previousMember.getMember(), info);
      IBIMdxMvxMemberPrevMember mdxPrevMember = info.mdxFactory
          .createMvxMemberPrevMember(mdxMember);
      return mdxPrevMember;

    } finally {
      trace.exit();
    }
  }

  /**
   * Recursively parses the base member and wraps it in a next-member expression.
   */
  public IBIMdxMvxMemberNextMember parseNextMember(IBINextMember nextMember, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseNextMember(IBINextMember, BIParserInfo)";
    trace.enter(method, new Object[] { nextMember, info });

    try {
      assure.notNull(method, info.locale, nextMember, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          nextMember.getMember(), info);
      IBIMdxMvxMemberNextMember mdxNextMember = info.mdxFactory
          .createMvxMemberNextMember(mdxMember);
      return mdxNextMember;

    } finally {
      trace.exit();
    }
  }

  /**
   * Recursively parses the base member and wraps it in a first-sibling expression.
   */
  public IBIMdxMvxMemberFirstSibling parseFirstSibling(IBIFirstSibling firstSibling,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseFirstSibling(IBIFirstSibling, BIParserInfo)";
    trace.enter(method, new Object[] { firstSibling, info });

    try {
      assure.notNull(method, info.locale, firstSibling, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          firstSibling.getMember(), info);
      IBIMdxMvxMemberFirstSibling mdxFirstSibling = info.mdxFactory
          .createMvxMemberFirstSibling(mdxMember);
      return mdxFirstSibling;

    } finally {
      trace.exit();
    }
  }

  /**
   * Recursively parses the base member and wraps it in a last-sibling expression.
   */
  public IBIMdxMvxMemberLastSibling parseLastSibling(IBILastSibling lastSibling,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseLastSibling(IBILastSibling, BIParserInfo)";
    trace.enter(method, new Object[] { lastSibling, info });

    try {
      assure.notNull(method, info.locale, lastSibling, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          lastSibling.getMember(), info);
      IBIMdxMvxMemberLastSibling mdxLastSibling = info.mdxFactory
          .createMvxMemberLastSibling(mdxMember);
      return mdxLastSibling;

    } finally {
      trace.exit();
    }
  }

  /**
   * Combines the recursively parsed member with the target level, which is resolved by the
   * metadata parser.
   */
  public IBIMdxMvxAncestor parseAncestor(IBIAncestor ancestor, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseAncestor(IBIAncestor, BIParserInfo)";
    trace.enter(method, new Object[] { ancestor, info });
    try {
      assure.notNull(method, info.locale, ancestor, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          ancestor.getMember(), info);
      IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser().parse(ancestor.getLevel(),
          info);
      IBIMdxMvxAncestor mdxAncestor = info.mdxFactory.createMvxAncestor(mdxMember, mdxLevel);
      return mdxAncestor;
    } finally {
      trace.exit();
    }

  }

  /**
   * Parses two members in turn, the member and then its parent member, each through parse so both
   * may come from the cache.
   */
  public IBIMdxMvxCousin parseCousin(IBICousin cousin, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseCousin(IBICousin, BIParserInfo)";
    trace.enter(method, new Object[] { cousin, info });

    try {
      assure.notNull(method, info.locale, cousin, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          cousin.getMember(), info);
      IBIMdxMember mdxParentMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          cousin.getParentMember(), info);
      IBIMdxMvxCousin mdxCousin = info.mdxFactory.createMvxCousin(mdxMember, mdxParentMember);
      return mdxCousin;
    } finally {
      trace.exit();
    }
  }

  /**
   * The offset is parsed by the input reference parser and cast to a numeric value expression, so
   * an offset that parses to any other expression type fails with a ClassCastException.
   */
  public IBIMdxMvxMemberLead parseLead(IBILead lead, BIParserInfo info)
      throws BIOlapQueryException {
    String method = "parseLead(IBILead, BIParserInfo)";
    trace.enter(method, new Object[] { lead, info });

    try {
      assure.notNull(method, info.locale, lead, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          lead.getMember(), info);
      // The numeric value expression is used directly as the index argument of the lead
      // expression.
      IBIMdxIndex mdxIndex = (IBIMdxNumericValueExpression) info.parserFactory
          .getInputReferenceParser().parse(lead.getOffset(), info);
      IBIMdxMvxMemberLead mdxMemberLead = info.mdxFactory.createMvxMemberLead(mdxMember,
          mdxIndex);
      return mdxMemberLead;

    } finally {
      trace.exit();
    }
  }

  /**
   * Mirrors parseLead: base member through the member parser, offset through the input reference
   * parser with the same numeric cast.
   */
  public IBIMdxMvxMemberLag parseLag(IBILag lag, BIParserInfo info) throws BIOlapQueryException {
    String method = "parseLag(IBILag, BIParserInfo)";
    trace.enter(method, new Object[] { lag, info });

    try {
      assure.notNull(method, info.locale, lag, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          lag.getMember(), info);
      IBIMdxIndex mdxIndex = (IBIMdxNumericValueExpression) info.parserFactory
          .getInputReferenceParser().parse(lag.getOffset(), info);
      IBIMdxMvxMemberLag mdxMemberLag = info.mdxFactory
          .createMvxMemberLag(mdxMember, mdxIndex);
      return mdxMemberLag;

    } finally {
      trace.exit();
    }
  }

  /**
   * The member is parsed before the level, but the factory takes the level first and the member
   * second.
   */
  public IBIMdxMvxOpeningPeriod parseOpeningPeriod(IBIOpeningPeriod openingPeriod,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseOpeningPeriod(IBIOpeningPeriod, BIParserInfo)";
    trace.enter(method, new Object[] { openingPeriod, info });
    try {
      assure.notNull(method, info.locale, openingPeriod, info);

      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          openingPeriod.getMember(), info);

      IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser().parse(
          openingPeriod.getLevel(), info);
      IBIMdxMvxOpeningPeriod mdxOpeningPeriod = info.mdxFactory.createMvxOpeningPeriod(
          mdxLevel, mdxMember);
      return mdxOpeningPeriod;
    } finally {
      trace.exit();
    }
  }

  /**
   * Same shape as parseOpeningPeriod: member parsed first, level resolved by the metadata parser,
   * factory called with level then member.
   */
  public IBIMdxMvxClosingPeriod parseClosingPeriod(IBIClosingPeriod closingPeriod,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseClosingPeriod(IBIClosingPeriod, BIParserInfo)";
    trace.enter(method, new Object[] { closingPeriod, info });

    try {
      assure.notNull(method, info.locale, closingPeriod, info);
      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          closingPeriod.getMember(), info);
      IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser().parse(
          closingPeriod.getLevel(), info);
      IBIMdxMvxClosingPeriod mdxClosingPeriod = info.mdxFactory.createMvxClosingPeriod(
          mdxLevel, mdxMember);
      return mdxClosingPeriod;
    } finally {
      trace.exit();
    }
  }

  /**
   * Uses all three inputs: member, level and a numeric offset, parsed in that order and passed to
   * the factory as level, index, member.
   */
  public IBIMdxMvxParallelPeriod parseParallelPeriod(IBIParallelPeriod parallelPeriod,
      BIParserInfo info) throws BIOlapQueryException {
    String method = "parseParallelPeriod(IBIParallelPeriod, BIParserInfo)";
    trace.enter(method, new Object[] { parallelPeriod, info });

    try {
      assure.notNull(method, info.locale, parallelPeriod, info);
      IBIMdxMember mdxMember = (IBIMdxMember) info.parserFactory.getMemberParser().parse(
          parallelPeriod.getMember(), info);
      IBIMdxLevel mdxLevel = info.parserFactory.getMetadataParser().parse(
          parallelPeriod.getLevel(), info);
      // The same numeric cast as in parseLead applies, so a non-numeric offset expression fails at
      // this line.
      IBIMdxIndex mdxIndex = (IBIMdxNumericValueExpression) info.parserFactory
          .getInputReferenceParser().parse(parallelPeriod.getOffset(), info);
      IBIMdxMvxParallelPeriod mdxParallelPeriod = info.mdxFactory.createMvxParallelPeriod(
          mdxLevel, mdxIndex, mdxMember);
      return mdxParallelPeriod;
    } finally {
      trace.exit();
    }
  }
}

/*
 * Builds an MDX SELECT from model objects made by one BIMdxObjectsFactory, then compares its
 * rendered text with an expected string. The first test fills each part of the statement: cell
 * properties, cube, a WITH MEMBER formula, two axes and a slicer. Only after that does it call
 * getExpression once. The second test checks how a concatenation of two string literals is
 * rendered. The factory field is shared by the measure helper and both tests.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberPropertyDefinition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.util.impl.BICompareMdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * An MDX statement built from the model classes, as the MDX generator builds it, renders
 * the expected text.
 */
public class BIMdxSelectStatementTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own factory.
     */
    private final BIMdxObjectsFactory f = BIMdxObjectsFactory.createInstance();

    /**
     * Wraps a member id in a value expression primary and then in a factor, the form needed for an
     * operand of the division term and for the TopCount measure; both boolean flags are passed as
     * false.
     */
    private IBIMdxFactor measure(String name) {
        return f.createFactor(false,
            f.createValueExpressionPrimaryByCubnTupVal(null, f.createMemberById(name), false));
    }

    @Test
    public void selectWithCalculatedMemberTwoAxesAndSlicer() {
        IBIMdxSelectStatement select = f.createSelectStatement();
        // The four true flags with the English locale render as the closing line CELL PROPERTIES
        // VALUE, FORMATTED_VALUE, CELL_ORDINAL of the expected text.
        select.setCellProps(
            BIMdxModelUtilities.createCellProps(true, true, true, true, f, Locale.ENGLISH));
        select.setCubeSpecification(
            f.createCubeSpecification(new ArrayList(Arrays.asList(f.createCubeName("[Sales]")))));

        // WITH MEMBER: a ratio of two measures, a solve order and a format string
        IBIMdxMemberName name = f.createMemberName("[Measures].[Ratio]");
        IBIMdxMemberPropertyDefinition format = f.createMemberPropertyDefinition();
        format.setIdentifier(f.createIdentifier("FORMAT_STRING"));
        format.setValueExpression(f.createCharacterStringLiteral("#.00"));
        select.setFormulaSpecification(f.createFormulaSpecification());
        // The term made of two measures with the flag true renders as Unit Sales / Store Sales
        // inside single quotes; the solve order 1 and the FORMAT_STRING property follow the
        // formula, separated by commas.
        select.getFormulaSpecification().addSingleFormulaSpecification(f.createMemberSpecification(
            name,
            f.createTermByTermFac(measure("[Measures].[Unit Sales]"), true,
                measure("[Measures].[Store Sales]")),
            f.createSolveOrderSpecification(f.createUnsignedInteger(1)),
            new ArrayList(Arrays.asList(format))));

        IBIMdxSetByTupc measures = f.createSetByTupc();
        measures.addTuple(f.createMemberById("[Measures].[Unit Sales]"));
        // The calculated member is referenced by the identifier of its name, so the second column
        // tuple renders as [Measures].[Ratio].
        measures.addTuple(f.createMemberById(name.getIdentifier()));
        IBIMdxAxisSpecification columns = f.createAxisSpecification();
        // Axis number 0 renders as ON COLUMNS, and axis number 1 further down renders as ON ROWS.
        columns.setAxisName(BIMdxModelUtilities.getAxisName(0, f));
        columns.setSet(measures);

        IBIMdxSet crossJoin = f.createSvxCrossJoin(
            f.createSvxLevelMembers(f.createLevelById("[Customers].[Country]")),
            f.createSvxLevelMembers(f.createLevelById("[Gender].[Gender]")));
        // The leading true renders NON EMPTY; the literal "5" and the Unit Sales measure become
        // the count and the ranking expression of TOPCOUNT around the cross join of the two level
        // member sets.
        IBIMdxAxisSpecification rows = f.createAxisSpecification(true,
            f.createSvxTopCount(crossJoin, f.createNumericValueExpressionByNumericLiteral("5"),
                measure("[Measures].[Unit Sales]")),
            null, BIMdxModelUtilities.getAxisName(1, f));
        // The order of this list is the order in which the axes are rendered: columns first, then
        // rows.
        select.setAxisSpecification(new ArrayList(Arrays.asList(columns, rows)));

        List slicerMembers = new ArrayList();
        slicerMembers.add(f.createMemberById("[Marital Status].[S]"));
        IBIMdxSlicerSpecification slicer = f.createSlicerSpecification();
        // A tuple of one member renders as the slicer WHERE ([Marital Status].[S]).
        slicer.setTuple(f.createTupleByMemc(slicerMembers));
        select.setSlicerSpecification(slicer);

        String mdx = select.getExpression().toString();
        String expected = "WITH MEMBER [Measures].[Ratio]"
            + " AS '[Measures].[Unit Sales] / [Measures].[Store Sales]'"
            + "\n, SOLVE_ORDER = 1, FORMAT_STRING = \"#.00\"\n"
            + "SELECT {[Measures].[Unit Sales], [Measures].[Ratio]} ON COLUMNS,\n"
            + "NON EMPTY TOPCOUNT(CROSSJOIN([Customers].[Country].MEMBERS,"
            + " [Gender].[Gender].MEMBERS), 5,"
            + " [Measures].[Unit Sales]) ON ROWS\n"
            + "FROM [Sales]\n"
            + "WHERE ([Marital Status].[S])\n"
            + "CELL PROPERTIES VALUE, FORMATTED_VALUE, CELL_ORDINAL";
        // The actual MDX is passed as the assertion message, so a failure shows the generated
        // text; the check goes through BICompareMdx.compare instead of string equality.
        assertTrue(mdx, BICompareMdx.compare(expected, mdx));
    }

    /**
     * The expected text shows the rule: say "hi" becomes "say ""hi""" with each inner double quote
     * doubled, it's keeps its apostrophe unchanged, and the two literals are joined by ||.
     */
    @Test
    public void stringLiteralsUseDoubleQuotesAndDoubleInnerQuotes() {
        // The literal then also fits into the single-quoted formula of a calculated member.
        assertEquals("\"say \"\"hi\"\"\" || \"it's\"",
            f.createStringValueExpressionByStrvxConc(f.createCharacterStringLiteral("say \"hi\""),
                f.createCharacterStringLiteral("it's")).getExpression().toString());
    }
}

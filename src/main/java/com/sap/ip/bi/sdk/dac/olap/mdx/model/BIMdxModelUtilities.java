package com.sap.ip.bi.sdk.dac.olap.mdx.model;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCellProps;

import java.util.Locale;

/**
 * Helpers that build recurring parts of the MDX object model through a factory.
 */
public final class BIMdxModelUtilities {

	/**
	 * Creates the cell properties clause with the chosen mandatory cell properties, or null when
	 * none is chosen (no clause is written then).
	 * 
	 * @param cell true for CELL PROPERTIES, false for PROPERTIES
	 * @param value asks for VALUE
	 * @param formattedValue asks for FORMATTED_VALUE
	 * @param cellOrdinal asks for CELL_ORDINAL
	 * @param factory the factory that creates the elements
	 * @param locale the locale of the caller
	 * @return the cell properties or null
	 */
	public static IBIMdxCellProps createCellProps(boolean cell, boolean value, boolean formattedValue,
			boolean cellOrdinal, BIMdxObjectsFactory factory, Locale locale) {
		// With no property chosen no clause is built, so the cell flag has no effect in that case.
		if (!value && !formattedValue && !cellOrdinal) {
			return null;
		}
		IBIMdxCellProps cellProps = factory.createCellProps();
		cellProps.setCell(cell);
		// Properties are always added in the fixed order VALUE, FORMATTED_VALUE, CELL_ORDINAL.
		if (value) {
			cellProps.addCellProperty(factory.createCellProperty("VALUE"));
		}
		if (formattedValue) {
			cellProps.addCellProperty(factory.createCellProperty("FORMATTED_VALUE"));
		}
		if (cellOrdinal) {
			cellProps.addCellProperty(factory.createCellProperty("CELL_ORDINAL"));
		}
		return cellProps;
	}

	/**
	 * Turns a numeric value expression into a factor, so that it can be an operand of + - * /
	 * as one unit: a factor without sign is returned as it is, anything else is put in
	 * parentheses, with a minus sign in front when asked: minus and a + b give -(a + b).
	 * 
	 * @param minus true to negate the expression
	 * @param numericValueExpression the expression
	 * @param factory the factory that creates the elements
	 * @return the factor
	 */
	public static IBIMdxFactor createFactorFromNumericValueExpression(boolean minus,
			IBIMdxNumericValueExpression numericValueExpression, BIMdxObjectsFactory factory) {
		// With minus false any factor is returned unchanged, even one that carries its own minus,
		// and the same instance goes into the caller's tree.
		if (!minus && numericValueExpression instanceof IBIMdxFactor) {
			return (IBIMdxFactor) numericValueExpression;
		}
		// With minus true a factor is wrapped as well, so minus and -x give -(-x).
		return factory.createFactor(minus, factory.createValueExpressionPrimaryByVx(numericValueExpression));
	}

	/**
	 * Creates the name of the axis with the given index: 0 to 4 give COLUMNS, ROWS, PAGES,
	 * CHAPTERS and SECTIONS, higher indexes AXIS(index).
	 * 
	 * @param index the axis index
	 * @param factory the factory that creates the elements
	 * @return the axis name
	 */
	public static IBIMdxAxisName getAxisName(int index, BIMdxObjectsFactory factory) {
		IBIMdxAxisName axisName = factory.createAxisName();
		switch (index) {
		case 0:
			axisName.setColumns(true);
			break;
		case 1:
			axisName.setRows(true);
			break;
		case 2:
			axisName.setPages(true);
			break;
		case 3:
			axisName.setChapters(true);
			break;
		case 4:
			axisName.setSections(true);
			break;
		// Every index above 4, and any negative one, lands here: 5 gives AXIS(5), and -1 gives the
		// literal "-1".
		default:
			axisName.setIndex(factory.createNumericValueExpressionByNumericLiteral(String.valueOf(index)));
		}
		return axisName;
	}
}

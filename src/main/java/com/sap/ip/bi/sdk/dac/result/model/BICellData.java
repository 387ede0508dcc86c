package com.sap.ip.bi.sdk.dac.result.model;

/**
 * Immutable cell holder with no setters. The type field is a java.sql.Types code that describes
 * value, and formatted_value may differ from value.toString().
 */
public class BICellData {
    private String formatted_value;   // The formatted value to display
    private Object value;          // The actual value of the cell
    private int type;             // One of java.sql.Types - LONGVARCHAR, DOUBLE, etc.

    public BICellData(String formatted_value, int type, Object value) {
        this.formatted_value = formatted_value;
        this.type = type;
        this.value = value;
    }

    /**
     * The formatted value to display.
     */
    public String getFormattedValue() {
        return formatted_value;
    }

    /**
     * The actual value of the cell.
     */
    public Object getValue() {
        return value;
    }

    /**
     * One of java.sql.Types - LONGVARCHAR, DOUBLE, etc.
     */
    public int getType() {
        return type;
    }
}

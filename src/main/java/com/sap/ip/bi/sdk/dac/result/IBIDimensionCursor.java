package com.sap.ip.bi.sdk.dac.result;

import java.sql.SQLException;
import java.util.List;

/**
 * Dimension cursor interface. MANDATORY lists the member metadata columns after a null slot at
 * index 0, so the first column is index 1.
 */
public interface IBIDimensionCursor extends IBIResultSet {

    /**
     * Mandatory columns.
     */
    static final IBICursorColumn[] MANDATORY = {
        null,
        IBICursorColumn.MEMBER_NAME,
        IBICursorColumn.MEMBER_CAPTION,
        IBICursorColumn.MEMBER_TYPE,
        IBICursorColumn.MEMBER_UNIQUE_NAME,
        IBICursorColumn.MEMBER_GUID,
        IBICursorColumn.CATALOG_NAME,
        IBICursorColumn.SCHEMA_NAME,
        IBICursorColumn.CUBE_NAME,
        IBICursorColumn.DIMENSION_UNIQUE_NAME,
        IBICursorColumn.HIERARCHY_UNIQUE_NAME,
        IBICursorColumn.LEVEL_UNIQUE_NAME,
        IBICursorColumn.LEVEL_NUMBER,
        IBICursorColumn.CHILDREN_CARDINALITY,
        IBICursorColumn.PARENT_UNIQUE_NAME,
        IBICursorColumn.PARENT_LEVEL,
        IBICursorColumn.PARENT_COUNT,
        IBICursorColumn.DESCRIPTION,
        IBICursorColumn.MEMBER_DRILLED_DOWN,
        IBICursorColumn.PARENT_SAME_AS_PROV
    };

    // no optional
    static final IBICursorColumn[] OPTIONAL = {};

    /**
     * The name passed to createDimensionCursor when this cursor was built.
     */
    public String getName();

    /**
     * Back-reference to the axis cursor that created this dimension cursor.
     */
    public IBIAxisCursor getAxisCursor();

    /**
     * Return this dimension cursors property cursor.
     *
     * @return list of dimension attribute cursors
     */
    public List getDimensionAttributeCursor() throws SQLException;

    /**
     * Return the underlying dimension object
     *
     * @return object
     * @throws SQLException
     */
    public Object getDimension() throws SQLException;

    /**
     * Return the underlying member object
     *
     * @return object
     * @throws SQLException
     */
    public Object getMember() throws SQLException;

    /**
     * Flag to indicate if the column position does reflect a result position.
     *
     * @return true if in result order else false
     */
    public boolean isResultPosition() throws SQLException;
}

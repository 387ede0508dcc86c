/*
 * Declares the shared set of cursor column constants, each bound to the matching BICursorColumn
 * instance. The cursor interfaces build their MANDATORY arrays from these constants, and each
 * column can report its type, whether it is mandatory, and its index.
 */
package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumn;

public interface IBICursorColumn {

    // row 0
    static final IBICursorColumn VALUE = BICursorColumn.VALUE;

    /**
     * The cell cursor's MANDATORY array takes VALUE, DATATYPE, STATUS and FORMATTED_VALUE in that
     * order, after its leading null slot.
     */
    static final IBICursorColumn DATATYPE = BICursorColumn.DATATYPE;

    static final IBICursorColumn STATUS = BICursorColumn.STATUS;

    static final IBICursorColumn FORMATTED_VALUE = BICursorColumn.FORMATTED_VALUE;

    /**
     * MEMBER_CAPTION through DISPLAY_INFO, after a null slot, form the axis cursor's mandatory
     * columns, and all but DISPLAY_INFO are also mandatory for the dimension cursor.
     */
    static final IBICursorColumn MEMBER_CAPTION = BICursorColumn.MEMBER_CAPTION;

    static final IBICursorColumn MEMBER_UNIQUE_NAME = BICursorColumn.MEMBER_UNIQUE_NAME;

    static final IBICursorColumn LEVEL_UNIQUE_NAME = BICursorColumn.LEVEL_UNIQUE_NAME;

    static final IBICursorColumn LEVEL_NUMBER = BICursorColumn.LEVEL_NUMBER;

    static final IBICursorColumn DISPLAY_INFO = BICursorColumn.DISPLAY_INFO;

    // row 1
    static final IBICursorColumn MEMBER_NAME = BICursorColumn.MEMBER_NAME;

    /**
     * The row 1 columns, mixed with four row 0 member and level columns, fill the dimension
     * cursor's mandatory list.
     */
    static final IBICursorColumn MEMBER_TYPE = BICursorColumn.MEMBER_TYPE;

    static final IBICursorColumn MEMBER_GUID = BICursorColumn.MEMBER_GUID;

    static final IBICursorColumn CATALOG_NAME = BICursorColumn.CATALOG_NAME;

    static final IBICursorColumn SCHEMA_NAME = BICursorColumn.SCHEMA_NAME;

    static final IBICursorColumn CUBE_NAME = BICursorColumn.CUBE_NAME;

    static final IBICursorColumn DIMENSION_UNIQUE_NAME = BICursorColumn.DIMENSION_UNIQUE_NAME;

    static final IBICursorColumn HIERARCHY_UNIQUE_NAME = BICursorColumn.HIERARCHY_UNIQUE_NAME;

    static final IBICursorColumn CHILDREN_CARDINALITY = BICursorColumn.CHILDREN_CARDINALITY;

    static final IBICursorColumn PARENT_UNIQUE_NAME = BICursorColumn.PARENT_UNIQUE_NAME;

    static final IBICursorColumn PARENT_LEVEL = BICursorColumn.PARENT_LEVEL;

    static final IBICursorColumn PARENT_COUNT = BICursorColumn.PARENT_COUNT;

    static final IBICursorColumn DESCRIPTION = BICursorColumn.DESCRIPTION;

    static final IBICursorColumn MEMBER_DRILLED_DOWN = BICursorColumn.MEMBER_DRILLED_DOWN;

    static final IBICursorColumn PARENT_SAME_AS_PROV = BICursorColumn.PARENT_SAME_AS_PROV;

    // row 2
    static final IBICursorColumn NAME = BICursorColumn.NAME;

    static final IBICursorColumn CAPTION = BICursorColumn.CAPTION;

    /**
     * Return a formatted string.
     *
     * @return string
     */
    public String toString();

    /**
     * Returns the column's IBICursorColumnType, whose getSQLType gives the matching int SQL type
     * code.
     */
    public IBICursorColumnType getType();

    public boolean isMandatory();

    public int getIndex();
}

package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumnType;

/**
 * Column type enumeration. Every constant is a shared instance from BICursorColumnType, so
 * identity comparison applies.
 */
public interface IBICursorColumnType {

    /**
     * None column type.
     */
    static final IBICursorColumnType NONE = BICursorColumnType.NONE;

    /**
     * String column type.
     */
    static final IBICursorColumnType STRING = BICursorColumnType.STRING;

    /**
     * Boolean column type.
     */
    static final IBICursorColumnType BOOLEAN = BICursorColumnType.BOOLEAN;

    /**
     * Integer column type.
     */
    static final IBICursorColumnType INTEGER = BICursorColumnType.INTEGER;

    /**
     * Object column type.
     */
    static final IBICursorColumnType OBJECT = BICursorColumnType.OBJECT;

    /**
     * Status type.
     */
    static final IBICursorColumnType STATUS = BICursorColumnType.STATUS;

    /**
     * Equivalent type
     */
    static final IBICursorColumnType SEE_DATATYPE_COLUMN = BICursorColumnType.SEE_DATATYPE_COLUMN;

    /**
     * Equivalent type that bases on the java.sql.Types key content
     */
    static final IBICursorColumnType JAVA_SQL_TYPE = BICursorColumnType.JAVA_SQL_TYPE;

    /**
     * Return a formatted string.
     *
     * @return string
     */
    public String toString();

    /**
     * Return the corresponding sql type
     *
     * @return sql type
     */
    public int getSQLType();
}

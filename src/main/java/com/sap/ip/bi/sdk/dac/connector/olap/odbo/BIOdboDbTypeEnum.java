package com.sap.ip.bi.sdk.dac.connector.olap.odbo;

import java.sql.Types;

/**
 * The OLE DB data type codes (DBTYPE_...) that OLAP providers report in DATA_TYPE, with the
 * java.sql.Types value each one corresponds to.
 */
public enum BIOdboDbTypeEnum
{
    DBTYPE_EMPTY(0, Types.NULL),
    DBTYPE_NULL(1, Types.NULL),
    DBTYPE_I2(2, Types.SMALLINT),
    DBTYPE_I4(3, Types.INTEGER),
    DBTYPE_R4(4, Types.REAL),
    DBTYPE_R8(5, Types.DOUBLE),
    DBTYPE_CY(6, Types.DECIMAL),
    /**
     * DBTYPE_DATE also carries a time of day, so it maps to TIMESTAMP.
     */
    DBTYPE_DATE(7, Types.TIMESTAMP),
    DBTYPE_BSTR(8, Types.VARCHAR),
    DBTYPE_BOOL(11, Types.BOOLEAN),
    DBTYPE_VARIANT(12, Types.OTHER),
    DBTYPE_DECIMAL(14, Types.DECIMAL),
    DBTYPE_I1(16, Types.TINYINT),
    /**
     * Unsigned codes map to the next wider signed type. UI2 reaches 65535 and needs INTEGER; UI4
     * reaches 4294967295 and needs BIGINT.
     */
    DBTYPE_UI1(17, Types.SMALLINT),
    DBTYPE_UI2(18, Types.INTEGER),
    DBTYPE_UI4(19, Types.BIGINT),
    DBTYPE_I8(20, Types.BIGINT),
    /**
     * UI8 maps to NUMERIC because its maximum, 18446744073709551615, exceeds BIGINT's
     * 9223372036854775807.
     */
    DBTYPE_UI8(21, Types.NUMERIC),
    DBTYPE_GUID(72, Types.CHAR),
    DBTYPE_BYTES(128, Types.VARBINARY),
    DBTYPE_STR(129, Types.VARCHAR),
    DBTYPE_WSTR(130, Types.VARCHAR),
    DBTYPE_NUMERIC(131, Types.NUMERIC),
    DBTYPE_DBDATE(133, Types.DATE),
    DBTYPE_DBTIME(134, Types.TIME),
    DBTYPE_DBTIMESTAMP(135, Types.TIMESTAMP),
    DBTYPE_VARNUMERIC(139, Types.NUMERIC);

    private final int value;
    private final int sqlType;

    private BIOdboDbTypeEnum(int value, int sqlType)
    {
        this.value = value;
        this.sqlType = sqlType;
    }

    /**
     * The corresponding java.sql.Types value.
     */
    public int getSqlType()
    {
        return sqlType;
    }

    public boolean isNumeric()
    {
        switch (sqlType)
        {
            // This is decided by the mapped SQL type, so DBTYPE_CY counts as numeric and
            // DBTYPE_BOOL does not.
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
            case Types.REAL: case Types.DOUBLE: case Types.DECIMAL: case Types.NUMERIC:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the constant of the given OLE DB type code, or null for an unknown code.
     */
    public static BIOdboDbTypeEnum getConstant(int value)
    {
        BIOdboDbTypeEnum[] all = values();
        for (int i = 0; i < all.length; i++)
        {
            // Codes that are not listed, such as 9 or 10, give null, so callers must check the
            // result.
            if (all[i].value == value)
                return all[i];
        }
        return null;
    }
}

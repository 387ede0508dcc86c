package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.olap.odbo.BIOdboDbTypeEnum;

import java.sql.Types;

/**
 * Converts the OLE DB data type codes of OLAP metadata into java.sql.Types values.
 */
public class BISqlOdboType {

    /**
     * @param oleDbType an OLE DB type code (DBTYPE_...)
     * @return the java.sql.Types value, java.sql.Types.OTHER for an unknown code
     */
    public static final int getSqlTypeFromOleDB(int oleDbType) {
        BIOdboDbTypeEnum type = BIOdboDbTypeEnum.getConstant(oleDbType);
        // Only a null constant falls back to OTHER; a known constant's own SQL type is returned as
        // it stands.
        return (type == null) ? Types.OTHER : type.getSqlType();
    }
}

package com.sap.ip.bi.sdk.util.impl;

import java.lang.reflect.Field;
import java.sql.Types;
import java.util.HashMap;

/**
 * This class deals with retrieving the name of the constants in Types 
 * class by passing the corresponding value as parameter.
 */

public class BISqlTypeName {

    /**
     * Holds both directions in one map: String name to Integer and Integer to String. The key
     * types never collide.
     */
    private static final HashMap<Object, Object> typeMap = new HashMap<Object, Object>();
    
    static {
        // Get the integer constants defined in the Types class
        Field[] type = Types.class.getFields();
        for (int i = 0; i < type.length; i++) {
            String name = type[i].getName();
            try {
                // getFields also returns non-int public fields, if any exist; getInt would then
                // throw IllegalArgumentException, which is not caught here.
                Integer sqlType = Integer.valueOf(type[i].getInt(null));
                // Map the name and sqlType and vice versa
                typeMap.put(name, sqlType);
                typeMap.put(sqlType, name);
            } catch(IllegalAccessException ex) {
                // If constant is not accessible then ignore it.
            }
        }
    }
    
    private BISqlTypeName() { }
    

    /** 
     * Retrieves the sql type defined in the Types class
     * @param sqlType - constant value defined in java.sql.Types class
     * @return name of the Sql type
     * @see java.sql.Types
     */
    public static final String getSqlTypeName(int sqlType) {
        // Returns null for a value that is not one of the constants.
        return (String) (typeMap.get(Integer.valueOf(sqlType))); 
    }
    
    /**
     * returns corresponding java.sql.Types value for the name argument
     * @param typeName - SQL type name defined in java.sql.Types class
     * @return value of the Sql type, java.sql.Types.OTHER if the name argument doesn't exist
     * @see java.sql.Types
     */
    public static final int getSqlType(String typeName) {
        Integer value = (Integer) (typeMap.get(typeName));
        if (value != null) 
            return value.intValue();
        else 
            return java.sql.Types.OTHER;
    }
    
}

/*
 * Supplies report titles, column widths and label strings for the performance tables. KpiTable
 * passes the widths to a TextTable and adds the Test Case, Number, CPU Consumption, Roundtrip,
 * Data Volume and Native Time labels as headers in that same order. Every field is public static
 * and not final, so a value changed at runtime is seen by every table built afterwards.
 */
package com.sap.ip.bi.sdk.performance;

public class KPIConstants {

    public static String HEAD_XMLA = "KPI Testing Report for XMLA Connector";

    public static String HEAD_ODBO = "KPI Testing Report for ODBO Connector";

    public static int TABLE_WIDTH = 80;

    /**
     * Width of the first, left-aligned column in the KpiTable text layout.
     */
    public static int TEST_CASE_LENTH = 30;

    /**
     * Width of the third column, which KpiTable aligns right.
     */
    public static int CPU_LENGTH = 15;

    public static int RT_LENGTH = 11;

    /**
     * The widths KpiTable passes follow the column order test case, number, CPU, roundtrip, data
     * volume; the sixth header, NATIVE_TIME, takes RT_LENGTH.
     */
    public static int NUMBER_LENGTH = 7;
    
    public static int MEMORY_LENGTH = 11;
    
    /**
     * Width of the fifth column, which holds the Data Volume header.
     */
    public static int DATA_VOLUME_LENGTH = 11;

    public static String TEST_CASE = "Test Case";

    public static String CPU_CONSUMPTION = "CPU Consumption";
    
    public static String MEMORY = "Memory";
    
    public static String DATA_VOLUME = "Data Volume";

    public static String NATIVE_TIME = "Native Time";

    public static String CONSUMPTION = "Consumption";

    public static String ROUNDTRIP = "Roundtrip";

    public static String STARTUP = "Startup";

    public static String MDX = "Direct MDX";

    public static String NEW_QUERY = "New Query";

    public static String GET_CUBE = "Get all cubes";

    public static String ALL_DIMENSIONS = "Cube->dimensions";

    public static String ALL_HIERARCHIES = "Dimension->hierarchies";

    public static String ALL_LEVELS = "Dimension->levels";

    public static String MEMBER_DATA = "Get member data";

    public static String FIND_CUBE = "findCube";

    public static String FIND_DIMENSION = "findDimension";

    public static String FIND_HIERARCHY = "findHierarchy";

    public static String FIND_LEVEL = "findLevel";

    public static String NUMBER = "Number";

}
